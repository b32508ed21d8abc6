/*
 * Links the list's swipe-to-refresh gesture to the activity's group loader, starting a new load on
 * each pull.
 */
package com.pelrotia.bibi.ui.group;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ActivityGroupList activity;
    RefreshListener(ActivityGroupList activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.groupLoader.startLoad();
    }
}
