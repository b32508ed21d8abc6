package com.pelrotia.bibi.ui.guide;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds image, title and subtitle by id; a missing one makes findRequiredView fail, and unbind
 * drops all three.
 */
public class TipsViewGenera$$ViewBinder<T extends TipsViewGenera> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.imageView = finder.castView(finder.findRequiredView(source, 2131624011, "field 'imageView'"), 2131624011, "field 'imageView'");
    target.titleView = finder.castView(finder.findRequiredView(source, 2131624015, "field 'titleView'"), 2131624015, "field 'titleView'");
    target.subTitleView = finder.castView(finder.findRequiredView(source, 2131624325, "field 'subTitleView'"), 2131624325, "field 'subTitleView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.titleView = null;
    target.subTitleView = null;
  }
}
