// Stand-in for the VoIP SDK's call API com.cyvabex.cloud.lemon.MtcCall (not served by a registry): no media. The peer
// answers every call after ANSWER_DELAY_MS; states go out as MtcCall*Notification broadcasts with {"MtcCallIdKey":id}.
package com.cyvabex.cloud.lemon;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class MtcCall {
    static final long ANSWER_DELAY_MS = 1000;
    private static final Map<Integer, String> calls = new HashMap<>();
    private static int nextId = 1;

    public static synchronized int Mtc_Call(String uri, int cookie, boolean audio, boolean video) {
        int callId = nextId++;
        calls.put(callId, uri);
        report(callId, 0, "MtcCallOutgoingNotification", "MtcCallAlertedNotification");
        report(callId, ANSWER_DELAY_MS, "MtcCallConnectingNotification", "MtcCallTalkingNotification");
        return callId;
    }

    public static synchronized int Mtc_CallAnswer(int callId, int cookie, boolean audio, boolean video) {
        if (!calls.containsKey(callId)) {
            calls.put(callId, "");
        }
        report(callId, 0, "MtcCallConnectingNotification", "MtcCallTalkingNotification");
        return 0;
    }

    public static synchronized int Mtc_CallTerm(int callId, int reason, String description) {
        if (calls.remove(callId) == null) {
            return 1;
        }
        MtcCli.notify("MtcCallDidTermNotification", "{\"MtcCallIdKey\":" + callId + "}");
        return 0;
    }

    public static synchronized String Mtc_CallGetName(int callId) {
        return calls.get(callId);
    }

    public static synchronized boolean Mtc_CallHasAudio(int callId) {
        return calls.containsKey(callId);
    }

    public static int Mtc_CallSetSpkMute(int callId, boolean mute) {
        return 0;
    }

    public static int Mtc_CallSetMicMute(int callId, boolean mute) {
        return 0;
    }

    public static int Mtc_CallSetSpkVol(int callId, int volume) {
        return 0;
    }

    public static int Mtc_CallCameraAttach(int callId, String camera) {
        return 0;
    }

    public static int Mtc_CallCameraDetach(int callId) {
        return 0;
    }

    public static int Mtc_CallVideoSetSend(int callId, int state) {
        return 0;
    }

    /** Posts the notifications in order after delayMs, as long as the call has not ended by then. */
    private static void report(final int callId, long delayMs, final String... names) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                for (String name : names) {
                    if (Mtc_CallHasAudio(callId)) {
                        MtcCli.notify(name, "{\"MtcCallIdKey\":" + callId + "}");
                    }
                }
            }
        }, delayMs);
    }
}
