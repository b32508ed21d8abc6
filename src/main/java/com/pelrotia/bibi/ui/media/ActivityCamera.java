/*
 * Runs a full-screen camera screen with the legacy android.hardware.Camera and MediaRecorder APIs:
 * it shows a live preview, saves still snapshots from preview frames and records short MPEG-4
 * clips. openCamera posts the camera opening to a dedicated HandlerThread, and any work that
 * touches views is sent back with runOnUiThread. A touch on the shutter goes through
 * onTouchRecord. While idle, it may turn on the torch and autofocus. While recording, it either
 * finishes the clip or discards it when the clip is not longer than minRecordTime. Recording state
 * lives in recordState, mediaRecorder, recordStartTime and videoPath, and resetRecording and
 * finishRecording return it to idle through resetAll. The chosen camera facing is stored in global
 * settings under KEY_CAMERA_POSITION, where switchCamera and openCameraDevice both read and write
 * it.
 */
package com.pelrotia.bibi.ui.media;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.media.core.utils.DebugLog;
import com.media.core.utils.DensityUtils;
import com.media.core.utils.FileUtils;
import com.media.core.utils.JsonUtils;
import com.media.core.utils.TransitionType;
import com.i.core.utils.animation.AnimationUtil;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.DataReturnActivity;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.base.c.BusEvent;
import com.pelrotia.bibi.system.PermissionChecker;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.pelrotia.bibi.ui.album.base.AlbumLoader;
import com.pelrotia.bibi.ui.album.base.model.ImageEntity;
import com.pelrotia.bibi.ui.guide.GuideTips;
import com.pelrotia.bibi.ui.media.sticker.StickerTextView;
import com.pelrotia.bibi.view.RecorderProgressView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

/**
 * The screen wake lock is taken in onCreate and again in onResume if onPause dropped it. It is
 * released in onPause and in onDestroy, which null the field so a second release cannot happen.
 */
public class ActivityCamera extends DataReturnActivity {


    /**
     * These three string fields carry FieldMeta labels; the shown code never reads or writes them
     * directly.
     */
    @FieldMeta(label = "KEY_REMOTE_ID")
    String remoteId;
    @FieldMeta(label = "KEY_CHAT_TYPE")
    String chatType;
    @FieldMeta(label = "KEY_STICKER_TEXT")
    String stickerTextValue;


    /**
     * Set on every shutter touch handled by onTouchRecord; the shown code only writes it.
     */
    boolean touchDown;

    CameraPreview cameraPreview;
    RelativeLayout rootLayout = null;

    private RecorderProgressView recorderProgress;

    /**
     * Guards stopCameraPreview, so camera.stopPreview is only called while this flag says a
     * preview is running.
     */
    boolean previewing;
    boolean stopping = false;
    /**
     * Despite the name, this is the torch toggle for the next capture: toggleFlash flips it, and
     * onTouchRecord turns on the torch and autofocuses only when it is true.
     */
    boolean flashEnabled = false;
    /**
     * Must be filled before configureCamera, pickPreviewSize, startRecording or supportsAutoFocus
     * run, since they all read it without a null check.
     */
    Camera.Parameters cameraParameters = null;
    MediaRecorder mediaRecorder;
    Camera camera;
    public Camera.Size videoSize;
    /**
     * The id passed to Camera.open; it stays at -1 when no matching camera is found, and
     * openCameraDevice then falls back to Camera.open() with no id.
     */
    int cameraId = -1;
    int defaultCameraId = -1;
    /**
     * Holds a Camera.CameraInfo facing constant, 0 for back and 1 for front, so the default of 1
     * means front. saveSnapshot compares it with the literal 1.
     */
    int cameraFacing = 1;
    /**
     * One of STATE_IDLE, STATE_PENDING or STATE_RECORDING. startRecording sets RECORDING only
     * after MediaRecorder.start succeeds, and the stop paths set it back to IDLE.
     */
    int recordState = STATE_IDLE;


    // views
    private static final String WAKE_LOCK_TAG = "RecordActivity";
    LinearLayout tipsLayout;
    StickerTextView stickerText;
    TextView durationText;
    ImageView filterButton;
    ImageView switchCameraButton;
    ImageView photoPreview;
    ImageView hintImage;
    ImageView recordButton;
    ImageView retakeButton;
    ImageView shutterButton;
    ImageView albumButton;
    long recordStartTime = 0;
    long recordDuration = 0;
    private String photoPath = null;
    String videoPath;

