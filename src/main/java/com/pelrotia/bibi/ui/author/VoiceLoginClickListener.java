/*
 * Debounced listener that ActivityVoiceLogin's view binder sets on btn_login_msg; each accepted
 * tap calls loginMsgClick on the activity.
 */
package com.pelrotia.bibi.ui.author;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoiceLoginClickListener extends DebouncingOnClickListener {
	final ActivityVoiceLogin$$ViewBinder binder;
	final ActivityVoiceLogin target;

	VoiceLoginClickListener(ActivityVoiceLogin$$ViewBinder binder, ActivityVoiceLogin target) {
		this.binder = binder;
		this.target = target;
	}

	@Override
	public void doClick(View view) {
		this.target.loginMsgClick();
	}
}
