/*
 * Runs the SMS code screen for the user passed in as KEY_USER: it shows who is logging in, allows
 * at most one code request per minute, and submits a six-digit code. The time of the last send is
 * stored in GlobalSettings under a key built from the trimmed country code and mobile.
 * VerifyCodeCallback and ActivityVoiceLogin share that key. startCountdown turns that time into
 * either a running ResendCodeTimer or the resend state. The state field decides what the main
 * button does, and the timer listener and send callback move it between modes.
 */
package com.pelrotia.bibi.ui.author;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.api.model.AuthorUser;
import com.app.api.request.user.SessionAuthRequest;
import com.app.api.request.user.SessionCodeRequest;
import com.pelrotia.bibi.system.DeviceInfo;
import com.media.core.utils.KeyboardUtils;
import com.pelrotia.bibi.AppConfig;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.base.view.BaseToolbar;
import com.pelrotia.bibi.base.view.ProgressButtonView;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.settings.GlobalSettings;
import com.pelrotia.bibi.ui.common.InputCodeDialogContentView;

import me.drakeet.materialdialog.MaterialDialog;

public class ActivityVerifyCode extends ActivityBaseAuthor {
	/**
	 * Button modes read by submitOrResend: STATE_INPUT submits the typed code, STATE_RESEND asks
	 * for a new code, and in STATE_SENT a tap does nothing.
	 */
	static final int STATE_SENT = 1;
	static final int STATE_RESEND = 2;
	static final int STATE_INPUT = 3;

	@FieldMeta(label = "KEY_USER")
	AuthorUser user;

	@Bind(R.id.toolbar)
	BaseToolbar toolbar;

	@Bind(R.id.et_code)
	EditText editText;

	@Bind(R.id.btn_sendAndVerify)
	ProgressButtonView progressButton;

	@Bind(R.id.txt_activity_title)
	TextView introTitleView;

	@Bind(R.id.txt_phone_num)
	TextView introDescView;

	/**
	 * Created only when startCountdown finds less than a minute has passed; it stays null when the
	 * screen opens in resend mode.
	 */
	ResendCodeTimer countdown;
	private ContactSyncTask contactTask;

	int state = STATE_SENT;

	@Override
	public void adjustStatusBarLayout() {
	}

	@Override
	protected void onDestroy() {
		// Cancels the timer so its listener cannot touch progressButton or state after the
		// activity is destroyed.
		if (countdown != null) {
			countdown.cancel();
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_code);
		ButterKnife.bind(this);
		toolbar.setBackgroundColor(getResources().getColor(R.color.bg_toolbar));

		// startCountdown and the texts below all read user, so without one the screen shows a
		// toast and closes before reaching them.
		if (user == null) {
			ToastManager.getInstance().showMessage(R.string.request_service_failed_txt);
			finish();
			return;
		}

		initEditText();
		startCountdown();

		if (user.isRegister()) {
			introTitleView.setText(String.format(getString(R.string.login_verify_intro_title_old_user), user.getDisplayName()));
		} else {
			introTitleView.setText(getString(R.string.login_verify_intro_title_new_user));
		}

		String intro = String.format(getString(R.string.login_verify_intro_txt), String.valueOf(user.getMobile()));

		SpannableString spanText = new SpannableString(intro);
		// Colors the last user.getMobile().length() characters, so the formatted intro must end
		// with the number. For a 30-character intro and an 11-digit number, the span covers 19 to
		// 30.
		spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_light_blue)), intro.length() - user.getMobile().length(), intro.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		introDescView.setText(spanText);

		initEditorAction();
	}

	@OnClick(R.id.btn_sendAndVerify)
	public void nextClick() {
		submitOrResend();
	}

	final void submitOrResend() {
		if (state == STATE_INPUT) {
			progressButton.startLoading();
			String code = editText.getText().toString();

			// Any length other than six stops before a request is made. For example, a five-digit
			// entry shows the length toast and stops the button's loading state.
			if (code.length() != 6) {
				ToastManager.getInstance().showMessage(R.string.login_verify_code_invalid_len);
				progressButton.stopLoading();
				return;
			}

			progressButton.startLoading();
			new SessionAuthRequest(user.getCountryCode(), user.getMobile(), 0, code, null, DeviceInfo.deviceId.toString()).execute(this, new VerifyCodeCallback2(this));
		} else if (state == STATE_RESEND) {
			sendVerifyCode(null);
		}
	}

	/**
	 * Used by a tap in resend mode with a null captcha and by CaptchaConfirmListener with the
	 * typed captcha; VerifyCodeCallback handles the result.
	 */
	void sendVerifyCode(String captchaCode) {
		progressButton.startLoading();
		new SessionCodeRequest(user.getCountryCode(), user.getMobile(), captchaCode).execute(this, new VerifyCodeCallback(this));
	}

	final void startCountdown() {
		long lastTime = new GlobalSettings(
						getApplication()).getLong("KEY_VERIFY_CODE_TIME" + user.getCountryCode().trim() + user.getMobile().trim(), 0);

		// With no stored time, getLong returns 0, so delta equals the current epoch time and the
		// screen starts in resend mode.
		long delta = System.currentTimeMillis() - lastTime;

		// More than 60000 ms since the last send allows a resend at once. Otherwise the timer runs
		// only for the rest of the minute: a code sent 20000 ms ago gives a 40000 ms countdown
		// with the button disabled.
		if (delta > 1000 * 60) {
			progressButton.setText("重新发送验证码");
			progressButton.setEnabled(true);
			state = STATE_RESEND;
		} else {
			countdown = new ResendCodeTimer(1000 * 60 - delta, progressButton);
			progressButton.setEnabled(false);
			countdown.listener = new VerifyCodeCountdownListener(this);
			countdown.startCountdown();
		}
	}

	private void initEditText() {
		KeyboardUtils.showKeyboard(this, editText);
		editText.addTextChangedListener(new VerifyCodeTextWatcher(this));
	}

	private void hideKeyboard() {
		KeyboardUtils.showKeyboard(this, editText);
	}

	final void syncContacts() {
		contactTask = new ContactSyncTask(this);
		contactTask.execute();
	}

	private void initEditorAction() {
		editText.setOnEditorActionListener(new VerifyCodeEditorListener(this));
	}

	/**
	 * Opened by VerifyCodeCallback when a send fails with a CaptchaException. The captcha image is
	 * loaded from the API host's captcha path for this number.
	 */
	final void showCaptchaDialog(String mobile, String countryCode) {
		final MaterialDialog mMaterialDialog = new MaterialDialog(this);
		final InputCodeDialogContentView customImg = (InputCodeDialogContentView) LayoutInflater.from(this).inflate(R.layout.op_dialog_input_captcha_code, null);
		mMaterialDialog.setTitle(R.string.captcha_dialog_title);
		mMaterialDialog.setContentView(customImg);
		customImg.setCodeUrl(AppConfig.getApiHost() + "/api/user/session/captcha", countryCode, mobile);
		mMaterialDialog.setPositiveButton("确定", new CaptchaConfirmListener(this, customImg, mMaterialDialog));
		mMaterialDialog.setNegativeButton(R.string.dialog_cancel, new CaptchaCancelListener(this, mMaterialDialog));
		mMaterialDialog.show();// 显示对话框

		// The keyboard request is posted 400 ms later so it comes after the dialog has been shown.
		new Handler().postDelayed(new ShowKeyboardRunnable(this, customImg), 400);
	}

}
