/*
 * Click listener that passes a click on the content view on to the guide's doNoting; the
 * ButterKnife base class drops repeated clicks that come in quick succession before doClick runs.
 */
package com.pelrotia.bibi.ui.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContentClickListener extends DebouncingOnClickListener {
  final ActivityBaseGuide$$ViewBinder binder;
  final ActivityBaseGuide guide;

  ContentClickListener(ActivityBaseGuide$$ViewBinder binder, ActivityBaseGuide guide) {
    this.binder = binder;
    this.guide = guide;
  }

  @Override
  public void doClick(View view) {
    guide.doNoting();
  }
}
