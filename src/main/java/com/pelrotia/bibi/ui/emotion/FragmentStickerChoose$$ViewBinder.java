/*
 * Binds FragmentStickerChoose's grid by id and attaches click listeners to the close button and
 * the root view, each holding the binder and the fragment.
 */
package com.pelrotia.bibi.ui.emotion;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class FragmentStickerChoose$$ViewBinder<T extends FragmentStickerChoose> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridview, "field 'gridView'");
    ((View) finder.findRequiredView(source, R.id.btn_close, "method 'btnClose'")).setOnClickListener(
      new StickerCloseClickListener(this, target)

    );
    ((View) finder.findRequiredView(source, R.id.root_view, "method 'rootClick'")).setOnClickListener(
      new StickerRootClickListener(this, target)

    );
  }

  /**
   * Only the grid field is cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.gridView = null;
  }
}
