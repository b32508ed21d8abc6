/*
 * Debounced click handler that forwards to FragmentUserProfile.shieldClick, so a quick second tap
 * is dropped until the first click has been handled.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShieldClickListener extends DebouncingOnClickListener {

    final FragmentUserProfile$$ViewBinder binder;

    final FragmentUserProfile profile;

    ShieldClickListener(FragmentUserProfile$$ViewBinder binder, FragmentUserProfile profile){
        this.binder = binder;
        this.profile = profile;
    }

    @Override
    public void doClick(View p0) {
        profile.shieldClick();
    }
}
