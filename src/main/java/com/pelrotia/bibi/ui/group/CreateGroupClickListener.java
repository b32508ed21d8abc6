/*
 * Click listener that the view binder attaches to the create button. ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks, and each accepted click calls
 * createGroupChat on the activity.
 */
package com.pelrotia.bibi.ui.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateGroupClickListener extends DebouncingOnClickListener {
	final ActivitySelectGroupMemeber$$ViewBinder binder;
	final ActivitySelectGroupMemeber activity;
	
	CreateGroupClickListener(ActivitySelectGroupMemeber$$ViewBinder binder, ActivitySelectGroupMemeber activity) {
		this.binder = binder;
		this.activity = activity;
	}
	
	@Override
	public void doClick(View view) {
		activity.createGroupChat();
	}
}
