package com.pelrotia.bibi.ui.media;

/**
 * Encoder bit rates for the camera's short videos.
 */
class RecordProfile {
    private static final int VIDEO_BIT_RATE = 1024 * 1024;
    private static final int AUDIO_BIT_RATE = 64 * 1024;

    int getVideoBitRate() {
        return VIDEO_BIT_RATE;
    }

    int getAudioBitRate() {
        return AUDIO_BIT_RATE;
    }
}
