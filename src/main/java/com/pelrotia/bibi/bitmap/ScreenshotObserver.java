/*
 * Each media store change queries images newest first and reads only the top row's path and time
 * taken. A path containing "screenshot" in any case qualifies at once; otherwise the image's
 * aspect ratio must come within 0.1 of the screen's.
 */
package com.pelrotia.bibi.bitmap;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.media.core.utils.AppUtils;
import com.media.core.utils.DebugLog;
import com.media.core.utils.DensityUtils;
import com.media.core.utils.ImageSizeUtils;
import com.pelrotia.bibi.BApplication;
import de.greenrobot.event.EventBus;

import java.util.Date;

/*
 * Watches the media store and posts a ScreenshotEvent when the newest image
 * was taken within the last three seconds and looks like a screenshot.
 */
public class ScreenshotObserver extends ContentObserver {


    private Context context;


    public ScreenshotObserver(Context context) {

        // No Handler is passed, so change callbacks are not posted to a looper.
        super(null);

        this.context = context;


    }

    @Override
    public void onChange(boolean selfChange) {

        super.onChange(selfChange);

        DebugLog.debug("onChanged");
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;


        Cursor mCursor = context.getContentResolver().query(uri,

                null, null, null,

                MediaStore.Images.ImageColumns.DATE_ADDED + " desc");

        if (mCursor != null) {

            StringBuffer strBuf = new StringBuffer();
            int cc = 0;
            String lastData = null;
            long addTime = -1;

            // only the newest row is read
            try {
            // The cc flag stops the loop after one row; moveToNext runs first, so an empty cursor
            // leaves lastData null and addTime at -1.
            while (mCursor.moveToNext() && cc == 0) {


                lastData = mCursor.getString(mCursor

                        .getColumnIndex(MediaStore.Images.Media.DATA));

                // DATE_TAKEN holds milliseconds, the same unit as System.currentTimeMillis, which
                // the three-second check below relies on.
                addTime = mCursor.getLong(mCursor
                        .getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN));




                String[] p = lastData.split("/");

                DebugLog.debug(p[p.length - 2]);

                cc = 1;

            }
            } finally {
                mCursor.close();
            }

            DebugLog.debug("filePath" + lastData);
            DebugLog.debug("lastData" + new Date(addTime));
            //小于3S
            if((System.currentTimeMillis() - addTime)>3000){
                DebugLog.debug("time sub" + (System.currentTimeMillis() - addTime));
                return;
            }


            // Lowercasing lets names or folders such as "Screenshots" or "SCREENSHOT" match.
            lastData = lastData.toLowerCase();
            if (lastData.contains("screenshot")) {
                DebugLog.debug("LogUtil.d(lowerPath);" + lastData);
                if (AppUtils.isAppInForeground(BApplication.getAppContext())) {
                    EventBus.getDefault().post(new ScreenshotEvent(this));
                }

                return;
            }

            if(TextUtils.isEmpty(lastData)){
                return;
            }


            // The fallback for images whose path lacks the keyword compares shapes instead.
            int[] imageSize = ImageSizeUtils.getImageSize(lastData);
            int width = imageSize[0];
            int height = imageSize[1];

            DebugLog.debug("width" + width + "height" + height);
            DebugLog.debug("swidth" + DensityUtils.getScreenWidth(BApplication.getAppContext()) + "sheight" + DensityUtils.getScreenHeight(BApplication.getAppContext()));
            // the image counts as a screenshot when its aspect ratio matches the screen's
            float imageRatio = (float) width / height;
            float screenRatio = (float) DensityUtils.getScreenWidth(BApplication.getAppContext()) / DensityUtils.getScreenHeight(BApplication.getAppContext());
            // Example: a 1080x1920 image gives 0.5625, and on a 720x1280 screen, also 0.5625, the
            // difference is 0, so the event posts; a 1920x1080 photo gives 1.78 and does not.
            if (Math.abs(imageRatio - screenRatio) < 0.1) {
                if (AppUtils.isAppInForeground(BApplication.getAppContext())) {
                    EventBus.getDefault().post(new ScreenshotEvent(this));
                }
            }
        }
    }

}
