/*
 * Handles the two actions of the video fragment's prompt, and both of them first unregister the
 * fragment's screenshot observer. The primary action schedules a DelayedPromptRunnable to run 300
 * ms later on the clicked view's thread. The secondary action marks the local view as shown and
 * refreshes the activity UI.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrotia.bibi.R;

class CallPromptListener implements ItemActionListener {
    final ActivitySingleCall activity;
    final FragmentVideoChatSingle videoFragment;

    CallPromptListener(ActivitySingleCall activity, FragmentVideoChatSingle videoFragment) {
        this.activity = activity;
        this.videoFragment = videoFragment;
    }
    @Override
    public void onPrimaryClick(View v) {
        videoFragment.unregisterScreenshotObserver();
        final LinearLayout wgt = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dailog_common, null);
        TextView tvContent = (TextView) wgt.findViewById(R.id.dialogContent);
        tvContent.setText(activity.getResources().getString(R.string.did_you_screen_cache_alert));
        // The delayed step runs on the clicked view's UI thread, about 300 ms after the click.
        v.postDelayed(new DelayedPromptRunnable(this), 300);
    }

    @Override
    public void onSecondaryClick(View v) {
        videoFragment.unregisterScreenshotObserver();
        // isSelfShow is set before refreshUI so that the refresh draws the local view as shown.
        activity.isSelfShow = true;
        activity.refreshUI();
    }

}
