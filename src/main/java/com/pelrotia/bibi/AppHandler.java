/*
 * A BaseHandler bound to a context whose handleMessage ignores every message it receives.
 */
package com.pelrotia.bibi;

import android.content.Context;
import android.os.Message;

import com.pelrotia.bibi.system.BaseHandler;

final class AppHandler extends BaseHandler {

	AppHandler(Context context) {
		super(context);
	}

	@Override
	public void handleMessage(Message message) {
	}
}
