/*
 * Debug button that shows an action toast whose text includes the current time in milliseconds, so
 * each click gives different text. The toast's action is a NoopClickListener, which does nothing.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.pelrotia.bibi.system.ToastManager;

class DebugTestToastListener implements View.OnClickListener {
    final ActivityDebug activity;

    DebugTestToastListener(ActivityDebug activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastManager.getInstance().showActionToast("test" + System.currentTimeMillis(), 1, new NoopClickListener(this));
    }
}
