/*
 * Binds the infoView field of ItemViewWechatStr to the required view with id info in source, and
 * sets it back to null on unbind.
 */
package com.pelrotia.bibi.ui.guide;

import com.pelrotia.bibi.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewWechatStr$$ViewBinder<T extends ItemViewWechatStr> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.infoView = finder.castView(finder.findRequiredView(source, R.id.info, "field 'infoView'"), R.id.info, "field 'infoView'");
  }

  @Override public void unbind(T target) {
    target.infoView = null;
  }
}
