/*
 * Finds the image and check-mark views of ItemeViewChangeAvatar inside source and stores them in
 * the target. unbind clears both references.
 */
package com.pelrotia.bibi.ui.main.setting;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemeViewChangeAvatar$$ViewBinder<T extends com.pelrotia.bibi.ui.main.setting.ItemeViewChangeAvatar> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_icon, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.img_icon, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.icon_select, "field 'mCheckView'");
    target.mCheckView = finder.castView(view, R.id.icon_select, "field 'mCheckView'");
  }

  @Override
  public void unbind(T target) {
    // Leaves the item view with no view references until bind runs again.
    target.mImage = null;
    target.mCheckView = null;
  }
}
