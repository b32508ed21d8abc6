/*
 * Listener on the content card's slide-out animation that closes the popup's Dialog when the slide
 * finishes.
 */
package com.pelrotia.bibi.ui.dialog;

import android.view.animation.Animation;

class DismissAnimationListener implements Animation.AnimationListener {
	final PopupDialog popup;
	DismissAnimationListener(PopupDialog popup) {
		this.popup = popup;
	}
	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The Dialog field is only set in show, so this needs show to have run.
		popup.dialog.dismiss();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
}
