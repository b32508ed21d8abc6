/*
 * Thread that builds a web-page share request through WeChatShareHelper off the caller's thread,
 * targets the chat-session scene with an empty title, and sends it through the helper's api.
 */
package com.pelrotia.bibi.system.wechat;

import com.tencent.mm.sdk.openapi.SendMessageToWX;

class WebpageShareThread extends Thread {
	final WeChatShareHelper helper;
	final String url;
	final String description;
	final String imageUrl;

	WebpageShareThread(WeChatShareHelper helper, String url, String description, String imageUrl) {
		this.helper = helper;
		this.url = url;
		this.description = description;
		this.imageUrl = imageUrl;
	}

	@Override
	public void run() {
		SendMessageToWX.Req req = helper.buildWebpageRequest(this.url,
				this.description, this.imageUrl);
		req.scene = SendMessageToWX.Req.WXSceneSession;
		req.message.title = "";
		// 调用api接口发送数据到微信
		helper.api.sendReq(req);
	}
}
