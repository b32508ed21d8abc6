/*
 * Debounced click handler that forwards to FragmentUserProfile.delFriendClick, so a quick second
 * tap is dropped until the first click has been handled.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DelFriendClickListener extends DebouncingOnClickListener {

    final FragmentUserProfile$$ViewBinder binder;

    final FragmentUserProfile profile;

    DelFriendClickListener(FragmentUserProfile$$ViewBinder binder, FragmentUserProfile profile){
        this.binder = binder;
        this.profile = profile;
    }

    @Override
    public void doClick(View p0) {
        profile.delFriendClick();
    }
}
