/*
 * Runs when the resend countdown ends: it relabels and enables the button and sets STATE_RESEND,
 * so the next tap asks for a new code.
 */
package com.pelrotia.bibi.ui.author;

class VerifyCodeCountdownListener implements ResendCodeListener {
	final ActivityVerifyCode activity;

	VerifyCodeCountdownListener(ActivityVerifyCode activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		this.activity.progressButton.setText("重新发送验证码");
		this.activity.progressButton.setEnabled(true);
		// resend state
		this.activity.state = ActivityVerifyCode.STATE_RESEND;
	}
}
