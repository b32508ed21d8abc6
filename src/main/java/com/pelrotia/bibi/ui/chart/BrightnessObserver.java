/*
 * Observes a content source and, on each change, copies the activity's current screen brightness
 * into savedBrightness.
 */
package com.pelrotia.bibi.ui.chart;

import android.database.ContentObserver;
import android.os.Handler;

class BrightnessObserver extends ContentObserver {

        final BaseChatActivity activity;

        BrightnessObserver(BaseChatActivity activity, Handler handler) {
            super(handler);
            this.activity = activity;
        }

        @Override
        public void onChange(boolean selfChange) {
            int nowBrightness = activity.getScreenBrightness();
            // Only positive readings are kept; a zero or negative value leaves the previously
            // saved brightness in place.
            if (nowBrightness > 0) {
                activity.savedBrightness = nowBrightness;
            }
        }
    }
