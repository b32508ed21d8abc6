/*
 * Animation listener that gives a ViewAplphaAnimation its dim_layer background colour when the
 * view's fade-in starts; it ignores the end and repeat events.
 */
package com.pelrotia.bibi.ui.dialog;

import android.view.animation.Animation;

import com.pelrotia.bibi.R;

class AlphaStartListener implements Animation.AnimationListener {
	final ViewAplphaAnimation view;
	AlphaStartListener(ViewAplphaAnimation view) {
		this.view = view;
	}
	@Override
	public void onAnimationStart(Animation animation) {
		view.setBackgroundColor(view.getResources().getColor(R.color.dim_layer));
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
}
