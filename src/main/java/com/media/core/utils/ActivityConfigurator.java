package com.media.core.utils;

import android.app.Activity;
import android.media.AudioManager;

/**
 * Per-screen setup shared by every activity: the volume keys drive the music stream the app's
 * sounds play on.
 */
public class ActivityConfigurator {

    public static void configure(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }
}
