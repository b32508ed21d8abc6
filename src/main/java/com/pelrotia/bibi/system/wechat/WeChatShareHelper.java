/*
 * Wraps a WeChat SDK handle for sharing web pages. The constructor creates and registers the
 * IWXAPI, and shareWebpage hands the work to a WebpageShareThread, which calls buildWebpageRequest
 * and then sends through the package-visible api field. Building runs off the caller's thread
 * because it waits for a thumbnail download.
 */
package com.pelrotia.bibi.system.wechat;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.pelrotia.bibi.bitmap.BitmapUtils;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class WeChatShareHelper {

	IWXAPI api;
	private Context mContext;
	private static WeChatShareHelper instance;

	public WeChatShareHelper(Context context) {
		this.mContext = context;
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
		// 将应用的appId注册到微信
		api.registerApp("YOUR_WECHAT_APP_ID");
	}

	/**
	 * The first Context passed in is kept in the shared helper; later calls return that same
	 * helper and ignore their argument.
	 */
	public static WeChatShareHelper getInstance(Context context) {
		if (instance == null) {
			instance = new WeChatShareHelper(context);
		}
		return instance;
	}

	public boolean isWeChatInstalled() {
		List<PackageInfo> packages = mContext.getPackageManager()
				.getInstalledPackages(0);
		if (packages == null)
			return false;
		for (int i = 0; i < packages.size(); i++) {
			PackageInfo packageInfo = packages.get(i);
			if (packageInfo.packageName.equals("com.tencent.mm")) {
				return true;
			}
		}
		return false;
	}

	public void shareWebpage(String url, String text, String thumbUrl) {
		new WebpageShareThread(this, url, text, thumbUrl).start();
	}

	final SendMessageToWX.Req buildWebpageRequest(String url, String text,
			String thumbUrl) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage();
		msg.description = text;
		msg.mediaObject = webpage;
		try {
			// get() blocks until a 150x150 bitmap arrives; on interruption or load failure the
			// exception is printed, thumbData stays unset and the request is still returned and
			// sent.
			Bitmap bmp = Glide.with(this.mContext).load(thumbUrl).asBitmap()
					.into(THUMB_SIZE, THUMB_SIZE).get();
			msg.thumbData = BitmapUtils.bitmapToJpegBytes(bmp);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		return req;
	}

	private final static int THUMB_SIZE = 150;

}
