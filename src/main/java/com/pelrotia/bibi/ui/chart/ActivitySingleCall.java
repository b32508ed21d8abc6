/*
 * Runs a one-to-one video call screen. onCreate takes a wake lock and sets up audio routing and
 * receivers. With meetingState 0 it then dials or first fetches the remote account; with
 * meetingState 2 it hands a known call id to CallIdRunnable after 300 ms. The flags isSelfShow and
 * isOtherShow decide in refreshUI which renderers go into the large and small frames and whether
 * the local camera and mic are sent. callId stays -1 until a call exists and is the handle passed
 * to the MtcCall operations. onPause terminates the call and releases media, so leaving the screen
 * ends the call.
 */
package com.pelrotia.bibi.ui.chart;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.i.api.request.juscloud.JusCloudAccountRequest;
import com.media.core.utils.DebugLog;
import com.media.core.utils.DensityUtils;
import com.media.core.utils.TransitionType;
import com.i.core.utils.animation.AnimationUtil;
import com.cyvabex.cloud.lemon.MtcCall;
import com.cyvabex.cloud.lemon.MtcMdm;
import com.cyvabex.cloud.lemon.MtcNumber;
import com.cyvabex.cloud.zmf.Zmf;
import com.cyvabex.cloud.zmf.ZmfAudio;
import com.cyvabex.cloud.zmf.ZmfObserver;
import com.cyvabex.cloud.zmf.ZmfVideo;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.im.MeetingSignalManager;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.account.CallReceiverRegistry;
import com.pelrotia.bibi.system.account.NetworkStatusListener;
import com.pelrotia.bibi.system.bluetooth.BluetoothStateListener;
import com.pelrotia.bibi.system.bluetooth.BluetoothStateMonitor;

