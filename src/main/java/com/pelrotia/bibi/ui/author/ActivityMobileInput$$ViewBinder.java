/*
 * Wires an ActivityMobileInput to its layout. bind looks up each required view by id, casts it
 * into the target's field and attaches debounced click listeners that call the target's handlers;
 * unbind clears the four view fields. findRequiredView fails when a view is missing, so the layout
 * must contain all five ids used here.
 */
package com.pelrotia.bibi.ui.author;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife;

public class ActivityMobileInput$$ViewBinder<T extends com.pelrotia.bibi.ui.author.ActivityMobileInput> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      target.toolbar = (com.pelrotia.bibi.base.view.BaseToolbar)finder.castView(finder.findRequiredView(source, R.id.base_toolbar, "field 'toolbar'"), R.id.base_toolbar, "field 'toolbar'");
      target.editText = (com.pelrotia.bibi.view.ClearEditText)finder.castView(finder.findRequiredView(source, R.id.mobile_text, "field 'editText'"), R.id.mobile_text, "field 'editText'");
      View view;
      view = finder.findRequiredView(source, R.id.go_next, "field 'goNextButton' and method 'goNextClick'");
      target.goNextButton = (com.pelrotia.bibi.base.view.ProgressButtonView)finder.castView(view, R.id.go_next, "field 'goNextButton'");
      // DebouncingOnClickListener ignores further clicks until the first one has been handled, so
      // rapid taps call goNextClick once.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.goNextClick();
        }
      });
      view = finder.findRequiredView(source, R.id.country_code, "field 'tvCode' and method 'introClick'");
      target.tvCode = (android.widget.TextView)finder.castView(view, R.id.country_code, "field 'tvCode'");
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.introClick();
        }
      });
      // The pact view gets only a listener and the target has no field for it, so unbind has
      // nothing to clear for it.
      view = finder.findRequiredView(source, R.id.pact, "method 'pactClick'");
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.pactClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.editText = null;
    target.goNextButton = null;
    target.tvCode = null;
  }
}
