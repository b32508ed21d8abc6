package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemeViewChangeAvatar$$ViewBinder<T extends com.pelrotia.bibi.ui.main.setting.ItemeViewChangeAvatar> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Both image views must exist once the layout is inflated; ButterKnife.bind is called from
    // onFinishInflate.
    view = finder.findRequiredView(source, 2131624331, "field 'mImage'");
    target.mImage = finder.castView(view, 2131624331, "field 'mImage'");
    view = finder.findRequiredView(source, 2131624332, "field 'mCheckView'");
    target.mCheckView = finder.castView(view, 2131624332, "field 'mCheckView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the item drop its view references.
    target.mImage = null;
    target.mCheckView = null;
  }
}
