/*
 * Each run lowers the indicator paint's alpha by mFadeBy, redraws, and reposts itself after 30 ms
 * until alpha reaches 0; for example, 255 with mFadeBy 51 takes five runs.
 */
package com.viewpagerindicator;

class FadeOutRunnable implements Runnable {
	final UnderlinePageIndicator indicator;
	
	FadeOutRunnable(UnderlinePageIndicator underlinePageIndicator) {
		indicator = underlinePageIndicator;
	}
	
	@Override
	public void run() {
		if (!indicator.mFades) {
			return;
		}
		int i = Math.max((indicator.mPaint.getAlpha() - indicator.mFadeBy), 0);
		indicator.mPaint.setAlpha(i);
		indicator.invalidate();
		if (i > 0) {
			indicator.postDelayed(this, 30L);
		}
	}
}
