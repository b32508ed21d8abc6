/*
 * Runs a voice login for the user passed in as KEY_USER, showing that user's paragraph, name and
 * number. SettingRecordView drives recording through onStar, which checks permissions and starts
 * recording, and onEnd, which stops the recorder and uploads the file. The text-code fallback in
 * loginMsgClick either requests a new code or, if one was sent within the last minute, opens
 * ActivityVerifyCode. Voice code submissions stop once attemptCount reaches MAX_RECORD_ATTEMPTS.
 * Any leftover recording is deleted on a worker thread when the screen is destroyed.
 */
package com.pelrotia.bibi.ui.author;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.api.model.AuthorUser;
import com.app.api.request.user.SessionAuthCodeRequest;
import com.app.api.request.user.SessionCodeRequest;
import com.app.api.request.user.VoicePasswordRequest;
import com.media.core.utils.AppUtils;
import com.pelrotia.bibi.system.DeviceInfo;
import com.media.core.utils.FileUtils;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.AppConfig;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.base.view.BaseToolbar;
import com.pelrotia.bibi.audio.AudioRecorder;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.settings.GlobalSettings;
import com.pelrotia.bibi.ui.common.InputCodeDialogContentView;
import com.pelrotia.bibi.ui.media.MediaPaths;
import com.pelrotia.bibi.view.SettingRecordView;
import com.pelrotia.bibi.view.VoiceRoundView;

import java.io.File;

import me.drakeet.materialdialog.MaterialDialog;

public class ActivityVoiceLogin extends ActivityBaseAuthor implements SettingRecordView.OnSettingRecordViewListener {

	/**
	 * Cap checked in sendVoiceCode: with attemptCount at 19 a request is still sent, and at 20 the
	 * error tip is shown instead.
	 */
	final static int MAX_RECORD_ATTEMPTS = 20;

	@FieldMeta(label = "KEY_USER")
	AuthorUser user;

	@Bind(R.id.toolbar)
	BaseToolbar toolbar;

	@Bind(R.id.tv_code)
	TextView tvCode;

	@Bind(R.id.tv_record_status)
	TextView tvRecordStatus;

	@Bind(R.id.view_ripple)
	VoiceRoundView viewRipple;

	@Bind(R.id.btn_record)
	SettingRecordView btnRecord;

	@Bind(R.id.tv_name)
	TextView tvname;

	@Bind(R.id.tv_phone)
	TextView tvphone;

	@Bind(R.id.layout_record)
	LinearLayout layoutRecord;

	/**
	 * Set by startRecording; onEnd uploads only when this recorder and recordFile are set and the
	 * file exists.
	 */
	AudioRecorder recorder;

	String inputCode = "";
	/**
	 * Reset to 0 by each startRecording and compared with MAX_RECORD_ATTEMPTS in sendVoiceCode.
	 */
	int attemptCount = 0;

	File recordFile;

	@OnClick(R.id.tv_anoload_code)
	public void loginMsgClick() {

		// Uses the same key and one-minute window as ActivityVerifyCode. A code sent 45000 ms ago
		// opens that screen with 15000 ms of countdown left. A missing key reads as 0, so a new
		// code is requested.
		long lastTime = new GlobalSettings(getApplication()).getLong("KEY_VERIFY_CODE_TIME" + user.getCountryCode().trim() + user.getMobile().trim(), 0);
		long delta = System.currentTimeMillis() - lastTime;

		if (delta > 1000 * 60) {
			requestVoiceCode(null);
		} else {
			AppRouter.openUrlInActivityWithTransition(AppRouter.buildVerifyCodeUrl(user), ActivityVerifyCode.class, TransitionType.PUSH_IN);
		}
	}