import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class ActivitySingleCall extends BaseChatActivity implements ZmfObserver, BluetoothStateListener {
    private static final int STATE_IDLE = 0;

    private static final int STATE_RINGING = 1;

    private static final int STATE_CONNECTING = 2;

    private static final int STATE_ACTIVE = 3;

    /**
     * dialCall posts the outgoing-call timeout task after this delay of 15 seconds.
     */
    private static final int CALL_TIMEOUT_MS = 15000;

    private static final String TAG = "ActivitySingleCall";


    public static final int STATE_NONE = 0;

    public static final int STATE_OUTGOING = 1;

    public static final int STATE_INCOMING = 2;

    public static final int STATE_HANGUP = 3;

    public static final int STATE_BUSY = 4;


    /**
     * Created in initAudioAndReceivers with this activity set as its listener.
     */
    private BluetoothStateMonitor bluetoothManager;

    /**
     * Assigned in initAudioAndReceivers. readBrightness, updateAudioRoute and onPause use it
     * without a null check, so that method has to run first.
     */
    private AudioManager audioManager;

    /**
     * 保存默认通话声音
     */
    private int savedVolume;

    /**
     * Screen-bright lock held while in the foreground: taken in onCreate, released and nulled in
     * onPause, and re-taken in onResume only when null, so the first onResume does not acquire it
     * twice.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * readBrightness copies this and screenHeight from the full-screen frame size, and
     * largeLayoutParams uses them; both are 0 until then.
     */
    private int screenWidth;

    private int screenHeight;

    /**
     * Local camera renderer. It lives in the small frame, or in the large frame in preview-only
     * mode, and releaseVideo sets it back to null.
     */
    private SurfaceView smallRenderView;

    /**
     * Remote video renderer, created by initLargeRender and set back to null by releaseVideo.
     */
    SurfaceView largeRenderView;

    @Bind(R.id.btnMute)
    ImageButton btnMute;


    /**
     * Filled from the intent query in injectQueryParams and parsed there into meetingState.
     */
    @FieldMeta(label = "KEY_VIDEO_MEETING_STATE")
    // 当前会议状态 0 正常 2 对方视频开启
    public String meetingStateText;

    /**
     * Parsed with Integer.parseInt in onCreate when meetingState is 2, so non-numeric text throws
     * NumberFormatException.
     */
    @FieldMeta(label = "KEY_VIDEO_JU_CALL_ID")
    public String juCallId;

    /**
     * 0 makes onCreate place or wait for a call and 2 makes it answer juCallId; any other value
     * leaves both flags false and starts nothing.
     */
    public int meetingState = 0;


    /**
     * When empty, placeOrWaitCall requests an account for the conversation's remote id instead of
     * dialing directly.
     */
    @FieldMeta(label = "KEY_VIDEO_JU_ACCOUNT")
    public String remoteAccount;

    @Bind(R.id.textBigTipDesc)
    TextView textBigTipDesc;

    @Bind(R.id.textBigTipTitle)
    TextView textBigTipTitle;

    @Bind(R.id.textSmallTip)
    TextView textSmallTip;

    @Bind(R.id.viewLarge)
    FrameLayout viewLarge;

    @Bind(R.id.viewSmall)
    FrameLayout viewSmall;

    @Bind(R.id.tvVideostatusDesc)
    TextView tvVideostatusDesc;

    @Bind(R.id.viewContent)
    View viewContent;

    @Bind(R.id.viewLiveingRound)
    View viewLiveingRound;

    @Bind(R.id.viewBigTips)
    View viewBigTips;

    @Bind(R.id.viewVideostatus)
    View viewVideostatus;

    /**
     * Created once by registerNetworkListener and reused on later registrations.
     */
    NetworkStatusListener callStateListener;

    /**
     * cancelAnswerTimeout removes this from the handler when the call id matches.
     */
    Runnable answerTimeoutTask;

    /**
     * Posted by dialCall only while null, so a second dial does not schedule another timeout.
     */
    Runnable callTimeoutTask;

    /**
     * Together with isOtherShow this picks the refreshUI layout: both true gives two-way video,
     * only this one gives a local preview, only isOtherShow gives remote video, and both false
     * finishes the activity.
     */
    boolean isSelfShow = false;

    boolean isOtherShow = false;

    /**
     * 是否静音
     */
    private boolean isMuted = false;

    /**
     * callId
     */
    int callId = -1;

    /**
     * Camera id used by the capture, render and attach calls; switchCamera toggles it between
     * front and back.
     */
    String captureCamera = ZmfVideo.CAPTURE_FRONT;

    /**
     * Registered for ACTION_HEADSET_PLUG in initAudioAndReceivers and unregistered in onDestroy.
     */
    private HeadsetReceiver headsetReceiver = new HeadsetReceiver(this);

    /**
     * Keeps startAudio to one run: onCreate sets it for a new call, and refreshUI checks it before
     * starting audio in the video layouts.
     */
    private boolean audioStarted = false;

    /**
     * Bound to the looper of the thread that constructs the activity; it runs the timeouts and the
     * delayed CallIdRunnable.
     */
    Handler handler = new Handler();

    /**
     * Toggles only the speaker mute on callId and swaps the icon; savedVolume is logged but no
     * stream volume changes.
     */
    @OnClick(R.id.btnMute)
    public void muteClick() {
        DebugLog.debug("jf defSoundSetting:" + savedVolume);
        if (isMuted) {
            btnMute.setImageResource(R.drawable.btn_voice_status);
            isMuted = false;
            MtcCall.Mtc_CallSetSpkMute(callId, false);
            DebugLog.debug("jf defSoundSetting:设置音量：" + savedVolume);
        } else {
            btnMute.setImageResource(R.drawable.btn_voice_status_pressed);
            isMuted = true;
            MtcCall.Mtc_CallSetSpkMute(callId, true);
            DebugLog.debug("jf defSoundSetting:设置音量：静音");
        }
    }

    /**
     * The small frame holds a renderer only in two-way mode; the other layouts empty it, so taps
     * there do nothing.
     */
    @OnClick(R.id.viewSmall)
    public void smallviewClick() {
        if (viewSmall.getChildCount() > 0) {
            switchCamera();
        }
    }

    /**
     * Switches camera only in preview-only mode and only once the local renderer exists.
     */
    public void confirmExit() {
        DebugLog.debug("largeviewClick");
        if (isSelfShow && !isOtherShow) {
            if (smallRenderView != null) {
                switchCamera();
            }
        }
    }

    /**
     * Stops local video. refreshUI then shows remote-only video, or finishes if isOtherShow is
     * false.
     */
    @OnClick(R.id.closeSmall)
    public void closeClick() {
        isSelfShow = false;
        refreshUI();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DebugLog.debug("jf  onNewIntent");
    }

    /**
     * Shows a disconnect toast and closes. The call is ended by onPause as the activity leaves the
     * foreground, not here.
     */
    @Override
    public void onMeetingStarted() {
        DebugLog.debug("jf  流行协议让关视频");
        ToastManager.getInstance().show("对方断开连接", Toast.LENGTH_SHORT);
        finishWithAnimation(TransitionType.NONE);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        DebugLog.debug("jf  onUserLeaveHint");
    }

    /**
     * Sends false through MeetingSignalManager before closing; onPause sends it again.
     */
    final void exitCall() {
        MeetingSignalManager.getInstance().sendMessage(false);
        finishWithAnimation(TransitionType.NONE);

    }

    /**
     * Ignores the requested transition and passes TransitionType.NONE.
     */
    @Override
    public void finishWithAnimation(TransitionType finshType) {
        super.finishWithAnimation(TransitionType.NONE);
    }

    /**
     * refreshUI casts chatFragment to FragmentVideoChatSingle, which holds only because this
     * factory creates that type.
     */
    @Override
    public FragmentChat createChatFragment() {
        FragmentVideoChatSingle chatFragment = FragmentVideoChatSingle.createWithConversation(getConversation());
        chatFragment.setClickListener(new CallButtonClickListener(this));
        chatFragment.setTipsCallback(new CallPromptListener(this, chatFragment));
        return chatFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_call;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * captureCamera is flipped first, so the restart method builds the preview and attaches the
     * new camera.
     */
    private void switchCamera() {
        if (captureCamera.equals(ZmfVideo.CAPTURE_FRONT)) {
            captureCamera = ZmfVideo.CAPTURE_BACK;
            restartCameraBack();
            DebugLog.debug("jf 已经切换到后置摄像头");
        } else {
            captureCamera = ZmfVideo.CAPTURE_FRONT;
            restartCameraFront();
            DebugLog.debug("jf 已经切换到前置摄像头");
        }
    }


    /**
     * Order matters here. initAudioAndReceivers assigns audioManager, which readBrightness reads.
     * readBrightness also sets the screen size before any renderer layout uses it. captureStopAll
     * clears any camera still running before a new capture starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, TAG);
        wakeLock.acquire();
        ZmfVideo.captureStopAll();
        initAudioAndReceivers();
        readBrightness();
        if (meetingState == 0) {
            // 如果提供了account直接使用，否则通过请求juCloudAccount
            audioStarted = true;
            startAudio();
            placeOrWaitCall();
            //设置状态为自己显示
            isSelfShow = true;
            isOtherShow = false;
        } else if (meetingState == 2) { // 标识为 对方开始视频
            isSelfShow = false;
            isOtherShow = true;
            if (!TextUtils.isEmpty(juCallId)) {
                int callId = Integer.parseInt(juCallId);
                handler.postDelayed(new CallIdRunnable(this, callId), 300);
            }
        }
        DebugLog.debug("ActivitySingelChat init" + this);
    }

    /**
     * Reads three values from the intent's data URI, and an absent parameter yields null. For
     * example, ?KEY_VIDEO_MEETING_STATE=2 sets meetingState to 2; without that parameter
     * meetingState stays 0.
     */
    @Override
    public void injectQueryParams() {
        super.injectQueryParams();
        if (getIntent() != null && getIntent().getData() != null) {
            Uri queryUri = getIntent().getData();
            meetingStateText = queryUri.getQueryParameter("KEY_VIDEO_MEETING_STATE");
            if (!TextUtils.isEmpty(meetingStateText))
                meetingState = Integer.parseInt(meetingStateText);
            remoteAccount = queryUri.getQueryParameter("KEY_VIDEO_JU_ACCOUNT");
            juCallId = queryUri.getQueryParameter("KEY_VIDEO_JU_CALL_ID");
        }
    }

    /**
     * Re-acquires the lock that onPause released. On first launch onCreate already holds it, so
     * the null check skips this.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, TAG);
            wakeLock.acquire();
        }
    }

    /**
     * Pausing ends the call. It releases the wake lock, signals false, and restores savedVolume on
     * the voice stream. It then terminates and releases media through writeBrightnessMode, which
     * also finishes, and unregisters the registry's receivers.
     */
    @Override
    protected void onPause() {
        super.onPause();
        DebugLog.debug("jf onPause");
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
        MeetingSignalManager.getInstance().sendMessage(false);
        //jf 退出前恢复音量
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, savedVolume, 0);
        writeBrightnessMode(callId);
        CallReceiverRegistry.getInstance().unregisterAll(getApplicationContext());
    }

    /**
     * With no account it requests one for the remote id and leaves CallIdRequestCallback to
     * continue; otherwise it dials at once.
     */
    private void placeOrWaitCall() {
        showWaitingTips();
        if (TextUtils.isEmpty(remoteAccount)) {
            CallIdRequestCallback callBack = new CallIdRequestCallback(this);
            JusCloudAccountRequest request = new JusCloudAccountRequest(getConversation().getRemoteId());
            request.execute(this, callBack);
        } else {
            dialCall(remoteAccount);
        }
    }

    /**
     * jf 读取通话音量，初始化大窗口尺寸并注册监听
     */
    public void readBrightness() {
        // The icon follows only whether the stored volume is above 0; isMuted is not changed here.
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        if (savedVolume > 0) {
            btnMute.setImageResource(R.drawable.btn_voice_status);
        } else {
            btnMute.setImageResource(R.drawable.btn_voice_status_pressed);
        }
        // The large frame is sized to the full screen, and the same numbers become screenWidth and
        // screenHeight for largeLayoutParams.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewLarge.getLayoutParams();
        params.width = DensityUtils.getScreenWidth(getApplicationContext());
        params.height = DensityUtils.getScreenHeight(getApplicationContext());
        screenHeight = params.height;
        screenWidth = params.width;
        viewLarge.setLayoutParams(params);
        // onDestroy removes this observer.
        Zmf.addObserver(this);
        // onPause calls unregisterAll on the same registry.
        CallReceiverRegistry.getInstance().registerCallReceivers(this, new CallVideoListener(this));
        CallReceiverRegistry.getInstance().registerVideoReceiver(this, new VideoToggleListener(this));
        registerNetworkListener();
    }

    /**
     * Accepts only the first id; once callId is set, later ids are ignored. Answering switches to
     * remote-only video.
     */
    final void onIncomingCallId(int callId) {
        if (this.callId == -1) {
            DebugLog.debug("jf 被叫 写入callId" + callId);
            this.callId = callId;
            answerCall(callId);
            isOtherShow = true;
            isSelfShow = false;
            refreshUI();
        }
    }

    /**
     * Stores the id from Mtc_Call so the later MtcCall operations and the timeout task use it.
     */
    void dialCall(String account) {
        this.callId = MtcCall.Mtc_Call(account, 0, true, true);
        int callId = this.callId;
        if (this.callTimeoutTask == null) {
            this.callTimeoutTask = new OutgoingTimeoutRunnable(this, callId);
            this.handler.postDelayed(this.callTimeoutTask, CALL_TIMEOUT_MS);
        }
        DebugLog.debug("jf call");
        DebugLog.debug("jf 主叫写入callId：" + callId);
    }

    /**
     * Any nonzero answer result counts as failure and closes the screen through finish.
     */
    private void answerCall(int callId) {
        int answerResult = MtcCall.Mtc_CallAnswer(callId, 0, true, true);
        DebugLog.debug("jf answer code:" + answerResult);
        if (answerResult != 0) {
            finish();
            DebugLog.debug("错误结束通话");
        }
    }


    /**
     * Returns early while finishing so no renderer is touched during teardown. Each branch empties
     * the frames and re-adds renderers with fresh layout params, because a SurfaceView can have
     * only one parent.
     */
    final void refreshUI() {
        DebugLog.debug("jf refleshUI-> isSelfShow:" + isSelfShow + "    isOtherShow:" + isOtherShow);
        if (isFinishing()) {
            return;
        }
        Animation animation = AnimationUtil.liveingAnimation();
        viewLiveingRound.startAnimation(animation);
        textSmallTip.setVisibility(View.GONE);

        // Two-way mode: remote video fills the screen, and local video sits in the small frame,
        // drawn on top through setZOrderOnTop(true).
        if (isSelfShow && isOtherShow) {
            // 启动自己摄像头
            initLargeRender();
            initSmallRender();
            openSendCamera();
            // This has to come before addView: initSmallRender may have just added the renderer
            // here, and adding a view that still has a parent throws IllegalStateException.
            viewSmall.removeAllViews();
            viewSmall.setVisibility(View.VISIBLE);
            viewLarge.removeAllViews();
            largeRenderView.setZOrderOnTop(false);
            largeRenderView.setLayoutParams(largeLayoutParams());
            viewLarge.addView(largeRenderView);
            smallRenderView.setLayoutParams(smallLayoutParams());
            smallRenderView.setZOrderOnTop(true);
            viewSmall.addView(smallRenderView);
            setMicMute(false);
            viewVideostatus.setVisibility(View.VISIBLE);
            viewContent.setVisibility(View.INVISIBLE);
            btnMute.setVisibility(View.VISIBLE);
            setStatusViewVisibility(View.GONE);

            if (!audioStarted) {
                audioStarted = true;
                startAudio();
            }
        } else if (isSelfShow && !isOtherShow) {
            // toogle to show preivew
            initSmallRender();
            openSendCamera();
            viewSmall.removeAllViews();
            viewSmall.setVisibility(View.GONE);
            viewLarge.removeAllViews();
            smallRenderView.setLayoutParams(largeLayoutParams());
            smallRenderView.setZOrderOnTop(false);
            viewLarge.addView(smallRenderView);
            setMicMute(false);
            viewVideostatus.setVisibility(View.VISIBLE);
            viewContent.setVisibility(View.VISIBLE);
            ((FragmentVideoChatSingle) chatFragment).findContentView().setVisibility(View.INVISIBLE);
            btnMute.setVisibility(View.GONE);
            setStatusViewVisibility(View.GONE);
            if (!audioStarted) {
                audioStarted = true;
                startAudio();
            }
        } else if (!isSelfShow && isOtherShow) {
            //toogle to show remote video
            initLargeRender();
            viewSmall.removeAllViews();
            viewSmall.setVisibility(View.GONE);
            viewLarge.removeAllViews();
            largeRenderView.setLayoutParams(largeLayoutParams());
            largeRenderView.setZOrderOnTop(false);
            viewLarge.addView(largeRenderView);
            setMicMute(true);
            closeSentCamera();
            viewVideostatus.setVisibility(View.GONE);
            viewContent.setVisibility(View.VISIBLE);
            ((FragmentVideoChatSingle) chatFragment).findContentView().setVisibility(View.VISIBLE);
            btnMute.setVisibility(View.VISIBLE);
            setStatusViewVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    /**
     * statusbar may be absent from the layout, hence the null check.
     */
    private void setStatusViewVisibility(int visibility) {
        View view = findViewById(R.id.statusbar);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Stops capture, detaches the camera from callId and passes a fixed send-mode constant to
     * Mtc_CallVideoSetSend.
     */
    private void closeSentCamera() {
        DebugLog.debug("jf  closeSentCamera  " + callId);
        ZmfVideo.captureStopAll();
        MtcCall.Mtc_CallCameraDetach(callId);
        MtcCall.Mtc_CallVideoSetSend(callId, 1668245094);
    }

    /**
     * Capture starts before the renderer and the call attach captureCamera. smallRenderView must
     * already exist, which refreshUI ensures by calling initSmallRender first.
     */
    private void openSendCamera() {
        initVideoCapture();
        ZmfVideo.renderAdd(smallRenderView, captureCamera, 0, 0);
        MtcCall.Mtc_CallCameraAttach(callId, captureCamera);
        MtcCall.Mtc_CallVideoSetSend(callId, 1852992876);
    }

    /**
     * refreshUI mutes the mic whenever local video is off and unmutes it otherwise.
     */
    public void setMicMute(boolean muted) {
        MtcCall.Mtc_CallSetMicMute(callId, muted);
    }

    /**
     * Requests focus on the voice-call stream with no change listener.
     */
    private void requestCallAudioFocus() {
        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * With Bluetooth A2DP it uses normal mode with the speaker off. A wired headset gets the mode
     * from Mtc_MdmGetAndroidAudioMode with the speaker off, and anything else gets that mode with
     * the speakerphone on. The mode is set only when it differs from the current one.
     */
    final void updateAudioRoute() {
        int mdmAudioMode = MtcMdm.Mtc_MdmGetAndroidAudioMode();
        if (audioManager.isBluetoothA2dpOn()) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(false);
            setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        } else if (audioManager.isWiredHeadsetOn()) {
            audioManager.setSpeakerphoneOn(false);
            if (mdmAudioMode != audioManager.getMode()) {
                audioManager.setMode(mdmAudioMode);
            }
            setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        } else {
            if (mdmAudioMode != audioManager.getMode()) {
                audioManager.setMode(mdmAudioMode);
            }
            audioManager.setSpeakerphoneOn(true);
            setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        }
    }

    /**
     * Recomputes the audio route whenever this is invoked.
     */
    @Override
    public void initGestureBridge() {
        DebugLog.debug("jf mtcBluetoothChanged");
        updateAudioRoute();
    }

    /**
     * Runs AudioStartTask asynchronously; callers guard it with audioStarted.
     */
    private void startAudio() {
        new AudioStartTask(this).execute();
    }

    private void runSetupTask() {
        new AudioOutputTask(this).execute();
    }

    /**
     * Starts capture, makes sure both renderers exist, and then points the local renderer at
     * captureCamera.
     */
    private void preparePreview() {
        initVideoCapture();
        initLargeRender();
        initSmallRender();
        ZmfVideo.renderAdd(smallRenderView, captureCamera, 0, 0);
    }

    /**
     * Width, height and frame rate come back from Mtc_MdmGetCaptureParms through MtcNumber
     * out-parameters and then start capture on captureCamera.
     */
    private void initVideoCapture() {
        MtcNumber captureWidthNum = new MtcNumber();
        MtcNumber captureHeightNum = new MtcNumber();
        MtcNumber captureFrameRateNum = new MtcNumber();

        MtcMdm.Mtc_MdmGetCaptureParms(captureWidthNum, captureHeightNum, captureFrameRateNum);
        DebugLog.debug("jf  initVideoCaptur  " + callId +
                "width:" + captureWidthNum.getValue() +
                "height:" + captureHeightNum.getValue() +
                "framerate:" + captureFrameRateNum.getValue());
        ZmfVideo.captureStart(captureCamera,
                captureWidthNum.getValue(),
                captureHeightNum.getValue(),
                captureFrameRateNum.getValue());
    }

    /**
     * jf 初始化大的renderer
     */
    private void initLargeRender() {
        // Created only once. Later calls keep the existing renderer, so refreshUI still re-parents
        // it itself.
        if (largeRenderView == null) {
            largeRenderView = ZmfVideo.renderNew(this.getApplicationContext());
            largeRenderView.setLayoutParams(largeLayoutParams());
            viewLarge.removeAllViews();
            viewLarge.addView(largeRenderView);
            ZmfVideo.renderStart(largeRenderView);
        }
    }

    /**
     * jf 初始化小的renderer
     */
    private void initSmallRender() {
        // setZOrderMediaOverlay lets this surface sit above the large one; it is created once and
        // inserted at index 0.
        if (smallRenderView == null) {
            smallRenderView = ZmfVideo.renderNew(this.getApplicationContext());
            smallRenderView.setZOrderMediaOverlay(true);
            smallRenderView.setLayoutParams(smallLayoutParams());
            viewSmall.removeAllViews();
            viewSmall.addView(smallRenderView, 0);
            ZmfVideo.renderStart(smallRenderView);
        }
    }

    /**
     * audioManager must be assigned before updateAudioRoute reads it; AudioOutputTask starts last.
     */
    private void initAudioAndReceivers() {
        audioManager = (AudioManager) (getApplicationContext().getSystemService(Context.AUDIO_SERVICE));
        updateAudioRoute();
        requestCallAudioFocus();
        bluetoothManager = new BluetoothStateMonitor(this.getApplicationContext());
        bluetoothManager.setListener(this);
        registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        runSetupTask();
    }

    @Override
    public int getNavigationBarColor() {
        return getResources().getColor(R.color.call_background);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * jf 结束通话
     */
    public void writeBrightnessMode(int callId) {
        // An id of -2 skips termination and release entirely. The no-call value -1 still goes
        // through Mtc_CallTerm and the release.
        DebugLog.debug("onEnd:" + callId);
        if (callId != -2) {
            MtcCall.Mtc_CallTerm(callId, 1000, "");
            writeBrightness(callId);
            DebugLog.debug("onEnd:->Mtc_CallTerm" + -2);
        }
    }

    /**
     * jf 释放音视频并关闭页面
     */
    public void writeBrightness(int callId) {
        // Audio is released before video; both frames are then emptied and the activity finishes.
        releaseAudio();
        releaseVideo(callId);
        viewSmall.removeAllViews();
        viewLarge.removeAllViews();
        finish();
    }

    /**
     * Skipped when audioManager was never set. Otherwise it stops Zmf input and output under the
     * activity lock, gives up focus and returns to MODE_NORMAL if another mode is active.
     */
    private void releaseAudio() {
        if (audioManager != null) {
            synchronized (this) {
                ZmfAudio.inputStopAll();
                ZmfAudio.outputStopAll();
            }
            audioManager.abandonAudioFocus(null);
            if (audioManager.getMode() != AudioManager.MODE_NORMAL) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
        }
    }

    /**
     * Stops capture and detaches the camera, then stops and drops each renderer that exists. Both
     * fields end as null, so the init methods would build new renderers.
     */
    public void releaseVideo(int callId) {
        ZmfVideo.captureStopAll();          // close all camera
        MtcCall.Mtc_CallCameraDetach(callId);
        if (smallRenderView != null) {
            ZmfVideo.renderRemoveAll(smallRenderView);
            ZmfVideo.renderStop(smallRenderView);
            viewLarge.removeView(smallRenderView);
            smallRenderView = null;
        }
        if (largeRenderView != null) {
            ZmfVideo.renderRemoveAll(largeRenderView);
            ZmfVideo.renderStop(largeRenderView);
            viewLarge.removeView(largeRenderView);
            largeRenderView = null;
        }
    }

    /**
     * jf 开始预览
     */
    public void startPreview() {
        // The camera is attached after the preview is prepared; the attach result shows up only in
        // the log.
        preparePreview();
        DebugLog.debug("jf startPreview:" + MtcCall.Mtc_CallCameraAttach(callId, captureCamera) + "   capture:" + captureCamera + "callId:" + callId);
    }

    /**
     * jf 刷新大的renderer
     */
    public void refreshLargeRender() {
        initLargeRender();
    }

    @Override
    public void handleNotification(int what, JSONObject obj) {

    }

    /**
     * Without a call id it only closes; with one it terminates the call and releases media before
     * finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (callId == -1) {
            finish();
        } else {
            writeBrightnessMode(callId);
        }
    }

    /**
     * Releases the wake lock only if onPause has not already, removes the observer added in
     * readBrightness and unregisters the headset receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
        Zmf.removeObserver(this);
        if (headsetReceiver != null) {
            unregisterReceiver(headsetReceiver);
        }
    }

    /**
     * Clears the local renderer's sources, stops capture, rebuilds the preview on the current
     * captureCamera and attaches it to the call.
     */
    private void restartCameraFront() {
        ZmfVideo.renderRemoveAll(smallRenderView);
        ZmfVideo.captureStopAll();
        preparePreview();
        MtcCall.Mtc_CallCameraAttach(callId, captureCamera);
    }

    /**
     * Same sequence as restartCameraFront; which camera is used depends only on captureCamera.
     */
    private void restartCameraBack() {
        ZmfVideo.renderRemoveAll(smallRenderView);
        ZmfVideo.captureStopAll();
        preparePreview();
        MtcCall.Mtc_CallCameraAttach(callId, captureCamera);
    }

    /**
     * Navigating back takes the same path as the back key.
     */
    @Override
    protected void onNavigateBack() {
        onBackPressed();
    }

    /**
     * Every finish goes through finishWithAnimation, so the transition is always
     * TransitionType.NONE.
     */
    @Override
    public void finish() {
        finishWithAnimation(TransitionType.NONE);
    }

    /**
     * Full-screen size from readBrightness, or 0 by 0 if readBrightness has not run.
     */
    private FrameLayout.LayoutParams largeLayoutParams() {
        return new FrameLayout.LayoutParams(screenWidth, screenHeight);
    }

    /**
     * Small frame size of 110 by 150 in dip units, converted by DensityUtils.dip2px.
     */
    private FrameLayout.LayoutParams smallLayoutParams() {
        return new FrameLayout.LayoutParams(DensityUtils.dip2px(this.getApplicationContext(), 110.0F)
                , DensityUtils.dip2px(this.getApplicationContext(), 150.0F));
    }

    /**
     * The six alpha keyframes are spaced evenly over 2200 ms, 440 ms apart. The tip fades in over
     * the first 440 ms, stays opaque until 1760 ms and fades out in the last 440 ms.
     */
    final void showConnectingTips() {
        textBigTipDesc.setText(getString(R.string.call_connecting_tips));
        textBigTipTitle.setText(getString(R.string.string_replace_call_tips_connecting_title));
        viewBigTips.clearAnimation();
        ObjectAnimator textBigTipTitleAlpha = ObjectAnimator.ofFloat(viewBigTips
                , "alpha", new float[]{0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f});
        textBigTipTitleAlpha.setDuration(2200);
        textBigTipTitleAlpha.addListener(new BigTipsAnimatorListener(this));
        textBigTipTitleAlpha.start();
    }

    /**
     * Same 2200 ms fade curve as showConnectingTips, with waiting text and a different end
     * listener.
     */
    private void showWaitingTips() {
        textBigTipDesc.setText(getString(R.string.call_waiting_tips));
        textBigTipTitle.setText(getString(R.string.call_waiting_tips_title));
        viewBigTips.clearAnimation();
        ObjectAnimator textBigTipTitleAlpha = ObjectAnimator.ofFloat(viewBigTips
                , "alpha", new float[]{0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f});
        textBigTipTitleAlpha.setDuration(2200);
        textBigTipTitleAlpha.addListener(new BigTipsVisibilityListener(this));
        textBigTipTitleAlpha.start();
    }

    /**
     * Registers with the application context; the listener is created only on the first call.
     */
    private void registerNetworkListener() {
        if (callStateListener == null) {
            callStateListener = new CallStatusListener(this);
        }
        CallReceiverRegistry.getInstance().registerNetworkReceiver(this.getApplicationContext(), callStateListener);
    }

    /**
     * Ignores ids from other calls, so a late callback cannot cancel the current call's timeout.
     */
    final void cancelAnswerTimeout(int callId) {
        if (callId == this.callId && answerTimeoutTask != null && handler != null) {
            handler.removeCallbacks(answerTimeoutTask);
        }
    }

    /**
     * Same id check as cancelAnswerTimeout, applied to the outgoing-call timeout.
     */
    final void cancelCallTimeout(int callId) {
        if (callId == this.callId && callTimeoutTask != null && handler != null) {
            handler.removeCallbacks(callTimeoutTask);
        }
    }

    /**
     * Applies the same 2200 ms alpha curve to the small tip text.
     */
    private void fadeSmallTip() {
        textSmallTip.clearAnimation();
        ObjectAnimator textBigTipTitleAlpha = ObjectAnimator.ofFloat(textSmallTip
                , "alpha", new float[]{0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f});
        textBigTipTitleAlpha.setDuration(2200);
        textBigTipTitleAlpha.addListener(new SmallTipAnimatorListener(this));
        textBigTipTitleAlpha.start();
    }

}
