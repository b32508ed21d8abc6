// Stand-in for the VoIP SDK's device settings com.cyvabex.cloud.lemon.MtcMdm (not served by a registry):
// the platform's voice-call audio settings and a 640x480 15 fps capture.
package com.cyvabex.cloud.lemon;

import android.media.AudioManager;
import android.media.MediaRecorder;

public class MtcMdm {

    public static int Mtc_MdmGetAndroidAudioMode() {
        return AudioManager.MODE_IN_COMMUNICATION;
    }

    public static int Mtc_MdmGetAndroidAudioInputDevice() {
        return MediaRecorder.AudioSource.VOICE_COMMUNICATION;
    }

    public static int Mtc_MdmGetAndroidAudioOutputDevice() {
        return AudioManager.STREAM_VOICE_CALL;
    }

    public static boolean Mtc_MdmGetOsAec() {
        return false;
    }

    public static boolean Mtc_MdmGetOsAgc() {
        return false;
    }

    public static int Mtc_MdmGetCaptureParms(MtcNumber width, MtcNumber height, MtcNumber frameRate) {
        width.setValue(640);
        height.setValue(480);
        frameRate.setValue(15);
        return 0;
    }
}
