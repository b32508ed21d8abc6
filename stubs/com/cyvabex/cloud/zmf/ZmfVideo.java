// Stand-in for the VoIP SDK's camera and renderers com.cyvabex.cloud.zmf.ZmfVideo (not served by a registry):
// no media; a renderer is a plain SurfaceView that stays empty.
package com.cyvabex.cloud.zmf;

import android.content.Context;
import android.view.SurfaceView;

public class ZmfVideo {
    public static final String CAPTURE_FRONT = "front";
    public static final String CAPTURE_BACK = "back";

    public static int captureStart(String camera, int width, int height, int frameRate) {
        return 0;
    }

    public static int captureStopAll() {
        return 0;
    }

    public static SurfaceView renderNew(Context context) {
        return new SurfaceView(context);
    }

    public static int renderStart(SurfaceView view) {
        return 0;
    }

    public static int renderStop(SurfaceView view) {
        return 0;
    }

    public static int renderAdd(SurfaceView view, String source, int angle, int mode) {
        return 0;
    }

    public static int renderRemoveAll(SurfaceView view) {
        return 0;
    }
}
