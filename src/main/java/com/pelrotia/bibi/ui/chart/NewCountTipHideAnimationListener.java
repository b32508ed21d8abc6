/*
 * Sets the new-message-count tip view to GONE once its hide animation ends.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;
import android.view.animation.Animation;

class NewCountTipHideAnimationListener implements Animation.AnimationListener{
  private final FragmentBaseChat chat;

  NewCountTipHideAnimationListener(
      FragmentBaseChat chat) {
    this.chat = chat;
  }

  @Override public void onAnimationStart( Animation p0) {
  }

  /**
   * Hiding at the end keeps the tip drawn during the animation. GONE then frees the space it
   * occupied.
   */
  @Override public void onAnimationEnd( Animation p0) {
    chat.newCountTipView.setVisibility(View.GONE);
  }

  @Override public void onAnimationRepeat( Animation p0) {
  }
}
