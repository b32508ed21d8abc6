/*
 * Layout that fades itself in over 500 ms when it is attached to a window. It takes the dim_layer
 * background as that fade starts, and it starts a 500 ms fade-out when detached.
 */
package com.pelrotia.bibi.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

public class ViewAplphaAnimation extends RelativeLayout {

	public ViewAplphaAnimation(Context context) {
		super(context);
	}

	public ViewAplphaAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public ViewAplphaAnimation(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f); //Change alpha from invisible to fully visible
		animation.setDuration(500); 
		animation.setFillAfter(true);
		startAnimation(animation);
		// The listener is attached just after startAnimation. The animation begins only on the
		// next draw, so its start callback still fires.
		animation.setAnimationListener(new AlphaStartListener(this));
	}
	

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f); //Change alpha from fully visible to invisible
		animation.setDuration(500); // for 500 ms
		animation.setFillAfter(true);
		startAnimation(animation);
	}

}
