/*
 * Voice-password setting screen. When the saved preference says a password exists, it shows the
 * inherited list with two items; otherwise it shows a recording panel and the code to speak.
 * Pressing the record button (onStar) checks permissions and starts an AudioRecorder. Releasing it
 * (onEnd) cancels the recorder, stops the ripple and uploads recordFile under the register action.
 * Each call to pollRegister sends one validate request with requestToken until MAX_POLL_COUNT is
 * reached. voiceCode and requestToken start empty, and nothing in this class assigns them.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.i.api.request.setting.VoiceParagraphRequest;
import com.i.api.request.setting.VoiceUploadRequest;
import com.i.api.request.setting.VoiceValidateRequest;
import com.media.core.utils.AppUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.audio.AudioRecorder;
import com.pelrotia.bibi.ui.media.MediaPaths;
import com.pelrotia.bibi.ui.media.RippleLayout;
import com.pelrotia.bibi.view.SettingRecordView;

import java.io.File;
import java.util.ArrayList;

public class ActivitySettingVoice extends ActivitySetting implements SettingRecordView.OnSettingRecordViewListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.tv_record_status)
    TextView tvRecordStatus;
    @Bind(R.id.btn_record)
    SettingRecordView btnRecord;

    @Bind(R.id.layoutRecord)
    RelativeLayout layoutRecord;

    @Bind(R.id.rippleLayout)
    RippleLayout rippleLayout;

    String voiceCode = "";
    String requestToken = "";
    int pollCount = 0;
    /**
     * Upper bound used by pollRegister; with 20, at most 19 validate requests follow each start.
     */
    static final int MAX_POLL_COUNT = 20;

    AudioRecorder recorder;
    File recordFile;

    @Override
    public void buildItems(ArrayList<SettingItem> items) {
        // Both rows use the same primary item layout, and each gets its own click-listener object
        // built with this activity.
        SettingItem item = new SettingItem();
        item.setLayoutId(R.layout.item_setting_primary);
        item.setTitle(getResources().getString(R.string.setting_change_voice_psd));
        item.setPrimaryClickListener(new VoiceRecordResetClickListener(this));
        items.add(item);

        SettingItem item33 = new SettingItem();
        item33.setLayoutId(R.layout.item_setting_primary);
        item33.setPrimaryClickListener(new VoiceRecordNewClickListener(this));
        item33.setTitle(getResources().getString(R.string.setting_delete_voice_psd));
        items.add(item33);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key reads as false, so a fresh install lands on the recording panel.
        updateView(preferences.getBoolean("save_settinf_has_voice_psd", false));
    }

    void updateView(boolean hasVoicePsd) {
        if (hasVoicePsd)
        {
            listView.setVisibility(View.VISIBLE);
            layoutRecord.setVisibility(View.GONE);
            tvTitle.setText(getString(R.string.setting_voice_edit_title_1));
        }
        else {
            listView.setVisibility(View.GONE);
            layoutRecord.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.setting_voice_edit_title_2));
            // Only the no-password branch fetches a code, so no paragraph request is made while
            // the list is showing.
            fetchVoiceCode();
        }

        // The listener is attached in both branches, so the record button still answers while its
        // panel is hidden.
        btnRecord.setOnSettingRecordViewListener(this);
    }

    private void fetchVoiceCode() {
        // An empty voiceCode means no code is cached yet, so a paragraph request goes out and
        // VoiceParagraphCallback gets the reply. Once voiceCode holds text, it is shown without a
        // request.
        if (TextUtils.isEmpty(voiceCode)) {
            VoiceParagraphRequest request = new VoiceParagraphRequest();
            request.execute(this, new VoiceParagraphCallback(this));
        } else {
            tvCode.setText(voiceCode);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_hide;
    }

    @Override
    public void onStar() {
        if (AppUtils.isAboveApi22()) {
            // When isAboveApi22 is true, all three permissions must be granted. If any one is
            // missing, all three are requested with request code 0x03, and this press returns
            // without recording.
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,}, 0x03);
                return;
            }
            startRecording();
        } else {
            startRecording();
        }
    }

    @Override
    public void onEnd() {
        // recorder stays null until startRecording has run, so a release before any start skips
        // the upload but still stops the ripple.
        if (recorder != null) {
            stopRecording();
        }
        rippleLayout.stopRipple();
    }


    private void startRecording() {
        rippleLayout.startRipple();

        // Each start makes a new recorder on the same MediaPaths voice path and resets pollCount,
        // giving the next upload a full set of validate attempts.
        recordFile = new File(MediaPaths.getVoiceRecordPath(this));
        recorder = AudioRecorder.createWithAlternateRates();
        recorder.setOutputFile(recordFile);
        recorder.start();
        pollCount = 0;
    }

    private void stopRecording() {
        // The recorder is cancelled before the upload request reads recordFile, and the status
        // text switches to the processing message.
        recorder.cancel();
        tvRecordStatus.setText(getString(R.string.processing));

        VoiceUploadRequest request = new VoiceUploadRequest("register", recordFile);
        request.execute(this, new VoicePasswordCallback(this));
    }

    final void pollRegister() {
        // The counter is raised before the check. With MAX_POLL_COUNT 20, calls 1 to 19 send a
        // request and call 20 shows the start-register text instead.
        pollCount++;
        if (pollCount < MAX_POLL_COUNT) {
            VoiceValidateRequest request = new VoiceValidateRequest(requestToken);
            request.execute(this, new VoiceValidateCallback(this));
        } else {
            tvRecordStatus.setText(R.string.voice_start_register);
        }
    }
}
