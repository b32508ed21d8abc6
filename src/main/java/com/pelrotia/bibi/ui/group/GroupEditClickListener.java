/*
 * Click on the group edit screen that only asks the activity to show its quit dialog.
 */
package com.pelrotia.bibi.ui.group;

import android.view.View;

class GroupEditClickListener implements View.OnClickListener {
    final ActivityGroupEdit activity;
    GroupEditClickListener(ActivityGroupEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showQuitDialog();
    }
}
