/*
 * Click handler that sends any click on its view to the activity's confirmExit, whatever view was
 * clicked.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

class CallButtonClickListener implements View.OnClickListener {
    final ActivitySingleCall activity;

    CallButtonClickListener(ActivitySingleCall activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmExit();
    }
}
