/*
 * Animation listener that gives a ViewAplphaBlackAnimation its black_alpha_15 background when that
 * view's fade-in starts. It does nothing when the animation ends or repeats.
 */
package com.pelrotia.bibi.ui.dialog;

import android.view.animation.Animation;

import com.pelrotia.bibi.R;

class BlackAlphaStartListener implements Animation.AnimationListener {
	final ViewAplphaBlackAnimation view;
	BlackAlphaStartListener(ViewAplphaBlackAnimation view) {
		this.view = view;
	}
	@Override
	public void onAnimationStart(Animation animation) {
		view.setBackgroundColor(view.getResources().getColor(R.color.black_alpha_15));
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
}
