/*
 * When fading is enabled, posts the indicator's mFadeRunnable to begin the fade; otherwise it does
 * nothing.
 */
package com.viewpagerindicator;

class FadeStartRunnable implements Runnable {
	final UnderlinePageIndicator indicator;
	
	FadeStartRunnable(UnderlinePageIndicator underlinePageIndicator) {
		indicator = underlinePageIndicator;
	}
	
	@Override
	public void run() {
		if (!indicator.mFades) {
			return;
		}
		indicator.post(indicator.mFadeRunnable);
	}
}
