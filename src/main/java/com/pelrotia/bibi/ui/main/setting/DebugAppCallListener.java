/*
 * Debug button handler that sets the application's badge count to the fixed value 20 through the
 * BApplication singleton.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.pelrotia.bibi.BApplication;

class DebugAppCallListener implements View.OnClickListener
{
    final ActivityDebug activity;

    DebugAppCallListener(ActivityDebug activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        BApplication.getInstance().updateBadgeCount(20);
    }
}
