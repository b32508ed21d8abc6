/*
 * Forwards each asynchronous okhttp outcome to the owning BaseRequest's handleResult. It forwards
 * only when the owner is not in main-thread mode or its contextHolder's validate() returns null;
 * otherwise the response body is closed and nothing is delivered.
 */
package com.i.api.request;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class RequestCallback implements Callback {
	final BaseRequest owner;

	RequestCallback(BaseRequest owner) {
		this.owner = owner;
	}

	/**
	 * Both callbacks deliver only for execute(callback), or when contextHolder exists and
	 * validate() returns null; otherwise the result is dropped.
	 */
	@Override
	public void onFailure(Request request, IOException e) {
		if (!owner.mainThread
				|| (owner.contextHolder != null && owner.contextHolder
						.validate() == null))
			// 主线程请求检查ContextReference是否有效
			owner.handleResult(e, null);
	}

	@Override
	public void onResponse(Response response) throws IOException {
		if (!owner.mainThread
				|| (owner.contextHolder != null && owner.contextHolder
						.validate() == null)) {
			if (response.isSuccessful()) {
				System.out.println(response.code());
				System.out.println(response.body());
				owner.handleResult(null, response.body().string());
			} else {
				// handleResult sends any non-null exception to notifyFailure, so the body text
				// read here is only logged.
				owner.handleResult(
						new Exception(response.message()),
						response.body().string());
			}
		} else {
			// The body is closed even though it goes unread.
			response.body().close();
		}
	}

}
