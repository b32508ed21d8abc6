/*
 * Drives the entrance of the guide's content. When the background's alpha animation ends, a new
 * spring runs from minus the content's layout height to its layout top, and the inner listener
 * moves the content to each spring value.
 */
package com.pelrotia.bibi.ui.guide;

import android.view.View;
import android.view.animation.Animation;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

class GuideAnimationListener implements Animation.AnimationListener {
  final ActivityBaseGuide guide;

  GuideAnimationListener(ActivityBaseGuide guide) {
    this.guide = guide;
  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    Spring spring = SpringSystem.create().createSpring();
    spring.addListener(new SpringEndListener(this));
    // Example: content 400 px tall with a top of 100 starts at y = -400, fully above the screen,
    // and springs down to y = 100.
    spring.setCurrentValue(0 - guide.contentView.getLayoutParams().height);
    spring.setEndValue(guide.contentView.getTop());
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }

  class SpringEndListener extends SimpleSpringListener {

    final GuideAnimationListener outer;

    SpringEndListener(GuideAnimationListener outer) {
      this.outer = outer;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
      float mappedValue = (float) spring.getCurrentValue();
      guide.contentView.setY(mappedValue);
      // The content is shown on the first update if it is invisible, so it appears only once it is
      // already moving.
      if (guide.contentView.getVisibility() == View.INVISIBLE) {
        guide.contentView.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void onSpringEndStateChange(Spring spring) {
      super.onSpringEndStateChange(spring);
    }
  }
}
