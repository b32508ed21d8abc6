/*
 * From the group list, opens the member-select screen with a push-in transition, without the group
 * URL that the edit screen's add-member click passes.
 */
package com.pelrotia.bibi.ui.group;

import android.view.View;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;

class InviteMemberClickListener implements View.OnClickListener {
    final ActivityGroupList activity;
    InviteMemberClickListener(ActivityGroupList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppRouter.openActivityWithTransition(ActivitySelectGroupMemeber.class, TransitionType.PUSH_IN);
    }
}
