/*
 * Resolves Android resources by name instead of by generated id, and maps an id from one context's
 * package to the resource with the same entry name in another. Name lookups go through
 * Resources.getIdentifier, which returns 0 when nothing matches. The cross-context helpers first
 * turn resId into its full name in installedContext, keep the part after the last slash, and look
 * that entry up under a given type in currentContext. getStringByResId then falls back to
 * installedContext when that lookup finds nothing.
 */
package com.media.core.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

public class ResourceUtil {
    /**
     * 获取字符串
     *
     * @param strName
     * @param context
     * @return
     */
    public static String getStringByName(String strName, Context context) {
        // An empty or null name gives "". A name with no matching string resource is returned as
        // is, so the caller still gets displayable text.
        if (TextUtils.isEmpty(strName)) {
            return "";
        }
        String str = strName;
        String packageName = context.getPackageName();
        Resources res = context.getResources();
        int identifier = res.getIdentifier(strName, "string", packageName);
        if (identifier != 0) {
            str = context.getString(identifier);
        }
        return str;
    }

    /**
     * Looks up prefix + targetName, but if nothing matches it returns targetName alone, without
     * the prefix.
     */
    public static String getStringByPrefixedName(String prefix, String targetName, Context context) {
        if (TextUtils.isEmpty(targetName)) {
            return "";
        }
        String str = targetName;
        String packageName = context.getPackageName();
        Resources res = context.getResources();
        int identifier = res.getIdentifier(prefix + targetName, "string", packageName);
        if (identifier != 0) {
            str = context.getString(identifier);
        }
        return str;
    }

    public static String[] getStringArrayByPrefix(int arrRes, String prefix, Context context) {
        String strArr[] = context.getResources().getStringArray(arrRes);
        if (strArr == null) {
            return null;
        }
        String names[] = new String[strArr.length];
        for (int i = 0; i < strArr.length; i++) {
            // Each array entry becomes a resource name with the prefix: with prefix "tab_" and
            // entry "home", the string "tab_home" is returned if it exists, otherwise the literal
            // "tab_home".
            names[i] = getStringByName(prefix + strArr[i], context);
        }
        return names;
    }

    public static int getColorId(String strName, Context context) {
        return context.getResources().getIdentifier(strName, "color", context.getPackageName());
    }

    public static String findStringOrNull(String strName, Context context) {
        int identifier = context.getResources().getIdentifier(strName, "string", context.getPackageName());
        // Returns null, not the name, when no string matches.
        return identifier > 0 ? context.getResources().getString(identifier) : null;
    }

    public static String getStringByResId(Context installedContext, Context currentContext, int resId) {
        int identifier = findResourceId(installedContext, currentContext, resId, "string");
        // If the name is missing in currentContext, the string is read from installedContext using
        // the original id.
        return identifier > 0 ? currentContext.getResources().getString(identifier) : installedContext.getResources().getString(resId);
    }

    public static int getDrawableId(String posterName, Context context) {
        return context.getResources().getIdentifier(posterName, "drawable", context.getPackageName());
    }

    public static Drawable getDrawableByResId(Context installedContext, Context currentContext, int resId) {
        int identifier = findResourceId(installedContext, currentContext, resId, "drawable");
        // Unlike getStringByResId, the id found in currentContext is used directly with no
        // fallback.
        return currentContext.getResources().getDrawable(identifier);
    }

    public static int getColorByResId(Context sourceContext, Context targetContext, int resId) {
        int identifier = findResourceId(sourceContext, targetContext, resId, "color");
        return targetContext.getResources().getColor(identifier);
    }

    public static int getColor2(int resId, Context context) {
        return context.getResources().getColor(resId);
    }

    public static int findResourceId(Context installedContext, Context currentContext, int resId, String type) {
        // getResourceName returns "package:type/entry", such as "com.example:drawable/icon"; only
        // "icon" is kept.
        String resourceName = installedContext.getResources().getResourceName(resId);
        String name = resourceName.substring(resourceName.lastIndexOf("/") + 1);
        return currentContext.getResources().getIdentifier(name, type, currentContext.getPackageName());
    }

    public static String getResourceEntryName(Context context, int resId, String type) {
        String resourceName = context.getResources().getResourceName(resId);
        return resourceName.substring(resourceName.lastIndexOf("/") + 1);
    }
}
