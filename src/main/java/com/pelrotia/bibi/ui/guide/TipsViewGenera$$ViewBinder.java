/*
 * Binds the imageView, titleView and subTitleView fields of TipsViewGenera to the required views
 * with ids image, title and sub_title in source, casting each to its field's type. unbind sets all
 * three back to null.
 */
package com.pelrotia.bibi.ui.guide;

import com.pelrotia.bibi.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TipsViewGenera$$ViewBinder<T extends TipsViewGenera> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.imageView = finder.castView(finder.findRequiredView(source, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'");
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'");
    target.subTitleView = finder.castView(finder.findRequiredView(source, R.id.sub_title, "field 'subTitleView'"), R.id.sub_title, "field 'subTitleView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.titleView = null;
    target.subTitleView = null;
  }
}
