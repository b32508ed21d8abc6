/*
 * Sets the more-messages tip view to GONE once its hide animation ends.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;
import android.view.animation.Animation;

class MoreMsgTipHideAnimationListener implements Animation.AnimationListener{
  private final FragmentBaseChat chat;

  MoreMsgTipHideAnimationListener(
      FragmentBaseChat chat) {
    this.chat = chat;
  }

  @Override public void onAnimationStart( Animation p0) {
  }

  /**
   * Hiding at the end keeps the tip visible while the animation plays and then frees its layout
   * space.
   */
  @Override public void onAnimationEnd( Animation p0) {
    chat.moreMsgTipView.setVisibility(View.GONE);
  }

  @Override public void onAnimationRepeat( Animation p0) {
  }
}
