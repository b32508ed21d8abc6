package com.pelrotia.bibi.ui.guide;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds infoView; findRequiredView fails if the row layout lacks it.
 */
public class ItemViewWechatStr$$ViewBinder<T extends ItemViewWechatStr> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.infoView = finder.castView(finder.findRequiredView(source, 2131624258, "field 'infoView'"), 2131624258, "field 'infoView'");
  }

  @Override public void unbind(T target) {
    target.infoView = null;
  }
}
