/*
 * Shares a link to QQ or Qzone through the Tencent SDK from one lazily created instance, whose
 * constructor sets up the SDK objects with the app id and the application context. Each share call
 * packs title, summary, target URL and image URL into a Bundle of the default share type. It then
 * hands that Bundle, with the caller's activity and result listener, to the matching Tencent
 * method.
 */
package com.pelrotia.bibi.system.a;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.pelrotia.bibi.BApplication;

import java.util.ArrayList;

/**
 * qq分享辅助类
 */
public class QqShareHelper {
    private final static String APP_ID = "YOUR_QQ_APP_ID";
    private static QqShareHelper instance;
    public QQShare qqShare;
    public Tencent tencent;

    /**
     * Created on the first call and kept afterwards, so later calls reuse the same SDK objects.
     */
    public static QqShareHelper getInstance() {
        if (instance == null) {
            instance = new QqShareHelper();
        }

        return instance;
    }

    public QqShareHelper() {
        // QQAuth and Tencent are created with the same app id, and the QQShare object is built
        // from the auth object's token.
        QQAuth qqAuth = QQAuth.createInstance(APP_ID, BApplication.getInstance().getApplicationContext());
        tencent = Tencent.createInstance(APP_ID, BApplication.getInstance().getApplicationContext());
        qqShare = new QQShare(BApplication.getInstance().getApplicationContext(), qqAuth.getQQToken());
    }

    public void shareToQq(String title,
                          String summary,
                          String targeturl,
                          String Imageurl,
                          IUiListener listener,
                          Activity activity) {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targeturl);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, Imageurl);
        // The outcome reaches the caller through the listener, not as a return value.
        tencent.shareToQQ(activity, params, listener);
    }

    public void shareToQzone(String title,
                             String summary,
                             String targeturl,
                             String Imageurl,
                             IUiListener listener,
                             Activity activity) {

        // The single image URL goes into a one-element list stored with putStringArrayList, while
        // shareToQq stores it as a plain string.
        ArrayList<String> imageUrl = new ArrayList<>();
        imageUrl.add(Imageurl);
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targeturl);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        tencent.shareToQzone(activity, params, listener);
    }
}
