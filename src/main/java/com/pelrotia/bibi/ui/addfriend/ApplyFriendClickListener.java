/*
 * Forwards a click on whatever view it is attached to straight to the apply-friend activity's
 * submitApply, keeping that activity as its only state.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.view.View;

class ApplyFriendClickListener implements View.OnClickListener {
    final ActivityApplyFriend activity;

    ApplyFriendClickListener(ActivityApplyFriend activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitApply();
    }
}
