package com.i.api.request;

import com.squareup.okhttp.ay;
import com.squareup.okhttp.bf;
import com.squareup.okhttp.r;

import java.io.IOException;

class RequestCallback implements r {
	final BaseRequest owner;

	RequestCallback(BaseRequest owner) {
		this.owner = owner;
	}

	/**
	 * Both callbacks deliver only for execute(callback), or when contextHolder exists and
	 * validate() returns null; otherwise the result is dropped.
	 */
	@Override
	public void a(ay request, IOException e) {
		if (!owner.mainThread
				|| (owner.contextHolder != null && owner.contextHolder
						.validate() == null))
			// 主线程请求检查ContextReference是否有效
			owner.handleResult(e, null);
	}

	@Override
	public void a(bf response) throws IOException {
		if (!owner.mainThread
				|| (owner.contextHolder != null && owner.contextHolder
						.validate() == null)) {
			if (response.d()) {
				System.out.println(response.c());
				System.out.println(response.h());
				owner.handleResult(null, response.h().g());
			} else {
				owner.handleResult(
						new Exception(response.e()),
						response.h().g());
			}
		}
	}

}
