/*
 * When a MediaPlayer finishes, marks the current message played, posts it, and clears
 * AudioPlayer.playingMessage. It then calls AudioPlayer.release, which frees the player and gives
 * up audio focus.
 */
package com.pelrotia.bibi.ui.media;

import android.media.MediaPlayer;

import com.talvetra.model.Message;
import com.media.core.utils.DebugLog;

import de.greenrobot.event.EventBus;

final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        AudioPlayer.mediaPlayer.reset();
        AudioPlayer.playingMessage.setIsPlayed(true);
        AudioPlayer.playingMessage.setMediaStatus(Message.MEDIA_STATUS_PLAYED);
        EventBus.getDefault().post(AudioPlayer.playingMessage);
        AudioPlayer.playingMessage = null;
        DebugLog.debug("setOnCompletionListener:  playingMessage = null");
        AudioPlayer.release();
    }
}
