/*
 * Spring listener for the slide-out that moves the guide's content view to the spring's current
 * value on each update. Once that value reaches the screen height, the guide finishes with a
 * grow-fade transition.
 */
package com.pelrotia.bibi.ui.guide;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.media.core.utils.DensityUtils;
import com.media.core.utils.TransitionType;

class ContentSpringListener extends SimpleSpringListener {
  final ActivityBaseGuide guide;

  ContentSpringListener(ActivityBaseGuide guide) {
    this.guide = guide;
  }

  @Override
  public void onSpringUpdate(Spring spring) {
    float mappedValue = (float) spring.getCurrentValue();
    guide.contentView.setY(mappedValue);
    if (mappedValue >= DensityUtils.getScreenHeight(guide)) {
      guide.finishWithAnimation(TransitionType.GROW_FADE);
    }
  }

  @Override
  public void onSpringEndStateChange(Spring spring) {
    super.onSpringEndStateChange(spring);
  }
}
