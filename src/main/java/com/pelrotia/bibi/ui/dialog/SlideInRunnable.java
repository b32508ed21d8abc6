package com.pelrotia.bibi.ui.dialog;

import android.widget.FrameLayout;

import com.facebook.rebound.r;
import com.facebook.rebound.z;

/**
 * Builds a spring from z and gives it the card's negative height and its top. SlideSpringListener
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
		r spring = z.e().b();
		spring.a(new SlideSpringListener(this));
		spring.a(-frame.getLayoutParams().height);
		spring.b(frame.getTop());
	}
}
