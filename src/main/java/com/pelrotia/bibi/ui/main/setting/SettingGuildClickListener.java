/*
 * Binder click handler that forwards a tap to FragmentSetting.openGuild. DebouncingOnClickListener
 * filters quick repeated taps before doClick runs.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingGuildClickListener extends DebouncingOnClickListener {
	SettingGuildClickListener(FragmentSetting$$ViewBinder binder, FragmentSetting fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.openGuild();
	}

	final FragmentSetting$$ViewBinder binder;
	final FragmentSetting fragment;
}
