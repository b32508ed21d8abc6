/*
 * Click handler that opens the about page in ActivityWebView with a push-in transition. The URL is
 * the configured API host plus a fixed path, passed through AppRouter.buildWebUrl before routing.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.AppConfig;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.web.ActivityWebView;

class AboutClickListener implements View.OnClickListener {
	AboutClickListener(ActivitySettingMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppRouter.openUrlInActivityWithTransition(AppRouter.buildWebUrl(AppConfig.getApiHost() + "/m/common/about"),
				ActivityWebView.class, TransitionType.PUSH_IN);
	}

	final ActivitySettingMain activity;
}
