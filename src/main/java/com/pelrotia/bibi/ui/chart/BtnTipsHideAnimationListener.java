/*
 * Hides the chat's tips button view once its hide animation finishes, so the button is removed
 * from layout only after the animation has played.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;
import android.view.animation.Animation;

class BtnTipsHideAnimationListener implements Animation.AnimationListener{
  private final FragmentBaseChat chat;

  BtnTipsHideAnimationListener(
      FragmentBaseChat chat) {
    this.chat = chat;
  }

  @Override public void onAnimationStart( Animation p0) {
  }

  /**
   * Setting GONE here, not at the start, lets the animation stay visible until it ends. GONE also
   * frees the button's layout space.
   */
  @Override public void onAnimationEnd( Animation p0) {
    chat.btnTipsView.setVisibility(View.GONE);
  }

  @Override public void onAnimationRepeat( Animation p0) {
  }
}
