/*
 * Wires the emotion button's debounced clicks to the target's emotionBtnClick, after the parent
 * binder has run. No field is stored, so unbind only defers to the parent.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.pelrotia.bibi.R;

public class FragmentVideoChat$$ViewBinder<T extends FragmentVideoChat> extends FragmentChat$$ViewBinder<T> {

  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_emotion, "method 'emotionBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.emotionBtnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);


  }
}
