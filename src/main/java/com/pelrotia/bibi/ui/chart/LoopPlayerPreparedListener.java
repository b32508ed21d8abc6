/*
 * Prepare callback for the media viewer's player: once the player is ready, playback starts and is
 * set to loop, so it repeats until stopped.
 */
package com.pelrotia.bibi.ui.chart;

import android.media.MediaPlayer;

class LoopPlayerPreparedListener implements MediaPlayer.OnPreparedListener{
        final ActivityMediaViewer viewer;

        LoopPlayerPreparedListener(ActivityMediaViewer viewer) {
            this.viewer = viewer;
        }
        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.start();
            mp.setLooping(true);
        }
    }
