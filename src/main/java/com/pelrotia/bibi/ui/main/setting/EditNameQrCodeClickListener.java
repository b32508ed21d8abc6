/*
 * Binder click handler that forwards a tap to FragmentEditName.qrCodeClick. Because it extends
 * DebouncingOnClickListener, quick repeated taps are filtered before doClick runs.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditNameQrCodeClickListener extends DebouncingOnClickListener {
	EditNameQrCodeClickListener(FragmentEditName$$ViewBinder binder, FragmentEditName fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.qrCodeClick();
	}

	final FragmentEditName$$ViewBinder binder;
	final FragmentEditName fragment;
}
