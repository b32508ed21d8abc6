/*
 * Static helpers for Android apps: capturing views and activities as bitmaps, switching activity
 * translucency through hidden Activity methods, and reading system bar dimensions. They also query
 * processes, tasks, services and installed packages, read version and manifest meta-data, and
 * track a global app state that decides whether a new message plays a push notification. State is
 * shared through public static fields: a weak reference to the current activity, the app-state
 * values and appState, plus a private activity list that the previous-screenshot helper reads. The
 * version lookups call getPackageContext, which in turn calls isPackageInstalled.
 */
package com.media.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.system.SoundVibrator;
import com.pelrotia.bibi.system.settings.AccountSettings;
import com.pelrotia.bibi.system.settings.SettingsManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    /**
     * Held weakly, so storing the current activity does not keep a finished activity from being
     * garbage collected.
     */
    public static WeakReference<Activity> currentActivity;
    public static boolean isEnabled = true;

    private static ArrayList<Activity> activityStack = new ArrayList<>();




    /**
     * Draws the view into a new bitmap of its current width and height. RGB_565 has no alpha
     * channel, so transparent areas are not preserved.
     */
    public static Bitmap captureView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas c = new Canvas();
        c.setBitmap(b);
        v.draw(c);
        return b;
    }

    public static Activity getCurrentActivity() {
        // Returns null both before any activity was set and after the referenced activity was
        // collected.
        return currentActivity == null ? null : currentActivity.get();
    }

    public static void setCurrentActivity(Activity currentActivity) {
        AppUtils.currentActivity = new WeakReference<>(currentActivity);
    }

    static Bitmap captureActivity(Activity activity) {
        if (null != activity) {
            // The decor view is the window's top-level view, so the capture covers the whole
            // window rather than only the content view.
            View rootView = activity.getWindow().getDecorView();
            rootView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
            rootView.setDrawingCacheEnabled(false);
            rootView.buildDrawingCache(false);
            Bitmap b = captureView(rootView);
            // A bitmap with zero height or width is reported as null, so callers only need one
            // null check.
            if (null == b || 0 == b.getHeight() || 0 == b.getWidth())
                b = null;
            return b;
        }

        return null;
    }



    public static void makeActivityOpaque(Activity activity) {
        try {
            // Calls a hidden Activity method by reflection. Any failure, including the method not
            // existing, is swallowed, so the call then has no effect.
            Method getActivityOptions = Activity.class.getDeclaredMethod("convertFromTranslucent");
            getActivityOptions.setAccessible(true);
            getActivityOptions.invoke(activity);
            DebugLog.debug("convertActivityToTranslucent");
        }
        catch(Throwable t){
        }
    }

    public static void makeActivityTranslucent(Activity activity) {
        try{
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz =null;
            // The listener type is not public, so it is searched for among Activity's declared
            // nested classes by simple name; if several match, the last one wins.
            for(Class clazz : classes){
                if(clazz.getSimpleName().contains("TranslucentConversionListener")){
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz);
            method.setAccessible(true);
            // A null listener is passed, so no callback reports when the conversion finishes.
            // Exceptions are swallowed as in makeActivityOpaque.
            method.invoke(activity, new Object[] {
                    null
            });
            DebugLog.debug("convertActivityToTransparent");
        } catch(Throwable t) {
        }
    }

    public static int getStatusBarHeight(Context c) {
        int result = 0;
        // getIdentifier returns 0 when the platform defines no such dimension, and in that case
        // the method keeps its result of 0.
        int resourceId = c.getResources().getIdentifier("status_bar_height", "dimen",
                "android");

        if (resourceId > 0) {
            result = c.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }



    public static boolean isAppInForeground(Context context) {
        boolean isInForeground = false;
        // The process name, not the package name, is compared, because running processes are
        // listed by process name.
        String packageName = context.getApplicationInfo().processName;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        if (procInfos != null && !procInfos.isEmpty()) {
            for (ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                // Only the first process with a matching name decides the result. No match, or an
                // empty or null list, leaves false.
                if (packageName.contentEquals(processInfo.processName)) {
                    isInForeground = processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                    break;
                }
            }
        }

        return isInForeground;
    }

    public static boolean isTopPackage(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the frontmost task is requested, and the package of its top activity is compared
        // with an exact equals.
        List< ActivityManager.RunningTaskInfo > taskInfo = am.getRunningTasks(1);
        String topPackageName = "";
        if(taskInfo != null &&  (!taskInfo.isEmpty())){
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            topPackageName = componentInfo.getPackageName();
        }
        return packageName.equals(topPackageName);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // The app's own package is answered without asking PackageManager. For any other name, a
        // NameNotFoundException means the package is not installed.
        if (!packageName.equals(context.getPackageName())) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_SHARED_LIBRARY_FILES);
                return info != null;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        return true; // Own package counts as installed
    }

    public static Context getPackageContext(Context context, String packageName) {
        Context packageContext = null;
        // Only another package that is installed gets a new context. The own package, and also a
        // package that is not installed, fall through to the caller's context.
        if((!packageName.equals(context.getPackageName())) && isPackageInstalled(context, packageName)) {
            try {
                // CONTEXT_IGNORE_SECURITY lifts the security restrictions on the created context.
                // If creation still fails, the stack trace is printed and null is returned.
                packageContext = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        } else {
            packageContext = context;
        }

        return packageContext;
    }


    public static int getVersionCode(Context context, String packageName) {
        int versionCode = 0;
        try {
            Context packageContext = getPackageContext(context, packageName);
            if(packageContext != null) {
                // For a package that is not installed, getPackageContext returned the caller's
                // context, so this lookup throws NameNotFoundException and the method returns 0.
                PackageInfo pInfo = packageContext.getPackageManager().getPackageInfo(packageName, 0);
                versionCode = pInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    public static String getVersionName(Context context, String packageName) {
        String versionName = "";
        try {
            Context packageContext = getPackageContext(context, packageName);
            if(packageContext != null) {
                PackageInfo pInfo = packageContext.getPackageManager().getPackageInfo(packageName, 0);
                // Follows the same path as getVersionCode: a missing package or a null context
                // leaves the empty-string default.
                versionName = pInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    public static String getMetaData(Context context, String name) {
        PackageManager pm = context.getPackageManager();
        String returnValue = "";
        try {
            // Meta-data is always read from this fixed package, not from the context's own
            // package.
            ApplicationInfo ai = pm.getApplicationInfo("com.i.core",
                    PackageManager.GET_META_DATA);
            if((ai != null) && (ai.metaData != null)) {
                returnValue = ai.metaData.getString(name);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Only a meta-data bundle that exists but lacks the key yields null here and raises the
        // exception. A missing package or missing bundle returns the empty default instead.
        if (returnValue == null) {
            throw new RuntimeException("The name '" +name+ "' is not defined in the manifest file's meta data.");
        }

        return returnValue;
    }


    public static Bitmap getPreviousActivityScreenshot() {
        Bitmap returnValue = null;
        // The entry before the last is taken as the previous activity, so at least two activities
        // must be listed; otherwise null is returned.
        if((activityStack != null) && (activityStack.size() > 1)) {
            returnValue = captureActivity(activityStack.get(activityStack.size() - 2));
        }
        return returnValue;
    }

    @SuppressLint("NewApi")
    public static boolean hasNoHardwareKeys(Context context){
        boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // Example: a device with a back key but no menu key returns false, because both keys must
        // be absent.
        return (!hasPermanentMenuKey) && (!hasBackKey);
    }

    // Returns 0 when the device has hardware keys
    public static int getNavigationBarHeight(Activity activity){
        if(hasNoHardwareKeys(activity)) {
            Resources resources = activity.getResources();

            return resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height","dimen", "android"));
        }
        return 0;
    }

    private static boolean findInstalledPackage(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        boolean isPackageFound = false;
        // Package names are compared ignoring case, and the scan stops at the first match.
        for(int packageCounter = 0; packageCounter < packageInfos.size(); packageCounter++) {
            if(packageInfos.get(packageCounter).packageName.equalsIgnoreCase(packageName)) {
                isPackageFound = true;
                break;
            }
        }

        return isPackageFound;
    }

    public static boolean isServiceRunning(Context context, String className) {
        boolean isServiceFound = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // At most 30 running services are examined, so a service beyond that count is reported as
        // not running.
        List<ActivityManager.RunningServiceInfo> runningServiceInfoList = manager.getRunningServices(30);

        if(runningServiceInfoList.size() > 0) {
            for (int serviceCounter = 0; serviceCounter < runningServiceInfoList.size(); serviceCounter++) {
                // Matches the service's full class name exactly, as returned by
                // ComponentName.getClassName.
                if (runningServiceInfoList.get(serviceCounter).service.getClassName().equals(className)) {
                    isServiceFound = true;
                    break;
                }
            }
        }

        return isServiceFound;
    }


    public static int screenState;
    public static int stateForeground = 0;
    public static int stateBackground = 1;
    public static int stateScreenLock = 2;
    /**
     * appState starts as foreground, so notifyNewMessage stays silent until appState is set to
     * stateBackground.
     */
    public static int appState = stateForeground;

    /**
     * Only the three state values above are recognized; any other appState maps to an empty name.
     */
    public static String getAppStateName() {
        if(appState == stateForeground) {
            return "foreground";
        } else if(appState == stateBackground) {
            return "background";
        } else if(appState == stateScreenLock) {
            return "screen_lock";
        } else {
            return "";
        }
    }

    /**
     * In the background the user hears/feels the new message by the account's push sound and vibration settings.
     */
    public static void notifyNewMessage(Context context) {
        AccountSettings settings = SettingsManager.getInstance().getAccountSettings();
        // A notification plays only when the app is in the background, account settings exist and
        // push is enabled. An unset push setting counts as enabled.
        if (appState == stateBackground && settings != null && settings.getBoolean("save_setting_push_enable", true)) {
            // Sound and vibration are each taken from their own account setting, and each defaults
            // to true when unset.
            SoundVibrator.getInstance().playNotification(R.raw.msg_push,
                    settings.getBoolean("save_setting_push_sound", true), settings.getBoolean("save_setting_push_VIBRATION", true));
        }
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isAboveApi22() {
        // True from API 23 onward. For example, API 22 returns false and API 23 returns true.
        return  getSdkVersion() > 22;
    }
}
