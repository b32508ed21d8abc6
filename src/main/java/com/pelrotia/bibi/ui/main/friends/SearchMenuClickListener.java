package com.pelrotia.bibi.ui.main.friends;

import android.view.View;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;

/** The title bar's search menu of ActivityFriends: opens the local friend search. */
class SearchMenuClickListener implements View.OnClickListener {
    final ActivityFriends activity;

    SearchMenuClickListener(ActivityFriends activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppRouter.openActivityWithTransition(ActivitySearchLocalFriend.class, TransitionType.PUSH_IN);
    }
}
