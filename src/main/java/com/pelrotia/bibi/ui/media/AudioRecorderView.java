/*
 * Records microphone audio into an AMR-NB file while a press is held and shows the input level as
 * the alpha of four pulsing circles. showRecordingAnimation starts a MediaRecorder, a one-second
 * Timer and an amplitude poll run through a Handler. finishRecording stops them, deletes
 * recordings under 20 ticks and otherwise posts a RecordInfo on the EventBus. It then starts the
 * current ActivityAudioRecorder's reveal at this layout's centre. The gesture listener is added
 * when the view is inflated and removed when recording ends or the view detaches.
 */
package com.pelrotia.bibi.ui.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.media.core.utils.AppUtils;
import com.media.core.utils.DebugLog;
import com.media.core.utils.FileUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.view.ChatSwipeLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.Timer;

/**
 * Hold-to-record voice view. It records AMR-NB from the microphone, pulses four circles with the
 * input level, and posts a RecordInfo when recording ends.
 */
public class AudioRecorderView extends FrameLayout {

  @Bind(R.id.layout_recorder)
  RelativeLayout layoutView;
  @Bind(R.id.recorderTimeView)
  TextView recorderTimeView;
  @Bind(R.id.center_btn)
  TextView centerBtn;
  @Bind(R.id.circleView1)
  ImageView circleView1;
  @Bind(R.id.circleView2)
  ImageView circleView2;
  @Bind(R.id.circleView3)
  ImageView circleView3;
  @Bind(R.id.circleView4)
  ImageView circleView4;
  @Bind(R.id.btnDeleteVoice)
  ImageView btnDeleteVoice;
  int[] targetLocation;
  String remoteId;
  MediaRecorder recorder;
  Rect layoutRect;
  boolean recording;
  Timer timer;
  long startTime;
  long currentTime;
  File outputFile = null;
  /**
   * Recording length in tenths of a second, passed in the RecordInfo.
   */
  int recordedTicks;
  int tickCount;
  /**
   * Once set, finishRecording deletes the file instead of posting it, and the flag stops the
   * warning toast from repeating.
   */
  boolean tooShort = false;
  /**
   * Set after recorder.start() succeeds. finishRecording only releases the recorder and reports
   * when it is true.
   */
  boolean started = false;
  private ChatSwipeLayout.GestureBridge.GestureBridgeListener gestureListener = new RecorderGestureListener(this);

  private final Handler handler = new Handler();

  private Runnable amplitudeRunnable = new ResetRecorderRunnable(this);

  /**
   * Divisor for getMaxAmplitude in updateVolume.
   */
  private int amplitudeScale = 600;

  private int pollIntervalMs = 200;

  public AudioRecorderView(Context context) {
    super(context);
  }

  public AudioRecorderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AudioRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public AudioRecorderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public void setRemoteId(String remoteId) {
    this.remoteId = remoteId;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
    DebugLog.debug("AudioRecorderView onFinishInflate");
    // Registered here and removed in notifyRecorderEnd() or onDetachedFromWindow().
    ChatSwipeLayout.GestureBridge.getInstance().addListener(gestureListener);
    setEnabled(false);
    layoutRect = new Rect();
  }

  public void setTargetLocation(int[] location) {
    targetLocation = location;
  }

  public void showRecordingAnimation() {
    startRecorder();
    // A failed start leaves recorder null through releaseRecorder, so no circles animate.
    if (recorder == null) {
      return;
    }
    animateCircle(circleView1);
    animateCircle(circleView2);
    animateCircle(circleView3);
    animateCircle(circleView4);
  }

