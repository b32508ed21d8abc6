/*
 * Debug button that shows the value of DeviceInfo.channel as a toast.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.pelrotia.bibi.system.DeviceInfo;
import com.pelrotia.bibi.system.ToastManager;

class DebugShowInfoListener implements View.OnClickListener {
    final ActivityDebug activity;

    DebugShowInfoListener(ActivityDebug activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The value is read when the button is clicked, not when the listener is created.
        ToastManager.getInstance().showToast(DeviceInfo.channel);


    }
}
