/*
 * Click listener that passes a btn2 click on to the guide's btnClick; the ButterKnife base class
 * drops repeated clicks that come in quick succession before doClick runs.
 */
package com.pelrotia.bibi.ui.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Btn2ClickListener extends DebouncingOnClickListener {
  final ActivityBaseGuide$$ViewBinder binder;
  final ActivityBaseGuide guide;

  Btn2ClickListener(ActivityBaseGuide$$ViewBinder binder, ActivityBaseGuide guide) {
    this.binder = binder;
    this.guide = guide;
  }

  @Override
  public void doClick(View view) {
    guide.btnClick();
  }
}
