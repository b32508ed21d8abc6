/*
 * Long-click handler on the profile's name that returns the result of
 * FragmentUserProfile.tvNameLongClick, so that method decides whether the long click is consumed.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.View;

class NameLongClickListener implements View.OnLongClickListener {

    final FragmentUserProfile$$ViewBinder binder;

    final FragmentUserProfile profile;

    NameLongClickListener(FragmentUserProfile$$ViewBinder binder, FragmentUserProfile profile){
        this.binder = binder;
        this.profile = profile;
    }

    @Override
    public boolean onLongClick(View p0) {
        return profile.tvNameLongClick();
    }
}
