/*
 * Butter Knife binder for FragmentSearchLocalFriends: bind finds the flow layout, the hint text
 * and the divider line in the source, stores them on the fragment and sends clicks on the hint to
 * textClick. unbind sets all three fields to null, and the fragment's onLoadSuccess checks
 * flowLayout for null.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.pelrotia.bibi.R;

public class FragmentSearchLocalFriends$$ViewBinder<T extends FragmentSearchLocalFriends> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.folowlayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.folowlayout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.text, "field 'text' and method 'textClick'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    // Butter Knife's DebouncingOnClickListener filters rapid repeat taps, so a double tap does not
    // send two lookup requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.textClick();
      }
    });
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is declared as a plain View, so no castView is needed.
    target.line = view;
  }

  @Override public void unbind(T target) {
    target.flowLayout = null;
    target.text = null;
    target.line = null;
  }
}
