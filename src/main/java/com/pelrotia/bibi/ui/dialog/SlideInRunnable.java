package com.pelrotia.bibi.ui.dialog;

import android.widget.FrameLayout;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

/**
 * Builds a spring from SpringSystem and gives it the card's negative height and its top. SlideSpringListener
 * applies each update.
 */
class SlideInRunnable implements Runnable {
	final PopupDialog popup;
	final FrameLayout frame;
	
	SlideInRunnable(PopupDialog popup, FrameLayout contentCard) {
		this.popup = popup;
		this.frame = contentCard;
	}
	@Override
	public void run() {
		Spring spring = SpringSystem.create().createSpring();
		spring.addListener(new SlideSpringListener(this));
		spring.setCurrentValue(-frame.getLayoutParams().height);
		spring.setEndValue(frame.getTop());
	}
}
