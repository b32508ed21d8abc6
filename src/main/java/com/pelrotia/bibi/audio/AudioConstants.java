/*
 * Holds shared integer codes and two orderings of sample rates that AudioRecorder's factory
 * methods try in turn.
 */
package com.pelrotia.bibi.audio;

public interface AudioConstants {
    static final int ENCODING_16BIT = 2;
    static final int CHANNEL_STEREO = 2;
    static final int SOURCE_MIC_ALT = 3;
    static final int CHANNEL_MONO = 1;
    static final int[] SAMPLE_RATES_PRIMARY = {8000, 16000, 44100, 22050, 11025};
    static final int[] SAMPLE_RATES_ALTERNATE = {16000, 8000, 44100, 22050, 11025};
}
