/*
 * Converts dp to pixels with the display density, rounding to the nearest pixel; dp2px, dip2px and
 * dipToPx all forward to dpToPx. The other methods read the current display size in pixels.
 */
package com.media.core.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds: density 2.0 and 10.3 dp give 21.1, so 21 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDiagonal(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Diagonal length in pixels, not a physical size.
        return (float) Math.hypot(metrics.widthPixels, metrics.heightPixels);
    }
}
