/*
 * Click handler that opens the user agreement page at /m/common/agreement in ActivityWebView with
 * a push-in transition. The API host from AppConfig is prefixed and the result is wrapped by
 * AppRouter.buildWebUrl.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.AppConfig;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.web.ActivityWebView;

// 用户协议
class AgreementClickListener implements View.OnClickListener {
	AgreementClickListener(ActivitySettingMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppRouter.openUrlInActivityWithTransition(AppRouter.buildWebUrl(AppConfig.getApiHost() + "/m/common/agreement"),
				ActivityWebView.class, TransitionType.PUSH_IN);
	}

	final ActivitySettingMain activity;
}
