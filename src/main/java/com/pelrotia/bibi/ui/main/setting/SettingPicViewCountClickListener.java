/*
 * Binder click handler that forwards a tap to FragmentSetting.picViewCountClick. Extending
 * DebouncingOnClickListener filters quick repeated taps before doClick runs.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingPicViewCountClickListener extends DebouncingOnClickListener {
	SettingPicViewCountClickListener(FragmentSetting$$ViewBinder binder, FragmentSetting fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.picViewCountClick();
	}

	final FragmentSetting$$ViewBinder binder;
	final FragmentSetting fragment;
}
