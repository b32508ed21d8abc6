/*
 * Wires an ActivityUserEdit to its layout. name_text becomes editText, go_next becomes
 * goNextButton and calls goNextClick, and gender_male and gender_female become maleText and
 * femaleText and call chooseMale and chooseFemale. Each click goes through a debounced listener,
 * and findRequiredView fails if any of these four ids is missing. unbind nulls the four fields but
 * leaves the listeners on the views.
 */
package com.pelrotia.bibi.ui.author;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife;

public class ActivityUserEdit$$ViewBinder<T extends com.pelrotia.bibi.ui.author.ActivityUserEdit> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      target.editText = (com.pelrotia.bibi.view.ClearEditText)finder.castView(finder.findRequiredView(source, R.id.name_text, "field 'editText'"), R.id.name_text, "field 'editText'");
      View view;
      view = finder.findRequiredView(source, R.id.go_next, "field 'goNextButton' and method 'goNextClick'");
      target.goNextButton = (com.pelrotia.bibi.base.view.ProgressButtonView)finder.castView(view, R.id.go_next, "field 'goNextButton'");
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.goNextClick();
        }
      });
      // The gender views are cast to ImageView, so the layout must use an ImageView or a subclass
      // there, or castView fails.
      view = finder.findRequiredView(source, R.id.gender_male, "field 'maleText' and method 'chooseMale'");
      target.maleText = (android.widget.ImageView)finder.castView(view, R.id.gender_male, "field 'maleText'");
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.chooseMale();
        }
      });
      view = finder.findRequiredView(source, R.id.gender_female, "field 'femaleText' and method 'chooseFemale'");
      target.femaleText = (android.widget.ImageView)finder.castView(view, R.id.gender_female, "field 'femaleText'");
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.chooseFemale();
        }
      });
  }

  @Override public void unbind(T target) {
    target.editText = null;
    target.goNextButton = null;
    target.maleText = null;
    target.femaleText = null;
  }
}
