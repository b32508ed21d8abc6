// Stand-in for the VoIP SDK's audio devices com.cyvabex.cloud.zmf.ZmfAudio (not served by a registry): no media, calls accepted.
package com.cyvabex.cloud.zmf;

public class ZmfAudio {

    public static int inputStart(int device, int clockRate, int channels, int aec, int agc) {
        return 0;
    }

    public static int inputStart(String device, int clockRate, int channels, int aec, int agc) {
        return 0;
    }

    public static int inputStop(String device) {
        return 0;
    }

    public static int inputStopAll() {
        return 0;
    }

    public static int outputStart(int device, int clockRate, int channels) {
        return 0;
    }

    public static int outputStart(String device, int clockRate, int channels) {
        return 0;
    }

    public static int outputStop(String device) {
        return 0;
    }

    public static int outputStopAll() {
        return 0;
    }
}
