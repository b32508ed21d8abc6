/*
 * Click listener that passes a btn1 click on to the guide's btn1Click; the ButterKnife base class
 * drops repeated clicks that come in quick succession before doClick runs.
 */
package com.pelrotia.bibi.ui.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Btn1ClickListener extends DebouncingOnClickListener {
  final ActivityBaseGuide$$ViewBinder binder;
  final ActivityBaseGuide guide;

  Btn1ClickListener(ActivityBaseGuide$$ViewBinder binder, ActivityBaseGuide guide) {
    this.binder = binder;
    this.guide = guide;
  }

  @Override
  public void doClick(View view) {
    guide.btn1Click();
  }
}
