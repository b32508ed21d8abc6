/*
 * Plays back a freshly recorded video full screen and lets the user send or discard it. onCreate
 * checks the file at videoPath and sizes the video view to the screen width and the recorded
 * aspect ratio. If the file is missing or empty, it shows a recording-permission hint dialog
 * instead. Playback starts on first window focus and stops in onDestroy. send either routes to the
 * recipient picker or returns a VideoPreviewInfo to the caller, depending on whether remoteId is
 * set.
 */
package com.pelrotia.bibi.ui.media;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.media.core.utils.DensityUtils;
import com.media.core.utils.FileUtils;
import com.media.core.utils.StringUtil;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.DataReturnActivity;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.view.CustomVideoView;

import me.drakeet.materialdialog.MaterialDialog;

import java.io.File;
import java.io.FileFilter;

/**
 * 视频预览Activity
 */
public class ActivityVideoPreview extends DataReturnActivity {

  /**
   * Passed to AppRouter.buildSelectFriendUrl as its last argument when send opens the recipient
   * picker.
   */
  public static final String TYPE_VIDEO = "KEY_FROM_VIDEO";

  /**
   * 视频宽
   */
  @FieldMeta(label="KEY_VIDEO_WIDTH")
  String videoWidth;

  /**
   * 视频高
   */
  @FieldMeta(label="KEY_VIDEO_HEIGHT")
  String videoHeight;

  /**
   * 视频文件路径
   */
  @FieldMeta(label="KEY_VIDEO_PATH")
  String videoPath;

  /**
   * 视频长度
   */
  @FieldMeta(label="KEY_VIDEO_LENGTH")
  String videoLength;

  /**
   * 服务器ID
   */
  @FieldMeta(label="KEY_REMOTE_ID")
  String remoteId;

  @Bind(R.id.videoView)
  CustomVideoView videoView;

  @OnClick(R.id.send)
  public void send() {
    // With no remoteId the video goes to the recipient picker. With one, the id, path and length
    // go back to the caller as a JSON result instead.
    if (TextUtils.isEmpty(this.remoteId)) {
      String url = AppRouter.buildSelectFriendUrl(this.videoPath, false, this.videoLength, TYPE_VIDEO);
      AppRouter.openUrlInActivityWithTransition(url, ActivitySelectGroupMessageUser.class, TransitionType.PUSH_IN);
    } else {
      VideoPreviewInfo previewInfo = new VideoPreviewInfo(this, this.remoteId, this.videoPath, this.videoLength);
      returnResult(previewInfo.toJson(), VideoPreviewInfo.class);
      finishWithAnimation(TransitionType.GROW_FADE);
    }
  }

  @OnClick(R.id.cancel)
  public void cancel() {
    // Cancel discards the recording by deleting its file before closing.
    FileUtils.deleteFile(videoPath);
    finishWithAnimation(TransitionType.GROW_FADE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setFullScreenFlags();
    setContentView(R.layout.activity_video_review);
    ButterKnife.bind(this);
    if (TextUtils.isEmpty(this.videoPath)) {
      finish();
      return;
    }

    int w = 0;
    int h = 0;
    // Only the width is checked, but the height is parsed too, so both must be numeric or parseInt
    // throws.
    if (!StringUtil.isEmpty(videoWidth)) {
      w = Integer.parseInt(videoWidth);
      h = Integer.parseInt(videoHeight);
    }

    if (FileUtils.exists(videoPath) && FileUtils.getFileSize(new File(videoPath), (FileFilter) null) != 0) {
      videoView.mVideoWidth = DensityUtils.getScreenWidth(this);
      videoView.setOnErrorListener(new VideoPreviewErrorListener(this));
      if (w != 0) {
        // The height follows the screen width so the recorded aspect ratio is kept. For example, h
        // 640 and w 480 on a 1080 px wide screen gives 640 * 1080 / 480 = 1440 px. Multiplying
        // first keeps integer rounding to one step.
        videoView.mVideoHeight = h * DensityUtils.getScreenWidth(this) / w;
      }
      try {
        videoView.setVideoURI(Uri.fromFile(new File(videoPath)));
        videoView.setEnabled(true);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      final MaterialDialog dialog = new MaterialDialog(this);
      dialog.setTitle("提示");
      dialog.setMessage("视频录制失败,请尝试检查设置中音频录制权限是否打开");
      dialog.setCanceledOnTouchOutside(true);
      dialog.setPositiveButton(R.string.confirm,
          new VideoPreviewDialogConfirmListener(this, dialog));
      dialog.setNegativeButton(R.string.cancel,
          new VideoPreviewDialogCancelListener(this, dialog));
      dialog.show();
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (hasFocus) {
      setFullScreenFlags();
    }
  }

  @Override
  public void onFirstFocus() {
    super.onFirstFocus();
    // The URI was set in onCreate, so playback only begins here, at the first focus.
    this.videoView.setOnPreparedListener(new VideoPreviewPreparedListener(this));
    this.videoView.start();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    this.videoView.stopPlayback();
  }
}
