/*
 * Starts the intro video once the media player is prepared and makes it loop.
 */
package com.pelrotia.bibi.ui;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
  final ActivityIntro intro;

  VideoPreparedListener(ActivityIntro target) {
    this.intro = target;
  }

  @Override public void onPrepared(
    MediaPlayer mp
  ) {
    mp.start();
    mp.setLooping(true);
  }
}
