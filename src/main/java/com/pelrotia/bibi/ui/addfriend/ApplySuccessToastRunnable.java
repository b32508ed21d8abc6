/*
 * Delayed step after a successful friend apply: when run, it shows the apply-success string in the
 * current screen, but only if that screen is a BaseChatActivity; in every other case it does
 * nothing.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.app.Activity;

import com.media.core.utils.AppUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.ui.chart.BaseChatActivity;

class ApplySuccessToastRunnable implements Runnable {
    final ApplyFriendTask task;

    ApplySuccessToastRunnable(ApplyFriendTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Activity activity = AppUtils.getCurrentActivity();
        if (activity instanceof BaseChatActivity) {
            ((BaseChatActivity) activity).handleStringUpdate(task.activity.getString(R.string.apply_success));
        }
    }
}
