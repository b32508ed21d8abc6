/*
 * Click listener that passes a background click on to the guide's doFinish; the ButterKnife base
 * class drops repeated clicks that come in quick succession before doClick runs.
 */
package com.pelrotia.bibi.ui.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackgroundClickListener extends DebouncingOnClickListener {
  final ActivityBaseGuide$$ViewBinder binder;
  final ActivityBaseGuide guide;

  BackgroundClickListener(ActivityBaseGuide$$ViewBinder binder, ActivityBaseGuide guide) {
    this.binder = binder;
    this.guide = guide;
  }

  @Override
  public void doClick(View view) {
    guide.doFinish();
  }
}
