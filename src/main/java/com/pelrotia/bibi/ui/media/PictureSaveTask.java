/*
 * Runs on the UI thread after a tap captures a preview frame. It saves the frame through the
 * camera activity and opens the image preview screen with no transition, passing the saved result,
 * a source key, the chat target and any sticker text.
 */
package com.pelrotia.bibi.ui.media;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;

class PictureSaveTask implements Runnable {
    final CameraPreview preview;
    final byte[] pictureData;

    PictureSaveTask(CameraPreview preview, byte[] data) {
        this.preview = preview;
        this.pictureData = data;
    }

    @Override
    public void run() {
        AppRouter.openUrlInActivityWithTransition(AppRouter.buildImageEditUrl(
                preview.camera.saveSnapshot(pictureData),
                "KEY_FROM_PIC_CAM",
                preview.camera.remoteId, preview.camera.chatType,
                preview.camera.stickerTextValue
        ), ActivityImagePreview.class, TransitionType.NONE);
    }
}
