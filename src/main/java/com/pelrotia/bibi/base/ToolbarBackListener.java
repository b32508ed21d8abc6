package com.pelrotia.bibi.base;

import android.view.View;

/**
 * Forwards toolbar navigation clicks to the activity's onNavigateBack hook.
 */
class ToolbarBackListener implements View.OnClickListener {
    final ToolbarActivity activity;

    ToolbarBackListener(ToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onNavigateBack();
    }
}
