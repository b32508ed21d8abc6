/*
 * Delayed step of CallPromptListener's primary action: it passes the screen-capture alert string
 * to the video fragment's onTextChanged and records tip id 10 as shown through GuideTips.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.ui.guide.GuideTips;

class DelayedPromptRunnable implements Runnable {
    final CallPromptListener owner;

    DelayedPromptRunnable(CallPromptListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.videoFragment.onTextChanged(owner.activity.getResources().getString(R.string.did_you_screen_cache_alert));
        GuideTips.recordTipShown(10);
    }
}
