package com.pelrotia.bibi.system;

import com.media.core.utils.AppUtils;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread and closes the action popup on the UI thread.
 */
class ToastTimeoutTask extends TimerTask {
    final ToastManager outer;

    ToastTimeoutTask(ToastManager outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (AppUtils.getCurrentActivity() != null) {
            AppUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (outer.popupWindow != null && outer.popupWindow.isShowing()) {
                        outer.popupWindow.dismiss();
                    }
                }
            });
        }
    }
}
