/*
 * Records a spoken code to register (resetVoice true) or verify (false) a voice password. onCreate
 * probes the microphone with a throwaway MediaRecorder. resetState then starts an AudioRecorder
 * and queues MSG_TIMEOUT and MSG_PROGRESS on VoiceRecordHandler; in that stage isReady is true.
 * completeRecording moves to the recording stage: it sets isReady false, shows the button and
 * fetches the code. showNoisyError goes back to isReady true. In the recording stage, onStar and
 * onEnd animate the view and upload recordFile. pollStatus then resends validate requests with
 * requestToken, and onDestroy cancels work and deletes the file off the main thread.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.request.setting.VoiceParagraphRequest;
import com.i.api.request.setting.VoiceUploadRequest;
import com.i.api.request.setting.VoiceValidateRequest;
import com.media.core.utils.DebugLog;
import com.media.core.utils.FileUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.audio.AudioRecorder;
import com.pelrotia.bibi.base.ToolbarActivity;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.ui.media.MediaPaths;
import com.pelrotia.bibi.view.SettingRecordView;
import com.pelrotia.bibi.view.VoiceRoundView;

import java.io.File;

public class ActivitySettingVoiceRecord extends ToolbarActivity implements SettingRecordView.OnSettingRecordViewListener {


    @Bind(R.id.tv_name)
    TextView tvTitle;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.tv_record_status)
    TextView tvRecordStatus;
    @Bind(R.id.btn_record)
    SettingRecordView btnRecord;

    @Bind(R.id.layoutRecord)
    LinearLayout layoutRecord;

    @Bind(R.id.imgTop)
    ImageView imgTop;

    @Bind(R.id.textLogin)
    TextView textLogin;

    @Bind(R.id.rippleLayout)
    VoiceRoundView rippleLayout;

    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * True after resetState or showNoisyError, false after completeRecording. onStar, onEnd and
     * uploadRecording all branch on it.
     */
    boolean isReady = true;
    String voiceCode = "";
    String requestToken = "";
    int attemptCount = 0;
    /**
     * Used in resetState as the delay in milliseconds before the first MSG_PROGRESS, not as a
     * count.
     */
    int progressLimit = 50;
    int codeLength = 20;
    /**
     * showNoisyError resets these three counters to zero; nothing else in this class touches them.
     */
    int noiseCount = 0;
    int soundCount = 0;
    int elapsedCount = 0;
    int retryLimit = 10;
    /**
     * Delay before MSG_TIMEOUT after resetState: 4 * 1000 = 4000 ms.
     */
    int timeoutMillis = 4 * 1000;

    AudioRecorder recorder;
    File recordFile;

    /**
     * Chooses the register or verify upload action and which title text is shown.
     */
    @FieldMeta(label = "KEY_RESET_VOICE")
    boolean resetVoice;

    public static final int MSG_PROGRESS = 10021;
    public static final int MSG_TIMEOUT = 10022;
    /**
     * resetState, showNoisyError, completeRecording and onDestroy remove its messages by the two
     * ids above.
     */
    Handler handler = new VoiceRecordHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_upload);
        // Binding must follow setContentView, because resetState right after it touches the bound
        // views.
        ButterKnife.bind(this);
        // The probe finishes and releases its recorder before resetState starts the AudioRecorder,
        // so the two never run together.
        testMicrophone();
        resetState();
    }

    private void testMicrophone() {
        MediaRecorder recorder = null;
        try {
            // Does a short start-stop cycle into a temporary AMR-NB file. Any exception is only
            // printed, and finally releases the recorder however far setup got.
            File recFile = new File(MediaPaths.getTempRecordPath(this));
            recorder = new MediaRecorder();
            recorder.setOnErrorListener(new RecorderErrorListener(this));

            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recFile.getAbsolutePath());

            recorder.prepare();
            recorder.start();   // Recording is now started

            recorder.stop();

            FileUtils.deleteFile(recFile);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (recorder != null) {
                recorder.release();
            }
        }
    }


    @Override
    public void onStar() {
        DebugLog.debug("onStar");
        // The animation starts only in the recording stage; in both stages a
        // RequestRecordPermissionRunnable is posted after 300 ms.
        if (!isReady) {
            rippleLayout.startAnimation();
        }
        handler.postDelayed(new RequestRecordPermissionRunnable(this), 300);
    }

    @Override
    public void onEnd() {
        // A release in the preparing stage restarts preparation. In the recording stage, the file
        // is uploaded only if a recorder exists and the file is on disk, and the animation stops
        // either way.
        if (isReady) {
            resetState();
        } else {
            if (recorder != null && recordFile != null && recordFile.exists()) {
                uploadRecording();
            }
            rippleLayout.stopAnimation();
        }
    }

    final void showNoisyError() {
        // Requires recorder to be set, as startRecorder does inside resetState.
        recorder.cancel();
        tvRecordStatus.setText("周围环境杂音太多");
        tvCode.setText("请到安静的地方设置");

        progressBar.setVisibility(View.INVISIBLE);
        btnRecord.setVisibility(View.VISIBLE);
        isReady = true;

        noiseCount = 0;
        soundCount = 0;
        elapsedCount = 0;

        // Only MSG_PROGRESS is removed here; a pending MSG_TIMEOUT stays queued.
        handler.removeMessages(MSG_PROGRESS);
        btnRecord.setImageResource(R.drawable.voice_prepare_normal);
    }

    private void resetState() {
        tvRecordStatus.setText("准备中");

        // Clearing MSG_PROGRESS first keeps a repeated reset from leaving two progress messages in
        // the queue.
        handler.removeMessages(MSG_PROGRESS);

        rippleLayout.setVisibility(View.INVISIBLE);
        imgTop.setVisibility(View.INVISIBLE);
        textLogin.setVisibility(View.INVISIBLE);

        if (resetVoice) {
            tvTitle.setText("设置声音密码");
        } else {
            tvTitle.setText("尝试登陆");
        }

        tvCode.setText("");

        progressBar.setVisibility(View.VISIBLE);
        btnRecord.setVisibility(View.INVISIBLE);

        isReady = true;

        // The recorder starts before the timers are queued: MSG_TIMEOUT at 4000 ms and the first
        // MSG_PROGRESS at 50 ms.
        startRecorder();
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, timeoutMillis);
        handler.sendEmptyMessageDelayed(MSG_PROGRESS, progressLimit);
        btnRecord.setOnSettingRecordViewListener(this);
    }

    /***
     * 完成录音
     */
    final void completeRecording() {
        // The deleting thread gets the File captured now, so a later startRecorder that replaces
        // recordFile does not change what it deletes.
        if (recordFile != null && recordFile.exists()) {
            File file = recordFile;
            new Thread(new DeleteFileRunnable(this, file)).start();
        }
        recorder.cancel();
        // Removing MSG_TIMEOUT ends the preparing-stage deadline once recording is ready.
        handler.removeMessages(MSG_TIMEOUT);
        isReady = false;

        btnRecord.setImageResource(R.drawable.voice_recording_normal);
        btnRecord.setVisibility(View.VISIBLE);

        progressBar.setVisibility(View.INVISIBLE);
        imgTop.setVisibility(View.INVISIBLE);

        textLogin.setVisibility(View.INVISIBLE);
        layoutRecord.setVisibility(View.VISIBLE);

        tvRecordStatus.setText(getString(R.string.voice_start_register));

        rippleLayout.setVisibility(View.VISIBLE);

        fetchVoiceCode();

        if (resetVoice) {
            tvTitle.setText("设置声音密码");
        } else {
            tvTitle.setText("尝试登陆");
            tvDesc.setText("使用声音密码登陆");
        }

    }

    private void fetchVoiceCode() {
        // Same cache rule as the other voice screen, but a placeholder text is shown while
        // RecordParagraphCallback waits for the reply.
        if (TextUtils.isEmpty(voiceCode)) {
            tvCode.setText("获取数字中");
            VoiceParagraphRequest request = new VoiceParagraphRequest();
            request.execute(this, new RecordParagraphCallback(this));
        } else {
            tvCode.setText(voiceCode);
        }
    }

    /****
     * 开始录音
     */
    final void startRecorder() {
        // Each call creates a new recorder on the same voice path and restarts attemptCount at
        // zero.
        recordFile = new File(MediaPaths.getVoiceRecordPath(this));
        recorder = AudioRecorder.createWithAlternateRates();
        recorder.setOutputFile(recordFile);
        recorder.start();
        attemptCount = 0;
    }


    private void uploadRecording() {
        // The recorder is cancelled in both stages, but the request is sent only when isReady is
        // false. The action is register when resetVoice is set, otherwise verify.
        recorder.cancel();

        if (!isReady) {
            tvRecordStatus.setText(getString(R.string.processing));
            VoiceUploadRequest request = new VoiceUploadRequest(resetVoice ? "register" : "verify",
                    recordFile);
            request.execute(this, new RecordPasswordCallback(this));
        }
    }

    final static int MAX_ATTEMPTS = 20;

    final void pollStatus() {
        // With MAX_ATTEMPTS 20, calls 1 to 19 send a validate request and the 20th shows the
        // start-register text.
        attemptCount++;
        if (attemptCount < MAX_ATTEMPTS) {
            VoiceValidateRequest request = new VoiceValidateRequest(requestToken);
            request.execute(this, new RecordValidateCallback(this));
        } else {
            tvRecordStatus.setText(R.string.voice_start_register);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and callback on this handler, including the
        // delayed permission runnable.
        handler.removeCallbacksAndMessages(null);
        if (recorder != null) {
            recorder.cancel();
        }

        // The deletion runs on its own thread, with the File captured before the thread starts.
        if (recordFile != null && recordFile.exists()) {
            File file = recordFile;
            new Thread(new DeleteRecordFileRunnable(this, file)).start();
        }
    }
}
