/*
 * Listener on the content layer's 150 ms fade-out that dismisses the popup's Dialog when the fade
 * ends.
 */
package com.pelrotia.bibi.ui.dialog;

import android.view.animation.Animation;

class FadeOutAnimationListener implements Animation.AnimationListener {
	final PopupDialog popup;
	FadeOutAnimationListener(PopupDialog pop) {
		popup = pop;
	}
	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		popup.dialog.dismiss();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {		
	}
}
