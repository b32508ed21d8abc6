/*
 * Opens the member-select screen with a push-in transition, passing it a URL built from the edit
 * activity's current group.
 */
package com.pelrotia.bibi.ui.group;

import android.view.View;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;

class AddMemberClickListener implements View.OnClickListener {
    final ActivityGroupEdit activity;
    AddMemberClickListener(ActivityGroupEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppRouter.openUrlInActivityWithTransition(AppRouter.buildGroupMemberSelectUrl(this.activity.group), ActivitySelectGroupMemeber.class, TransitionType.PUSH_IN);
    }
}
