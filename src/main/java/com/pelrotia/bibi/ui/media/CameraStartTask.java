/*
 * Runs on the camera activity after an attempt to open the camera and either builds the preview
 * screen or reports failure. On success with an open camera it clears the root layout, creates a
 * CameraPreview, sizes it to the screen width and the preview aspect ratio, lays a spacer over it,
 * wires the tap listener and shows the hints and any sticker text. Otherwise it shows an error
 * dialog whose two buttons both close the camera activity.
 */
package com.pelrotia.bibi.ui.media;

import com.pelrotia.bibi.R;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.media.core.utils.DensityUtils;

import me.drakeet.materialdialog.MaterialDialog;

class CameraStartTask implements Runnable {
    /**
     * Result of the open attempt; even when true, a null camera still leads to the error dialog.
     */
    final boolean success;

    final OpenCameraTask host;

    CameraStartTask(OpenCameraTask host, boolean success) {
        super();
        this.host = host;
        this.success = success;
    }

    @Override
    public void run() {
        if (success && host.camera.camera != null) {
            if (null != host.camera.rootLayout
                    && host.camera.rootLayout.getChildCount() > 0) {
                host.camera.rootLayout.removeAllViews();
            }
            host.camera.cameraPreview = new CameraPreview(host.camera, host.camera);

            host.camera.photoPreview.setImageBitmap(null);
            host.camera.photoPreview.setVisibility(View.GONE);
            host.camera.cameraReady = false;
            int width = DensityUtils.getScreenWidth(host.camera);
            // Keeps the preview aspect ratio across the full screen width; for example width 1080
            // with a 1200 by 600 preview gives 1080 * 2.0 = 2160.
            int surfaceHeight = (int) (width * ((float) host.camera.previewWidth / host.camera.previewHeight));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    width, surfaceHeight);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            // Full-size spacer whose top margin equals the screen width; it is added after the
            // preview, so it is drawn over the preview below a width-sized square.
            RelativeLayout.LayoutParams spae = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            spae.topMargin = width;
            View view = new View(host.camera);
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);
            host.camera.rootLayout
                    .addView(host.camera.cameraPreview, params);
            host.camera.rootLayout.addView(view, spae);
            // Called after both views are added, so the progress view ends up on top of them.
            host.camera.bringProgressToFront();
            host.camera.cameraPreview.setOnTouchListener(host.camera.getTapListener());
            // The hint image is selected for the back camera and unselected for the front one.
            if (host.camera.cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                host.camera.hintImage.setSelected(false);
            } else {
                host.camera.hintImage.setSelected(true);
            }
            host.camera.hintImage.setVisibility(View.VISIBLE);
            host.camera.startHintAnimation();
            host.camera.showCameraTips();
            if (!TextUtils.isEmpty(host.camera.stickerTextValue)) {
                host.camera.stickerText.setVisibility(View.VISIBLE);
                host.camera.stickerText.setTextContent(host.camera.stickerTextValue);
            }
        } else {
            final MaterialDialog dialog = new MaterialDialog(host.camera);
            dialog.setTitle("提示");
            dialog.setMessage("相机初始化失败,请尝试检查设置中音频录制,相机,文件存取等权限是否打开");
            dialog.setCanceledOnTouchOutside(true);
            // Both buttons finish the camera activity and dismiss the dialog.
            dialog.setPositiveButton(R.string.confirm,
                    new CameraErrorOkListener(this, dialog));
            dialog.setNegativeButton(R.string.cancel,
                    new CameraErrorCancelListener(this, dialog));
            dialog.show();
        }
    }
}
