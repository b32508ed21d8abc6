/*
 * Click on the edit screen that only opens the activity's dissolve dialog.
 */
package com.pelrotia.bibi.ui.group;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final ActivityGroupEdit activity;
    ReloadClickListener(ActivityGroupEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showDissolveDialog();
    }
}
