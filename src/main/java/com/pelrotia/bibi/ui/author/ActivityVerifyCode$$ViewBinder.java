package com.pelrotia.bibi.ui.author;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Wires the annotated fields of ActivityVerifyCode. findRequiredView throws when an id is absent
 * from the layout, so all five views must exist.
 */
public class ActivityVerifyCode$$ViewBinder<T extends ActivityVerifyCode> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624050, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624050, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624179, "field 'editText'");
    target.editText = finder.castView(view, 2131624179, "field 'editText'");
    view = finder.findRequiredView(source, 2131624122, "field 'progressButton' and method 'nextClick'");
    target.progressButton = finder.castView(view, 2131624122, "field 'progressButton'");
    // This is the same view as progressButton. Its clicks reach nextClick through
    // NextClickListener.
    view.setOnClickListener(new NextClickListener(this, target));
    view = finder.findRequiredView(source, 2131624140, "field 'introTitleView'");
    target.introTitleView = finder.castView(view, 2131624140, "field 'introTitleView'");
    view = finder.findRequiredView(source, 2131624141, "field 'introDescView'");
    target.introDescView = finder.castView(view, 2131624141, "field 'introDescView'");
  }

  /**
   * Clears the fields only. The click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.editText = null;
    target.progressButton = null;
    target.introTitleView = null;
    target.introDescView = null;
  }
}