    boolean flashOn = false;
    private static final String CAMERA_POSITION_KEY = "KEY_CAMERA_POSITION";
    /**
     * Defaults only; configureCamera overwrites them with the chosen preview size.
     */
    int previewWidth = 768;
    int previewHeight = 432;
    /**
     * Both limits are in milliseconds: maxRecordTime is handed to the progress view, and a clip
     * must last strictly longer than minRecordTime to be kept.
     */
    int maxRecordTime = 10000;
    private int minRecordTime = 1000;
    /**
     * Set when a shutter touch starts while idle without autofocus, and cleared in onResume, so a
     * stale touch is not carried over a pause.
     */
    boolean touchPending = false;
    /**
     * Acts as a busy flag for switchCamera, which does nothing while it is true and sets it to
     * true before reopening. Repeated switch taps are therefore ignored until the flag is cleared.
     */
    boolean cameraReady = true;
    private PowerManager.WakeLock wakeLock;
    private static final String THREAD_NAME = "CAMERA_THREAD_NAME";
    static final int STATE_IDLE = 0;

    private static final int STATE_PENDING = 1;
    private static final int STATE_RECORDING = 2;
    private int displayRotation;
    private View.OnTouchListener focusTouchListener;
    private View.OnTouchListener tapListener;
    private Handler cameraHandler;
    /**
     * While false, dispatchTouchEvent drops every touch on the whole window. It starts false, so
     * nothing is tappable until it is enabled.
     */
    boolean touchEnabled = false;
    private HandlerThread cameraThread;
    /**
     * A java.util.Timer runs its tasks on its own background thread, not on the UI thread.
     */
    Timer timer;
    private Camera.Size recordSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen flags are applied before super.onCreate and setContentView so the first
        // layout already covers the status bar area.
        setFullScreenFlags();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_camera);
        PowerManager powerManager = ((PowerManager) getSystemService(Context.POWER_SERVICE));
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on and bright while recording; it is acquired
        // here and later released and nulled in onPause or onDestroy.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, WAKE_LOCK_TAG);
        wakeLock.acquire();

        initViews();
        initListeners();

        // Runs last, after the views and listeners exist, because the AudioTestErrorListener it
        // installs is given this activity.
        testAudioRecorder();
    }

    final void bringProgressToFront() {
        recorderProgress.bringToFront();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fullscreen flags are applied again whenever focus returns, since dialogs or the system
        // bars can clear them while the window is unfocused.
        if (hasFocus) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setFullScreenFlags();
        }
    }

    /**
     * Enables or disables all five action buttons together, so the user cannot switch camera, open
     * the album or start another capture mid-operation.
     */
    final void setButtonsEnabled(boolean enabled) {
        recordButton.setEnabled(enabled);
        albumButton.setEnabled(enabled);
        shutterButton.setEnabled(enabled);
        retakeButton.setEnabled(enabled);
        switchCameraButton.setEnabled(enabled);
    }

    /**
     * Marks the start time, posts CameraShowRunnable to the UI thread and starts the progress
     * view. A Timer then runs CameraTimerTask once per second, first at 1000 ms, on the Timer's
     * thread.
     */
    private void startDurationUpdate() {
        recordStartTime = System.currentTimeMillis();
        runOnUiThread(new CameraShowRunnable(ActivityCamera.this));

        recorderProgress.setCurrentState(RecorderProgressView.State.START);

        timer = new Timer();
        CameraTimerTask recordTimerTask = new CameraTimerTask(this);
        timer.schedule(recordTimerTask, 1000, 1000);
    }

    /**
     * Safe to call more than once: the timer is cancelled and nulled only if present, and the
     * progress view is reset every time. onDestroy relies on this through cleanupTimer.
     */
    final void stopDurationUpdate() {
        runOnUiThread(new RecordStopUiTask(this));
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        recorderProgress.setCurrentState(RecorderProgressView.State.RESET);
    }

    private void initViews() {
        photoPreview = (ImageView) findViewById(R.id.photo_preview);
        shutterButton = (ImageView) findViewById(R.id.BtnCapture);
        retakeButton = (ImageView) findViewById(R.id.re_capture);
        recordButton = (ImageView) findViewById(R.id.btb_record);
        albumButton = (ImageView) findViewById(R.id.content);
        switchCameraButton = (ImageView) findViewById(R.id.btn_camera);
        hintImage = (ImageView) findViewById(R.id.hint_ic);
        recorderProgress = (RecorderProgressView) findViewById(R.id.record_progress);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        durationText = (TextView) findViewById(R.id.duration_tv);
        stickerText = (StickerTextView) findViewById(R.id.sticker_text);
        tipsLayout = (LinearLayout) findViewById(R.id.tips_layout);
        filterButton = (ImageView) findViewById(R.id.btn_filter);
        // The progress view gets the same 10000 ms limit that the recording logic uses.
        recorderProgress.maxRecorderTime = maxRecordTime;
        // Half alpha is the "torch off" look; toggleFlash switches between 0.5 and 1 together with
        // flashEnabled.
        recordButton.setAlpha(0.5f);
        bringProgressToFront();
        // The shutter stays disabled until other code re-enables it after the camera is ready.
        shutterButton.setEnabled(false);

        // Shows the thumbnail of the first image returned by AlbumLoader on the album button; the
        // button keeps its layout image when the list is empty.
        List<ImageEntity> imageList = new AlbumLoader(this).loadCameraImages();
        if (imageList.size() > 0) {
            ImageEntity image = imageList.get(0);
            Bitmap bitmap = image.getMiniThumbnail(this);
            albumButton.setImageBitmap(bitmap);
        }
    }

    public void initListeners() {
        retakeButton.setOnClickListener(new RetakeClickListener(this));
        recordButton.setOnClickListener(new RecordClickListener(this));
        albumButton.setOnClickListener(new AlbumClickListener(this));
        // getTouchListener stores the listener in focusTouchListener as a side effect. Its return
        // value is ignored, so this call must come before setOnTouchListener, or the shutter would
        // get a null listener.
        getTouchListener(new WeakReference<View>(shutterButton));
        shutterButton.setOnTouchListener(focusTouchListener);
        switchCameraButton.setOnClickListener(new SwitchCameraClickListener(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super marks the event as not consumed, so no view inside
        // the activity sees it.
        if (!touchEnabled) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause releases and nulls the wake lock, so it is recreated here. On the first resume
        // it still exists from onCreate and is not acquired twice.
        if (wakeLock == null) {
            PowerManager powerManager = ((PowerManager) getSystemService(Context.POWER_SERVICE));
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, WAKE_LOCK_TAG);
            wakeLock.acquire();
        }

        touchPending = false;
        // Every resume reopens the camera on the camera thread, because onPause tears down the
        // preview view.
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The preview view is removed and dropped so that onResume's openCamera builds a fresh one
        // against the reopened camera.
        if (cameraPreview != null) {
            cameraPreview.stopPreview();
            rootLayout.removeView(cameraPreview);
            cameraPreview = null;
        }
        if (photoPreview != null) {

        }
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cleanupTimer then cancels the duration timer and resets the progress view before the
        // recorder and thread are shut down.
        stopping = false;
        cleanupTimer();

        if (cameraPreview != null) {
            cameraPreview.stopPreview();
            rootLayout.removeView(cameraPreview);
        }
        cameraPreview = null;

        camera = null;
        // Listeners are detached first so stopping the recorder cannot trigger callbacks into a
        // destroyed activity. stop is wrapped because MediaRecorder throws when it was not
        // recording, and release still runs either way.
        if (mediaRecorder != null) {
            mediaRecorder.setOnInfoListener(null);
            mediaRecorder.setOnErrorListener(null);
            try {
                mediaRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (cameraThread != null) {
            // Quitting ends the camera thread's looper; any tasks still queued on cameraHandler
            // are dropped.
            cameraThread.quit();
            cameraThread = null;
        }
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }


    /**
     * Only flips the flag and the record button's alpha; the torch itself is switched on later in
     * onTouchRecord when this flag is true.
     */
    public void toggleFlash() {
        recordButton.clearAnimation();
        if (!flashEnabled) {
            flashEnabled = true;
            recordButton.setAlpha(1f);
        } else {
            flashEnabled = false;
            recordButton.setAlpha(0.5f);
        }
    }


    public void switchCamera() {
        if (cameraReady) {
            return;
        }
        if (cameraPreview != null) cameraPreview.stopPreview();
        cameraReady = true;
        rootLayout.removeView(cameraPreview);
        // -1000 is the "never stored" default. With no stored value, the current facing is
        // flipped. Otherwise the stored facing is flipped, e.g. stored 0 (back) gives 1 (front),
        // which is saved and then read back by openCameraDevice.
        int position = SettingsManager.getInstance().globalSettings.getInt(CAMERA_POSITION_KEY, -1000);
        if(position == -1000){
            cameraFacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        }else {
            cameraFacing = position == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        SettingsManager.getInstance().globalSettings.putInt(CAMERA_POSITION_KEY, cameraFacing);
        openCamera();
    }


    private boolean hasPermissions() {
        PackageManager pm = getPackageManager();

        // Checks both permissions against the package name passed in; openCamera uses
        // PermissionChecker instead.
        int hasPerm3 = pm.checkPermission(Manifest.permission.RECORD_AUDIO, "com.pelrotia.bibi");
        int hasPerm4 = pm.checkPermission(Manifest.permission.CAMERA, "com.pelrotia.bibi");

        return hasPerm3 == PackageManager.PERMISSION_GRANTED && hasPerm4 == PackageManager.PERMISSION_GRANTED;

    }


    private void openCamera() {
        // Without the camera and microphone permissions, the method only shows a short toast
        // asking the user to grant them in settings, and no camera work is queued.
        boolean hasPermission = PermissionChecker.hasPermissions();
        if (!hasPermission) {
            ToastManager.getInstance().show("请先在设置中打开相机以及录音权限", Toast.LENGTH_SHORT);
            return;
        }
        // 初始化相机线程
        if (cameraThread == null || !cameraThread.isAlive()) {
            cameraThread = new HandlerThread(THREAD_NAME);
            cameraThread.start();
        }

        // A new Handler is created on every call, but all of them share the one thread's looper,
        // so open requests still run one after another in posting order.
        cameraHandler = new Handler(cameraThread.getLooper());
        // 打开相机
        cameraHandler.post(new OpenCameraTask(this));
    }

    final void startHintAnimation() {
        hintImage.clearAnimation();
        // The six alpha keyframes are spread evenly over 2200 ms, 440 ms per step: a fade in over
        // 440 ms, a hold at full opacity for 1320 ms, then a fade out over 440 ms.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(hintImage, "alpha", 0f, 1f, 1f, 1f, 1f, 0f);
        animator.setDuration(2200);
        animator.start();
    }

    /**
     * Turns one NV21 preview frame into an upright JPEG at MediaPaths.getPhotoPath. It also shows
     * the image in photoPreview, so it has to run on the UI thread. data must be an NV21 frame of
     * previewWidth by previewHeight, which is 1.5 bytes per pixel; for 1280x720 that is 1382400
     * bytes.
     */
    final String saveSnapshot(byte[] data) {

        final String photoPath = MediaPaths.getPhotoPath(this);

        YuvImage image = new YuvImage(data, ImageFormat.NV21, previewWidth, previewHeight, null);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        FileOutputStream fileOutputStream = null;
        Bitmap bmp = null;
        try {
            File file = new File(photoPath);
            if (!file.exists()) {
                file.createNewFile();
            }
            // A first JPEG pass at quality 100 is decoded back to a Bitmap, because YuvImage
            // cannot be rotated or mirrored directly.
            image.compressToJpeg(new Rect(0, 0, previewWidth, previewHeight), 100, outputStream);
            bmp = BitmapFactory.decodeByteArray(outputStream.toByteArray(), 0, outputStream.toByteArray().length);
            outputStream.close();

            Matrix matrix = new Matrix();
            Bitmap newBitmap = null;
            // The front camera gets a fixed 270 degree rotation followed by a horizontal flip so
            // the saved photo is not mirrored; the back camera uses the same displayRotation given
            // to the preview.
            if (cameraFacing == 1) {
                matrix.setRotate(270);
                matrix.postScale(-1, 1);
                newBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            } else {
                matrix.setRotate(displayRotation);
                newBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            fileOutputStream = new FileOutputStream(photoPath);
            fileOutputStream.write(baos.toByteArray());
            // The field is only updated after the file is fully written, so a failed save leaves
            // any earlier photoPath in place.
            this.photoPath = photoPath;
            photoPreview.setImageBitmap(newBitmap);
            photoPreview.bringToFront();
            photoPreview.setVisibility(View.VISIBLE);
            // Only the intermediate bitmap is recycled; newBitmap stays alive because photoPreview
            // now displays it.
            bmp.recycle();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // If saving fails, this returns null.
        return this.photoPath;
    }

    /**
     * Runs on the camera thread, posted via OpenCameraTask. It returns false when any step throws,
     * including Camera.open failing because the camera is busy or missing.
     */
    final boolean openCameraDevice() {
        try {


            // A stored facing is used both as cameraFacing and as the camera id, which maps back
            // to id 0 and front to id 1.
            int position = SettingsManager.getInstance().globalSettings.getInt(CAMERA_POSITION_KEY, -1000);
            if(position != -1000){
                this.cameraFacing = position;
                cameraId = position;
            }else {
                // With no stored facing, the method looks for a back-facing camera (facing 0).
                // Because the loop does not stop at the first match, the last back camera in id
                // order wins.
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO) {
                    this.cameraFacing = 0;
                    int numberOfCameras = Camera.getNumberOfCameras();
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    for (int i = 0; i < numberOfCameras; i++) {
                        Camera.getCameraInfo(i, cameraInfo);

                if (cameraInfo.facing == cameraFacing) {
                    cameraId = i;
                }
            }
        }
            }
            // Any preview still running on the previous camera object is stopped before a new one
            // is opened.
            stopCameraPreview();
            if (cameraId >= 0) {
                camera = Camera.open(cameraId);
            } else {
                camera = Camera.open();
            }

            // The button updates are posted to the UI thread because this method runs on the
            // camera thread.
            runOnUiThread(new CameraButtonUpdater(this));

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }


    }

    /**
     * Walks the supported picture sizes in list order and stops at the first one whose pixel count
     * is at or below the screen's. With a 1080x1920 screen (2073600 pixels) and sizes [4000x3000,
     * 1920x1080, ...], it returns 4000x3000. When the very first size already fits under the
     * screen, bestSize stays null and the first size is returned.
     */
    private Camera.Size pickPictureSize(int screenWidth, int screenHeight, Camera.Parameters
            cameraParameters) {
        DebugLog.debug("width" + screenWidth + "height" + screenHeight);
        int pixel = screenWidth * screenHeight;

        Camera.Size bestSize = null;
        for (Camera.Size size : cameraParameters.getSupportedPictureSizes()) {
            int currentPixel = size.width * size.height;
            DebugLog.debug("imageSize width" + size.width + " height" + size.height);
            if (currentPixel <= pixel) {
                break;
            }
            bestSize = size;
        }
        DebugLog.debug("first size" + cameraParameters.getSupportedPictureSizes().get(0).width + " : " + cameraParameters.getSupportedPictureSizes().get(0).height);
        if (bestSize == null) bestSize = cameraParameters.getSupportedPictureSizes().get(0);
        return bestSize;

    }

    /**
     * Keeps only the sizes whose height divided by width is within 0.001 of 9/16: 1280x720 and
     * 1920x1080 both give 0.5625, while 800x480 gives 0.6 and is dropped. The match that
     * ResolutionComparator ranks first for 1280x720 is returned. With no 16:9 match, the method
     * falls back to the first entry after the AspectRatioComparator sort.
     */
    final Camera.Size pickPreviewSize(Camera.Parameters cameraParameters) {

        int rate = 1280;
        // height / width of a 16:9 size
        float screenProp = 9f / 16f;
        List<Camera.Size> supportedPreviewSizes = MediaPaths.getSupportedPreviewSizes(cameraParameters);
        // Sorts the list returned by MediaPaths in place, so that list's order changes after this
        // call.
        Collections.sort(supportedPreviewSizes, new AspectRatioComparator(screenProp));
        List<Camera.Size> resultList = new ArrayList<>();
        for (Camera.Size cameraSize : supportedPreviewSizes) {
            float previewProp = (float) cameraSize.height / (float) cameraSize.width;
            DebugLog.debug("sizeScale" + previewProp + "width" + cameraSize.width + ":" + cameraSize.height);
            if (Math.abs(screenProp - previewProp) < 0.001) {
                resultList.add(cameraSize);
            }
        }
        Camera.Size result;
        if (resultList.size() > 0) {
            Collections.sort(resultList, new ResolutionComparator(rate, 720));
            for (Camera.Size cameraSize : supportedPreviewSizes) {
                DebugLog.debug("cameraSize" + cameraSize.width + ":" + cameraSize.height);
            }
            result = resultList.get(0);
        } else {
            result = supportedPreviewSizes.get(0);
        }
        DebugLog.debug("result width" + result.width);
        DebugLog.debug("result height" + result.height);
        return result;
    }


    /**
     * Records and immediately stops a short AMR clip from the microphone to exercise the audio
     * input once at startup. Any failing step is only logged, and release in finally frees the
     * recorder on every path.
     */
    private void testAudioRecorder() {
        MediaRecorder recorder = null;
        try {
            File recordTest = new File(MediaPaths.getAudioTestPath(this));
            recorder = new MediaRecorder();
            recorder.setOnErrorListener(new AudioTestErrorListener(this));
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordTest.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recorder.stop();
            FileUtils.deleteFile(recordTest);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (recorder != null) {
                recorder.release();
            }
        }
    }

    /**
     * 开始录制
     */
    private void startRecording() {
        // Does nothing until a camera has been opened.
        if (camera == null) {
            return;
        }

        // A leftover recorder from an earlier take is released before a new one is built. stop is
        // wrapped because it throws when nothing was recorded.
        if (mediaRecorder != null) {
            mediaRecorder.setOnInfoListener(null);
            mediaRecorder.setOnErrorListener(null);
            try {
                mediaRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }

        videoPath = MediaPaths.getVideoPath(this);
        DebugLog.debug("strVideoPath" + videoPath);
        // The camera must be unlocked before MediaRecorder.setCamera so the recorder can take it
        // over; the catch block locks it again on failure.
        camera.unlock();
        // 初始化MediaRecorder
        try {

            mediaRecorder = new MediaRecorder();

            mediaRecorder.setCamera(camera);

            // MediaRecorder requires this order: sources, then output format, then encoders and
            // output file, then prepare and start. Reordering these calls makes the recorder
            // throw.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

            DebugLog.debug("strVideoPath" + videoPath);

            // The orientation hint mirrors saveSnapshot: 270 degrees for the front camera and the
            // preview's displayRotation for the back one, so players show the clip upright.
            if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                DebugLog.debug("record front camera");
                mediaRecorder.setOrientationHint(270);
            } else {
                DebugLog.debug("record back camera");
                mediaRecorder.setOrientationHint(displayRotation);
            }
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setOutputFile(videoPath);


            // The video size is chosen with the same 16:9 rule used for the preview, so recording
            // keeps the preview's aspect ratio.
            Camera.Size previewSize = pickPreviewSize(cameraParameters);
            videoSize = previewSize;
            recordSize = previewSize;
            DebugLog.debug("width" + previewSize.width + "height" + previewSize.height);
            recordStartTime = System.currentTimeMillis();

            final RecordProfile profile = new RecordProfile();

            mediaRecorder.setVideoEncodingBitRate(profile.getVideoBitRate());
            mediaRecorder.setAudioEncodingBitRate(profile.getAudioBitRate());
            mediaRecorder.setVideoSize(previewSize.width, previewSize.height);

            // Requires cameraPreview to exist; if it was already removed, the exception lands in
            // the catch block and the take fails.
            mediaRecorder.setPreviewDisplay(cameraPreview.holder.getSurface());
            mediaRecorder.setOnErrorListener(new RecorderErrorListener(this));
            mediaRecorder.setOnInfoListener(new RecorderInfoListener(this));
            DebugLog.debug("start record");
            mediaRecorder.prepare();
            mediaRecorder.start();

            // recordState becomes RECORDING only after start succeeds, so a failed prepare or
            // start leaves it unchanged.
            startDurationUpdate();
            recordState = STATE_RECORDING;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure, the half-built recorder is released and the camera is locked back to
            // this app; a short toast then reports that recording failed.
            if (mediaRecorder != null) {
                mediaRecorder.setOnInfoListener(null);
                mediaRecorder.setOnErrorListener(null);
                mediaRecorder.release();
                mediaRecorder = null;
            }
            try {
                camera.lock();
            } catch (Exception lockError) {
                lockError.printStackTrace();
            }
            ToastManager.getInstance().show("录制失败");
        }
    }

    public void beginRecording() {
        startRecording();

    }

    public void stopCameraPreview() {
        if (previewing && camera != null) {
            previewing = false;
            camera.stopPreview();
        }
    }

    /**
     * initcamera
     */
    final void configureCamera() {
        // If no camera is open, only a toast saying the camera could not be connected is shown and
        // nothing is configured.
        if (camera == null) {
            ToastManager.getInstance().show("无法链接相机");
            return;
        }
        int screenWidth = DensityUtils.getScreenWidth(this);
        int screenHeight = DensityUtils.getScreenHeight(this);
        // The preview size chosen here also becomes previewWidth and previewHeight, which
        // saveSnapshot uses to decode NV21 frames, so both must stay in step.
        Camera.Size videoSize = pickPreviewSize(cameraParameters);
        if (videoSize != null) {
            previewWidth = videoSize.width;
            previewHeight = videoSize.height;

        }
        this.videoSize = videoSize;
        Camera.Size pictureSize = pickPictureSize(screenWidth, screenHeight, cameraParameters);

        cameraParameters.setPreviewSize(videoSize.width, videoSize.height);
        cameraParameters.setPictureSize(pictureSize.width, pictureSize.height);

        List<int[]> rangeList = cameraParameters.getSupportedPreviewFpsRange();

        // The platform orders supported fps ranges from small to large, so the last entry has the
        // highest maximum frame rate.
        int[] maxRange = rangeList.get(rangeList.size() - 1);
        DebugLog.debug("max rangeList" + JsonUtils.getInstance().toJson(rangeList));

        cameraParameters.setPreviewFpsRange(maxRange[0], maxRange[1]);

        // displayRotation is computed once per configuration and reused by saveSnapshot and
        // startRecording for the back camera.
        displayRotation = MediaPaths.getDisplayOrientation(this, cameraId);
        camera.setDisplayOrientation(displayRotation);
        List<String> mFocusModes = cameraParameters.getSupportedFocusModes();

        if (mFocusModes != null) {
            // The listed device models get continuous-picture focus when they support it. Other
            // devices try continuous-video focus, then fall back to fixed focus, which
            // setFocusMode applies only if supported.
            if ((Build.MODEL.startsWith("GT-I950") ||
                    Build.MODEL.endsWith("SCH-I959") || Build.MODEL.endsWith("MEIZU MX3")) &&
                    mFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                setFocusMode(mFocusModes, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

            } else if (mFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                setFocusMode(mFocusModes, Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);

            } else {
                setFocusMode(mFocusModes, Camera.Parameters.FOCUS_MODE_FIXED);
            }

        }


        // All parameter changes are staged on cameraParameters and applied in this single call.
        camera.setParameters(cameraParameters);


    }

    private void setFocusMode(List<String> focusModeList, String mode) {
        if (focusModeList.contains(mode)) {
            cameraParameters.setFocusMode(mode);
        }
    }


    /**
     * 失败重录
     */
    final void resetRecording() {
        // While PENDING, the stop is retried after 1000 ms through RetryStopTask instead of
        // tearing down a recorder that is still starting.
        if (recordState == STATE_PENDING) {
            new Handler().postDelayed(new RetryStopTask(this), 1000);
        } else {

            recordState = STATE_IDLE;
            stopDurationUpdate();
            if (mediaRecorder != null) {
                try {
                    mediaRecorder.setOnErrorListener(null);
                    mediaRecorder.setOnInfoListener(null);
                    mediaRecorder.setPreviewDisplay(null);
                    // stop throws when no valid data was recorded. In that case the partial file
                    // at videoPath is deleted and the recorder is still released.
                    mediaRecorder.stop();
                    mediaRecorder.release();
                    mediaRecorder = null;
                } catch (Exception e) {
                    FileUtils.deletePath(videoPath);
                    e.printStackTrace();
                    mediaRecorder.release();
                    mediaRecorder = null;
                }

            }

            // After the reset, the preview is removed and the camera reopened, so the user gets a
            // fresh preview ready for the next take.
            resetAll();
            if (cameraPreview != null) {
                cameraPreview.stopPreview();
                rootLayout.removeView(cameraPreview);
                cameraPreview = null;
            }
            // openCamera reuses the camera thread while it is alive.
            openCamera();
        }
    }

    final void resetViews() {
        // Always posted to the UI thread, so resetAll can be called from the timer or camera
        // threads.
        runOnUiThread(new ResetViewsTask(this));
    }

    private void resetRecordState() {
        recordDuration = 0;
        stopping = false;
        recordStartTime = 0;
    }

    private void resetAll() {
        resetRecordState();
        resetViews();
    }



    /**
     * Switches to torch mode only when it is not already active and the camera lists it. A null
     * camera, null parameters or no flash modes make it return quietly.
     */
    public static void openTorch(Camera mCamera) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters == null) {
            return;
        }
        List<String> flashModes = parameters.getSupportedFlashModes();

        // Check if camera flash exists
        if (flashModes == null) {
            return;
        }
        String flashMode = parameters.getFlashMode();

        if (!Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
            // Turn on the flash
            if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(parameters);
                DebugLog.debug("open torch");
            }
        }
    }

    /**
     * The mirror of openTorch: it sets FLASH_MODE_OFF only when flash modes exist, the current
     * mode is not already off, and off is supported.
     */
    public static void closeTorch(Camera mCamera) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters == null) {
            return;
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        String flashMode = parameters.getFlashMode();
        // Check if camera flash exists
        if (flashModes == null) {
            return;
        }
        if (!Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
            // Turn off the flash
            if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(parameters);
                DebugLog.debug("close torch");
            }
        }
    }

    /**
     * Treats a camera as having flash when its current flash mode is neither null nor empty;
     * getFlashMode returns null on cameras without flash.
     */
    public static boolean isFlashSupported(Camera mCamera) {
        if (mCamera == null) {
            return false;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters == null) {
            return false;
        }
        parameters.getSupportedFlashModes();

        String flashMode = parameters.getFlashMode();
        if (TextUtils.isEmpty(flashMode)) {
            return false;
        }

        return true;
    }

    private void cleanupTimer() {
        stopDurationUpdate();
    }

    final void finishRecording() {
        if (recordState == STATE_PENDING) {
            // Like resetRecording, a PENDING state defers the stop by 1000 ms through
            // RetryFinishTask.
            new Handler().postDelayed(new RetryFinishTask(this), 1000);
        } else {

            recordState = STATE_IDLE;
            stopDurationUpdate();

            // The duration is measured from recordStartTime, which startRecording sets and
            // startDurationUpdate sets again just after the recorder starts.
            recordDuration = System.currentTimeMillis() - recordStartTime;

            if (mediaRecorder != null) {
                mediaRecorder.setOnErrorListener(null);
                mediaRecorder.setOnInfoListener(null);
                mediaRecorder.setPreviewDisplay(null);
                try {
                    mediaRecorder.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mediaRecorder.release();
                mediaRecorder = null;
                // ReleaseRecorderTask runs 300 ms after the recorder is stopped and released, on
                // the thread that called this method, which needs a Looper for the Handler.
                new Handler().postDelayed(new ReleaseRecorderTask(this), 300);
            }
            resetAll();
        }
    }

    /**
     * Creates the focus listener at most once and stores it in focusTouchListener. Later calls
     * return the same instance, even if given a different button reference.
     */
    private View.OnTouchListener getTouchListener(final WeakReference<View> btn) {
        if (focusTouchListener == null) focusTouchListener = new FocusTouchListener(this, btn);
        return focusTouchListener;
    }

    final void onTouchRecord(WeakReference<View> btn) {
        touchDown = true;

        // While idle with flash on, the buttons are locked, the torch is lit and autofocus is
        // started when the "auto" mode exists. Otherwise touchPending is set. TouchReleaseTask
        // runs after 2000 ms on a new Timer thread.
        if (recordState == STATE_IDLE) {
            DebugLog.debug("cameraTouch touch record not start");
            if (flashEnabled) {
                btn.get().setEnabled(false);
                openTorch(camera);
                setButtonsEnabled(false);
                if (supportsAutoFocus(cameraParameters)) {
                    camera.autoFocus(new AutoFocusCallback(this));
                } else {
                    touchPending = true;
                }
                TouchReleaseTask timerTask = new TouchReleaseTask(this);
                new Timer().schedule(timerTask, 2000);
            } else {
                touchPending = true;
            }


        } else {
            DebugLog.debug("cameraTouch touch record start");
            stopDurationUpdate();
            recordDuration = System.currentTimeMillis() - recordStartTime;
            // Strictly longer than minRecordTime is kept. For example, a clip released at 800 ms
            // or exactly 1000 ms is discarded with a "too short" toast, and its file is deleted
            // after resetRecording.
            if (recordDuration > minRecordTime) {

                finishRecording();
            } else {
                btn.get().setEnabled(false);
                ToastManager.getInstance().show("录制时间太短");
                resetRecording();
                FileUtils.deleteFile(new File(videoPath));
                btn.get().setEnabled(true);
            }
        }
        btn.get().setAlpha(1f);

        if (btn.get() != null) btn.get().setSelected(false);
    }

    public long getVideoFileSize() {
        // Returns the size of the file at videoPath, so it only makes sense once startRecording
        // has set that path.
        return FileUtils.getFileSize(new File(videoPath), (FileFilter) null);

    }

    /**
     * Builds the tap listener lazily and returns the same instance on every call.
     */
    final View.OnTouchListener getTapListener() {
        if (tapListener == null) {
            tapListener = new TapTouchListener(this);
        }
        return tapListener;

    }

    /**
     * Scans the focus modes for the exact string "fixed" and returns false once the list is
     * exhausted; the mode list must not be null.
     */
    public boolean supportsFixedFocus(Camera.Parameters parameters) {
        List focusModes = parameters.getSupportedFocusModes();
        Iterator iterator = focusModes.iterator();

        String s;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            s = (String) iterator.next();
            DebugLog.debug("isSupportAutoFocus" + s);
        } while (!s.equals("fixed"));

        return true;
    }

    /**
     * The same scan as supportsFixedFocus but for "auto". onTouchRecord uses the result to decide
     * between camera.autoFocus and setting touchPending.
     */
    public boolean supportsAutoFocus(Camera.Parameters parameters) {
        List focusModes = parameters.getSupportedFocusModes();
        Iterator iterator = focusModes.iterator();

        String s;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            s = (String) iterator.next();
            DebugLog.debug("isSupportAutoFocus" + s);
        } while (!s.equals("auto"));

        return true;
    }
    @Override
    public void onEventMainThread(BusEvent event) {
        super.onEventMainThread(event);
        if (isFinishing()) {
            return;
        }

        // A bus event of type 3 closes this screen with no transition; the check is skipped once
        // the activity is already finishing.
        if (event.getType() == 3) {
            finishWithAnimation(TransitionType.NONE);
        }
    }

    final void showCameraTips() {
        boolean isShow = SettingsManager.getInstance().getAccountSettings().getBoolean
                ("TIPS_SHOW_CAMERA_BTN", false);

        // The tip is shown only while the account flag TIPS_SHOW_CAMERA_BTN is false and the guide
        // is open, and guide step 9 is then marked finished.
        if (!isShow && GuideTips.isGuideOpen()) {
            tipsLayout.setVisibility(View.VISIBLE);
            AnimationUtil.bumpOutView(tipsLayout);
            GuideTips.finishStep(9);
        }
    }

    final void hideCameraTips() {
        boolean isShowed = SettingsManager.getInstance().getAccountSettings().getBoolean("TIPS_SHOW_CAMERA_BTN", false);
        // Sets TIPS_SHOW_CAMERA_BTN to true the first time the tip is hidden. Later calls do
        // nothing, and showCameraTips stops showing the tip for this account.
        if (!isShowed) {
            SettingsManager.getInstance().getAccountSettings().putBoolean("TIPS_SHOW_CAMERA_BTN",
                    true);
            AnimationUtil.hiddenAlphaAnimation(tipsLayout);
        }
    }

}
