/*
 * Spring listener that sets the popup's content card Y to the spring's current value on each
 * update. It makes the card visible on the first update.
 */
package com.pelrotia.bibi.ui.dialog;

import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class SlideSpringListener extends SimpleSpringListener {
	final SlideInRunnable runnable;
	
	SlideSpringListener(SlideInRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onSpringUpdate(Spring spring) {
		final float mappedValue = (float) spring.getCurrentValue();
		runnable.frame.setY(mappedValue);
		if (runnable.frame.getVisibility() == View.INVISIBLE) {
			runnable.frame.setVisibility(View.VISIBLE);
		}
	}
}
