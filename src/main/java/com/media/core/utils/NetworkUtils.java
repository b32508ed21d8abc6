/*
 * Queries ConnectivityManager for the active network. It answers whether a network is available or
 * connected, and it classifies the network into the TYPE_ codes. All three public methods share
 * getActiveNetwork, so a missing service or no active network gives false or TYPE_NONE.
 */
package com.media.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_2G = 2;
    public static final int TYPE_3G = 3;
    public static final int TYPE_4G = 4;

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager yields null info, which the callers turn into false or TYPE_NONE.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // Available means connectivity is possible, which is weaker than isNetworkConnected below.
        return info != null && info.isAvailable();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /** 1 wifi, 2/3/4 the mobile generation, 0 none or unknown. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // An active network that is not connected counts as none.
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return TYPE_WIFI;
        }
        // The subtype only matters for non-Wi-Fi networks. Every subtype not listed, for example
        // HSPA, falls to TYPE_3G. A connected network reporting NETWORK_TYPE_UNKNOWN gives
        // TYPE_NONE.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return TYPE_NONE;
            default:
                return TYPE_3G;
        }
    }
}
