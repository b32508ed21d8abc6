/*
 * Starts playback as soon as the player is prepared and sets it to loop, so the video repeats
 * until it is stopped.
 */
package com.pelrotia.bibi.ui.media;

import android.media.MediaPlayer;

class VideoPreviewPreparedListener implements MediaPlayer.OnPreparedListener {
   final ActivityVideoPreview activity;

   VideoPreviewPreparedListener(ActivityVideoPreview activity) {
      this.activity = activity;
   }

   public void onPrepared(MediaPlayer player) {
      player.start();
      player.setLooping(true);
   }
}