	ContactSyncTask2 contactTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voice_login);
		ButterKnife.bind(this);
		toolbar.setBackgroundColor(getResources().getColor(R.color.bg_toolbar));
		initView();
	}

	/**
	 * Runs the microphone probe first, then fills in the texts. user must be set, because every
	 * line below reads it.
	 */
	private void initView() {
		checkRecorder();
		tvCode.setText(user.getParagraph());
		btnRecord.setOnSettingRecordViewListener(this);
		tvname.setText(String.format(getString(R.string.login_verify_intro_title_old_user), user.getDisplayName()));
		String intro = String.format(getString(R.string.login_verify_intro_voice), String.valueOf(user.getMobile()));
		SpannableString spanText = new SpannableString(intro);
		// Colors the trailing user.getMobile().length() characters, which only lines up if the
		// formatted intro ends with the number.
		spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_light_blue)), intro.length() - user.getMobile().length(), intro.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvphone.setText(spanText);
	}

	/**
	 * Checks the microphone by starting and at once stopping an AMR_NB recording to a throwaway
	 * file. Any exception is printed and swallowed, so the screen opens either way.
	 */
	private void checkRecorder() {
		MediaRecorder recorder = null;
		try {

			File file = new File(MediaPaths.getCheckFilePath(this));
			recorder = new MediaRecorder();
			recorder.setOnErrorListener(new RecorderErrorListener(this));
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(file.getAbsolutePath());
			recorder.prepare();
			recorder.start();
			recorder.stop();
			FileUtils.deleteFile(file);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Releases the native recorder even when prepare, start or stop throws.
			if (recorder != null) {
				recorder.release();
			}
		}
	}

	final void loadContacts() {
		// Runtime permissions apply only above API 22, so older devices start the contact task at
		// once. Otherwise READ_CONTACTS is requested with request code 1 when it has not been
		// granted.
		if (AppUtils.isAboveApi22()) {
			if (ActivityCompat.checkSelfPermission(
							getApplicationContext(), Manifest.permission.READ_CONTACTS)
							!= PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
								1);
			} else {
				contactTask = new ContactSyncTask2(this);
				contactTask.execute();
			}
		} else {
			contactTask = new ContactSyncTask2(this);
			contactTask.execute();
		}
	}

	@Override
	public void onStar() {
		// If any one of the three permissions is missing, all three are requested with request
		// code 3. Recording starts only when all three are already granted.
		if (AppUtils.isAboveApi22()) {
			if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
							|| ActivityCompat.checkSelfPermission(this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
							|| ActivityCompat.checkSelfPermission(
							this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(
								this,
								new String[]{
												Manifest.permission.RECORD_AUDIO,
												Manifest.permission.WRITE_EXTERNAL_STORAGE,
												Manifest.permission.READ_EXTERNAL_STORAGE,
								}, 3);

			} else {
				startRecording();
			}
		} else {
			startRecording();
		}
	}

	@Override
	public void onEnd() {
		// An onEnd without a started recording or an existing file only stops the animation.
		if (recorder != null && recordFile != null && recordFile.exists()) {
			stopAndUpload();
		}
		viewRipple.stopAnimation();
	}

	private void startRecording() {
		viewRipple.startAnimation();
		recordFile = new File(MediaPaths.getRecordFilePath(this));
		recorder = AudioRecorder.createWithAlternateRates();
		recorder.setOutputFile(recordFile);
		recorder.start();
		attemptCount = 0;//恢复尝试次数
	}

	private void stopAndUpload() {
		// The recorder is stopped with cancel before the file goes to VoicePasswordRequest, and
		// VoicePasswordCallback gets the result.
		recorder.cancel();
		tvRecordStatus.setText(getString(R.string.record_send_status));
		new VoicePasswordRequest(user.getCountryCode(), user.getMobile(), recordFile).execute(this, new VoicePasswordCallback(this));
	}

	void requestVoiceCode(String captchaCode) {
		// loginMsgClick passes a null captcha; SendCodeCallback receives the result while the
		// loading toast is shown.
		SessionCodeRequest request = new SessionCodeRequest(user.getCountryCode(), user.getMobile(), captchaCode);
		ToastManager.getInstance().showLoading(this);
		request.execute(this, new SendCodeCallback(this));
	}

	final void sendVoiceCode(String voiceCode) {
		// Below the cap, the code is sent with the device id while loading is shown. At the cap,
		// loading is dismissed and the record status shows the error tip.
		if (attemptCount < MAX_RECORD_ATTEMPTS) {
			SessionAuthCodeRequest mRequest = new SessionAuthCodeRequest(user.getCountryCode(), user.getMobile(), 1, voiceCode, DeviceInfo.deviceId.toString());
			ToastManager.getInstance().showLoading(this);
			mRequest.execute(this, new VoiceLoginCallback(this, voiceCode));
		} else {
			ToastManager.getInstance().showMessage(R.string.record_failed_too_many_txt);
			ToastManager.getInstance().dismissLoading();
			tvRecordStatus.setText(R.string.record_error_tip);
		}
	}

	/**
	 * Builds the same captcha dialog as ActivityVerifyCode's, with listeners bound to this
	 * activity, and requests the keyboard 400 ms after the dialog is shown.
	 */
	final void showCaptchaDialog(String mobile, String countryCode) {
		final MaterialDialog mMaterialDialog = new MaterialDialog(this);
		final InputCodeDialogContentView customImg =
						(InputCodeDialogContentView) LayoutInflater.from(this).inflate(R.layout.op_dialog_input_captcha_code, null);
		mMaterialDialog.setTitle(R.string.captcha_dialog_title);
		mMaterialDialog.setContentView(customImg);
		customImg.setCodeUrl(AppConfig.getApiHost() + "/api/user/session/captcha", countryCode, mobile);
		mMaterialDialog.setPositiveButton("确定", new VoiceCodeConfirmClick(this, customImg, mMaterialDialog));
		mMaterialDialog.setNegativeButton(R.string.dialog_cancel, new DialogDismissClick(this, mMaterialDialog));
		mMaterialDialog.show();// 显示对话框
		new Handler().postDelayed(new ShowInputKeyboardTask(this, customImg), 400);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The file is captured in a final local and deleted on a new thread, keeping disk work off
		// the main thread during teardown.
		if (recordFile != null && recordFile.exists()) {
			final File file = recordFile;
			new Thread(new DeleteFileTask(this, file)).start();
		}
	}
}
