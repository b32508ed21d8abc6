/*
 * Forwards a debounced click on ActivityMobileInput's bound view to goNextClick, dropping taps
 * that arrive before the debounce resets.
 */
package com.pelrotia.bibi.ui.author;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MobileInputClickListener extends DebouncingOnClickListener {
	final ActivityMobileInput$$ViewBinder binder;
	final ActivityMobileInput target;

	MobileInputClickListener(ActivityMobileInput$$ViewBinder binder, ActivityMobileInput target) {
		this.binder = binder;
		this.target = target;
	}

	@Override
	public void doClick(View view) {
		this.target.goNextClick();
	}
}
