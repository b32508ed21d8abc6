/*
 * Delivers a request's outcome on the handler's thread: a message with what 0 calls onFail with
 * the exception, and what 1 calls onCompleted with the data.
 */
package com.i.api.request;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ResultHandler extends Handler {
	final BaseRequest owner;
	/**
	 * Only this weak reference is read; once it is cleared, incoming messages are dropped.
	 */
	private final WeakReference<BaseRequest> callbackRef;

	ResultHandler(BaseRequest owner, BaseRequest callback) {
		this.owner = owner;
		callbackRef = new WeakReference<BaseRequest>(callback);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (callbackRef.get() != null) {
			if (msg.what == 0) {
				callbackRef.get().callback.onFail((Exception) msg.obj);
			} else if (msg.what == 1) {
				callbackRef.get().callback.onCompleted(msg.obj);
			}
		}

	}
}
