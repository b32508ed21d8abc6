/*
 * Connects ActivityVerifyCode's view fields to views in the inflated layout and gives the go_next
 * view its click listener. bind runs after the content view is set, and unbind clears the fields
 * when the views are no longer needed.
 */
package com.pelrotia.bibi.ui.author;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ActivityVerifyCode$$ViewBinder<T extends ActivityVerifyCode> implements ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, which fails with the given description if the id
   * is missing. castView then converts it to the field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.base_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.input_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.input_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.go_next, "field 'progressButton' and method 'nextClick'");
    target.progressButton = finder.castView(view, R.id.go_next, "field 'progressButton'");
    // The go_next view is stored as progressButton and also gets a click listener built from this
    // binder and the target.
    view.setOnClickListener(new NextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.intro_title, "field 'introTitleView'");
    target.introTitleView = finder.castView(view, R.id.intro_title, "field 'introTitleView'");
    view = finder.findRequiredView(source, R.id.intro_desc, "field 'introDescView'");
    target.introDescView = finder.castView(view, R.id.intro_desc, "field 'introDescView'");
  }

  /**
   * Only the five fields are cleared; the click listener stays on the go_next view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.editText = null;
    target.progressButton = null;
    target.introTitleView = null;
    target.introDescView = null;
  }
}
