/*
 * Subclass that keeps the inherited detach fade-out but gets black_alpha_15 as its background when
 * the fade-in starts, instead of dim_layer.
 */
package com.pelrotia.bibi.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;

public class ViewAplphaBlackAnimation extends ViewAplphaAnimation {

	public ViewAplphaBlackAnimation(Context context) {
		super(context);
	}

	public ViewAplphaBlackAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public ViewAplphaBlackAnimation(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f); //Change alpha from invisible to fully visible
		animation.setDuration(500); 
		animation.setFillAfter(true);
		// super already started a fade that uses AlphaStartListener. This call replaces that fade
		// before it is drawn, so only BlackAlphaStartListener sets the background.
		startAnimation(animation);
		animation.setAnimationListener(new BlackAlphaStartListener(this));
	}

}
