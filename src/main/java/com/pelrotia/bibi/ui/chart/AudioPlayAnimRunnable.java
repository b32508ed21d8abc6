/*
 * Deferred task that switches an audio bubble's play icon to the looping loading animation.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
import android.graphics.drawable.AnimationDrawable;

import com.talvetra.model.Message;

class AudioPlayAnimRunnable implements Runnable{
    final ItemViewAudioContent content;
    final Message message;

    AudioPlayAnimRunnable(ItemViewAudioContent content, Message message) {
        this.content = content;
        this.message = message;
    }

    @Override
    public void run() {
        // Because this runs later, it first checks that the view still exists and the message is
        // still playing; otherwise the icon is left as it is.
        if (content.playView != null && message.getMediaStatus() == Message.MEDIA_STATUS_PLAYING) {
            content.playView.setImageResource(R.drawable.audio_loading_anim);
            content.loadingAnimation = (AnimationDrawable) content.playView.getDrawable();
            content.loadingAnimation.start();
        }
    }
}
