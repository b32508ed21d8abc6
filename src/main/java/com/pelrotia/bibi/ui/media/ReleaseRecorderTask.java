package com.pelrotia.bibi.ui.media;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;

/**
 * Opens the video preview for the file just recorded. The video is portrait (the recorder rotates
 * the landscape camera size), so width and height are swapped.
 */
class ReleaseRecorderTask implements Runnable {
    final ActivityCamera camera;
    /** Taken when built: finishRecording's resetAll zeroes recordDuration before this runs. */
    final long seconds;

    ReleaseRecorderTask(ActivityCamera camera) {
        this.camera = camera;
        this.seconds = Math.max(1, camera.recordDuration / 1000);
    }

    @Override
    public void run() {
        if (camera.isFinishing() || camera.videoSize == null) {
            return;
        }
        String url = AppRouter.buildSearchUserUrl(camera.videoPath, camera.videoSize.height, camera.videoSize.width,
                camera.remoteId, String.valueOf(seconds));
        AppRouter.openUrlInActivityWithTransition(url, ActivityVideoPreview.class, TransitionType.NONE);
    }
}
