/*
 * Debug click handler that sends a fixed sample title, description, link and image to
 * QqShareHelper.shareToQzone. It passes the debug activity as context and a ShareCallbackListener
 * built around this listener.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.pelrotia.bibi.system.a.QqShareHelper;

class DebugShareClickListener implements View.OnClickListener {
	DebugShareClickListener(ActivityDebug debug) {
		activity = debug;
	}

	@Override
	public void onClick(View v) {
		QqShareHelper.getInstance().shareToQzone("标题", "desc", "https://www.baidu.com", "https://www.baidu.com/img/bd_logo1.png", new ShareCallbackListener(this), activity);
	}

	final ActivityDebug activity;
}
