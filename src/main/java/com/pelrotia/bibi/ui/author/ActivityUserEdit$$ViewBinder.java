package com.pelrotia.bibi.ui.author;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds ActivityUserEdit's views and click handlers. findRequiredView throws if any of these views
 * is missing.
 */
public class ActivityUserEdit$$ViewBinder<T extends com.pelrotia.bibi.ui.author.ActivityUserEdit> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      target.editText = (com.pelrotia.bibi.view.ClearEditText)finder.castView(finder.findRequiredView(source, 2131624176, "field 'editText'"), 2131624176, "field 'editText'");
      View view;
      // Each of these views is both stored in a field and given a click handler.
      view = finder.findRequiredView(source, 2131624122, "field 'goNextButton' and method 'goNextClick'");
      target.goNextButton = (com.pelrotia.bibi.base.view.ProgressButtonView)finder.castView(view, 2131624122, "field 'goNextButton'");
      // Debounced: further clicks are ignored until the next frame after one is handled.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.goNextClick();
        }
      });
      view = finder.findRequiredView(source, 2131624177, "field 'maleText' and method 'chooseMale'");
      target.maleText = (android.widget.ImageView)finder.castView(view, 2131624177, "field 'maleText'");
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.chooseMale();
        }
      });
      view = finder.findRequiredView(source, 2131624178, "field 'femaleText' and method 'chooseFemale'");
      target.femaleText = (android.widget.ImageView)finder.castView(view, 2131624178, "field 'femaleText'");
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.chooseFemale();
        }
      });
  }

  /**
   * Clears the fields only. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.editText = null;
    target.goNextButton = null;
    target.maleText = null;
    target.femaleText = null;
  }
}
