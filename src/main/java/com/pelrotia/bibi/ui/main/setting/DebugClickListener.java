/*
 * Click handler for ActivityDebug that calls clearAllTables on the shared DataStore instance on
 * each click, with no prompt in between.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.pelrotia.bibi.database.DataStore;

class DebugClickListener implements View.OnClickListener {

    final ActivityDebug activity;

    DebugClickListener(ActivityDebug activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DataStore.getInstance().clearAllTables();
    }
}