  private void animateCircle(View view) {
    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.audio_recorder_animation);
    animation.setInterpolator(new LinearInterpolator());
    view.startAnimation(animation);
    view.setAlpha(0.1f);
  }

  public void finishRecording() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    if (started) {
      releaseRecorder();
      currentTime = System.currentTimeMillis();
      // For example, 1,850 ms elapsed gives 18 ticks, which is under 20 and counts as too short,
      // while 2,300 ms gives 23 and is kept.
      recordedTicks = (int) ((currentTime - startTime) / 100);
      if (timer != null) {
        timer.cancel();
        timer = null;
      }
      if (recordedTicks < 20 && !tooShort) {
        ToastManager.getInstance().show("录制时间太短");
        tooShort = true;
      }
      if (outputFile != null) {
        if (tooShort) {
          FileUtils.deleteFile(outputFile);
        } else {
          RecordInfo recordInfo = new RecordInfo(this, outputFile.getAbsolutePath(), remoteId, recordedTicks);
          EventBus.getDefault().post(recordInfo);
        }
      }
    }
    // This runs whether or not recording started, so the listener is removed and the reveal
    // triggered even after a failed start.
    notifyRecorderEnd();
  }

  private void notifyRecorderEnd() {
    DebugLog.debug("gesturefinishRecord");
    ChatSwipeLayout.GestureBridge.getInstance().removeListener(gestureListener);
    if (AppUtils.getCurrentActivity() instanceof ActivityAudioRecorder) {
      ActivityAudioRecorder recorder = (ActivityAudioRecorder) AppUtils.getCurrentActivity();
      int[] pos = new int[2];
      pos[0] = (int) (layoutView.getX() + layoutView.getWidth() / 2);
      pos[1] = (int) (layoutView.getY() + layoutView.getHeight() / 2);

      DebugLog.debug(pos[0] + ":" + pos[1]);
      // While the activity's reveal is still unfinished, the start is deferred 400 ms to a
      // RecorderLevelsRunnable holding the activity and this position.
      if (!recorder.revealFinished) {
        postDelayed(new RecorderLevelsRunnable(this, recorder, pos), 400);
      } else {
        recorder.startReveal(pos);
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return false;
  }

  /**
   * Intercepting every event while onTouchEvent returns false keeps touches from the child views
   * and lets them fall through to the parent.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return true;
  }

  private void releaseRecorder() {
    recording = false;
    if (recorder != null) {
      recorder.reset();
      recorder.release();
      // Nulling the field makes updateVolume stop polling and lets later calls skip the release.
      recorder = null;
    }
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }

  private void startRecorder() {
    try {
      outputFile = new File(MediaPaths.getAudioFilePath(getContext()));
      recorder = new MediaRecorder();
      // MediaRecorder requires this order: source, output format, encoder, output file, prepare,
      // then start. Otherwise it throws IllegalStateException.
      recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
      recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
      recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
      recorder.setOutputFile(outputFile.getAbsolutePath());
      recorder.prepare();
      recorder.start();
      recording = true;
      // updateVolume reschedules amplitudeRunnable every pollIntervalMs while recording is true.
      updateVolume();
      timer = new Timer();
      tickCount = 0;
      startTime = System.currentTimeMillis();
      started = true;
      timer.schedule(new RecordTimerTask(this), 1000, 1000);
    } catch (IllegalStateException | IOException e) {
      e.printStackTrace();
      // A state or I/O error ends the recording at once.
      releaseRecorder();
      finishRecording();
    }
  }

  final void setBackColorWithDb(float db) {
    setCircleAlpha(0, circleView1, db);
    setCircleAlpha(1, circleView2, db);
    setCircleAlpha(2, circleView3, db);
    setCircleAlpha(3, circleView4, db);
  }

  final void updateVolume() {
    if (recorder != null) {
      // Integer division applies here. An amplitude of 6000 gives ratio 10 and 20 * log10(10) = 20
      // dB. Below 1200 the ratio is 0 or 1, and db stays 0.
      int ratio = recorder.getMaxAmplitude() / amplitudeScale;
      int db = 0;// 分贝
      if (ratio > 1) {
        db = (int) (20 * Math.log10(ratio));

      }
      // A floor of 5 keeps the circles faintly visible in silence: the first circle gets
      // (5/100*1.4 + 0.2) / 4 * 4 = 0.27.
      db = Math.max(db, 5);
      setBackColorWithDb(db);
      System.out.println("分贝值：" + db + "     " + Math.log10(ratio));
      if (recording) {
        handler.postDelayed(amplitudeRunnable, pollIntervalMs);
      }
    }
  }

  private void setCircleAlpha(int index, View view, float db) {
    // The outer circles fade. At 20 dB the base is (0.28 + 0.2) / 4 = 0.12, so the four circles
    // get 0.48, 0.36, 0.24 and 0.12.
    view.setAlpha((float) ((((db / 100 * 1.4) + 0.2)/ 4) * (float)(4 - index)));
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    releaseRecorder();
    ChatSwipeLayout.GestureBridge.getInstance().removeListener(gestureListener);
  }

  private Drawable tintDrawable(Drawable drawable, int color) {
    assert drawable != null;
    // mutate() gives this drawable its own state, so the colour filter leaves other drawables from
    // the same resource unchanged.
    final Drawable wrapped = drawable.mutate();
    wrapped.setColorFilter(color, PorterDuff.Mode.SRC_IN);

    return wrapped;
  }

  final Drawable tintWithPrimaryColor(Drawable drawable) {
    return tintDrawable(drawable, getResources().getColor(R.color.red));
  }

  final Drawable tintWithSecondaryColor(Drawable drawable) {
    return tintDrawable(drawable, getResources().getColor(R.color.light_purple));
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    layoutView.getViewTreeObserver().addOnPreDrawListener(
        new LayoutPreDrawListener(this));
  }
}
