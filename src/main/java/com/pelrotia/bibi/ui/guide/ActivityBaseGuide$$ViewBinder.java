/*
 * Wires the views of an ActivityBaseGuide after its layout is inflated: each required view is
 * looked up by id in source, cast to its field's type and stored on the target. The four clickable
 * views also get a listener that calls back into the guide, and unbind clears the same seven
 * fields.
 */
package com.pelrotia.bibi.ui.guide;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ActivityBaseGuide$$ViewBinder<T extends ActivityBaseGuide> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from source, so every
    // view looked up here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.content, "field 'contentView' and method 'doNoting'");
    target.contentView = finder.castView(view, R.id.content, "field 'contentView'");
    // The listener receives both this binder and the target, and calls doNoting on the target when
    // the content view is clicked.
    view.setOnClickListener(new ContentClickListener(this, target));
    view = finder.findRequiredView(source, R.id.background, "field 'backGroundContentView' and method 'doFinish'");
    target.backGroundContentView = finder.castView(view, R.id.background, "field 'backGroundContentView'");
    view.setOnClickListener(new BackgroundClickListener(this, target));
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'btn1Click'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    view.setOnClickListener(new Btn1ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'btnClick'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view.setOnClickListener(new Btn2ClickListener(this, target));
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.pageIndicator = finder.castView(finder.findRequiredView(source, R.id.page_indicator, "field 'pageIndicator'"), R.id.page_indicator, "field 'pageIndicator'");
  }

  /**
   * Setting the fields to null drops the target's references to the views once unbinding happens.
   */
  @Override public void unbind(T target) {
    target.contentView = null;
    target.backGroundContentView = null;
    target.viewpager = null;
    target.btn1 = null;
    target.btn2 = null;
    target.line = null;
    target.pageIndicator = null;
  }
}
