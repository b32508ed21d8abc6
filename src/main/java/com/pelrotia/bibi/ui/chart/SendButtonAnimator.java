/*
 * Deferred task that swaps the fragment's send button to the recording animation drawable and
 * starts it; if the button is gone by the time it runs, nothing happens.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
import android.graphics.drawable.AnimationDrawable;

class SendButtonAnimator implements Runnable {
    final FragmentVideoChatSingle fragment;

    SendButtonAnimator(FragmentVideoChatSingle fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        if (fragment.sendBtn != null) {
            fragment.sendBtn.setImageResource(R.drawable.send_recording_anim);
            AnimationDrawable animation = (AnimationDrawable) fragment.sendBtn.getDrawable();
            animation.start();
        }
    }
}
