package com.pelrotia.bibi.ui.media;

import android.media.MediaPlayer;

import com.talvetra.model.Message;
import com.pelrotia.bibi.database.DataStore;

import de.greenrobot.event.EventBus;

/**
 * Marks the message failed (9), saves and posts it. Returning true keeps MediaPlayer from calling
 * the completion listener, which would overwrite the failure.
 */
final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AudioPlayer.mediaPlayer.reset();
        AudioPlayer.playingMessage.setMediaStatus(Message.MEDIA_STATUS_PLAYERROR);
        DataStore.getInstance().updateMessageMedia(AudioPlayer.playingMessage);
        EventBus.getDefault().post(AudioPlayer.playingMessage);
        return true;
    }
}
