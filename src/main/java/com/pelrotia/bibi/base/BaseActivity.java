/*
 * Base for the app's activities: it records lifecycle state and keeps AppUtils' current activity
 * pointing at whichever activity last started or resumed. It also reports the app going to the
 * background or foreground to BApplication. onCreate sets up a transparent status bar with content
 * drawn behind it, locks portrait, registers on the default EventBus (undone in onDestroy) and
 * fills annotated fields from the launch URI. Every finish path, including back, goes through
 * finishWithAnimation, so a transition is always applied. Helpers size and color a toolbar and
 * status-bar placeholder, switch full-screen flags and look up fragments by class.
 */
package com.pelrotia.bibi.base;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.media.core.utils.ActivityConfigurator;
import com.media.core.utils.ActivityTransitions;
import com.media.core.utils.TransitionType;
import com.media.core.utils.AppUtils;
import com.media.core.utils.DebugLog;
import com.media.core.utils.JsonUtils;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.base.c.BusEvent;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Values stored in lifecycleState by the matching callbacks; lifecycleState stays -1 until the
     * first onStart.
     */
    public static final int STATE_START = 0x0001;
    public static final int STATE_RESUME = 0x0002;
    public static final int STATE_PAUSE = 0x0003;
    public static final int STATE_STOP = 0x0004;
    protected BaseActivity self = this;
    protected boolean paused;
    /**
     * Goes from 0 to 1 the first time the window gains focus and never changes again, so
     * onFirstFocus runs once per instance.
     */
    protected int focusCount = 0;
    protected int lifecycleState = -1;

    /**
     * Reports a return to the foreground once. It acts only while BApplication.isDebugBuild is
     * true (set by onEnterBackground), the window has focus (isTestMode mirrors focus) and this is
     * the current activity. It then clears the flag, so later focus gains do nothing.
     */
    public void onEnterForeground() {
        if (BApplication.isDebugBuild && BApplication.isTestMode
                && this == AppUtils.getCurrentActivity()) {
            BApplication.isDebugBuild = false;
            DebugLog.debug("app is in foreground");
            BApplication.getInstance().setAppForeground();
        }
    }

    /**
     * Mirror of onEnterForeground, called from onStop. It reports the background only when the
     * window has lost focus, this is still the current activity and the flag is not already set.
     * When another activity of the app opens, that activity's onStart and onResume run before this
     * onStop and make it current, so no background event is sent.
     */
    public void onEnterBackground() {
        if (!BApplication.isTestMode && this == AppUtils.getCurrentActivity()
                && !BApplication.isDebugBuild) {
            BApplication.isDebugBuild = true;
            BApplication.getInstance().setAppBackground();
            DebugLog.debug("app is go to background");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        lifecycleState = STATE_RESUME;
        paused = false;

        // onStart sets this too; setting it again here keeps this activity current when it resumes
        // without a new start.
        AppUtils.setCurrentActivity(this);

        DebugLog.debug("onResume" + getClass().getName());

        NotificationManager nm = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE
        );

        // Clears every notification this app has posted, each time any of its activities resumes.
        nm.cancelAll();
    }

    @Override
    protected void onUserLeaveHint() {

        super.onUserLeaveHint();

        DebugLog.debug("onUserLeaveHint" + getClass().getName()
                + "top activity" + AppUtils.getCurrentActivity().getClass());

    }

    @Override
    protected void onPause() {
        super.onPause();

        // The current activity is left unchanged here; it changes only when another activity
        // starts or resumes.
        lifecycleState = STATE_PAUSE;
        paused = true;

        DebugLog.debug("onPause" + getClass().getName()
                + "top activity" + AppUtils.getCurrentActivity().getClass());
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleState = STATE_START;
        paused = false;

        DebugLog.debug("onStart" + getClass().getName());

        AppUtils.setCurrentActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        lifecycleState = STATE_STOP;

        onEnterBackground();
    }

    public int getLifecycleState() {
        return lifecycleState;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On Lollipop and later, content is laid out behind a transparent status bar;
        // adjustStatusBarLayout can then push the toolbar below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        ActivityConfigurator.configure(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // While registered, onEventMainThread receives BusEvent posts on the main thread; the
        // registration lasts until onDestroy.
        EventBus.getDefault().register(this);

        // Runs inside the subclass's super.onCreate call, so annotated fields are already filled
        // when the subclass's onCreate continues.
        injectQueryParams();
    }

    // Fills fields annotated with FieldMeta from the query parameters of the launch URI.
    public void injectQueryParams() {

        // The try wraps the whole loop, so an IllegalAccessException stops the remaining fields
        // from being filled; other exceptions are not caught here.
        try {
            if (getIntent() != null && getIntent().getData() != null) {

                final Uri data = getIntent().getData();

                // Only fields declared directly on the runtime class are scanned; annotated fields
                // from a superclass are not filled.
                Field[] fields = getClass().getDeclaredFields();

                for (int i = 0; i < fields.length; ++i) {
                    final Field field = fields[i];

                    if (field.getAnnotation(FieldMeta.class) == null) {
                        continue;
                    }

                    // The annotation's label names the query key: with label "name" and a launch
                    // URI ending in ?name=abc, value is "abc".
                    String value = data.getQueryParameter(
                            fields[i].getAnnotation(FieldMeta.class).label());

                    // A missing or empty parameter leaves the field's current value untouched.
                    if (!TextUtils.isEmpty(value)) {

                        if (field.getType() == String.class) {
                            field.setAccessible(true);
                            field.set(BaseActivity.this, value);
                        } else {
                            field.setAccessible(true);
                            // Non-String fields get the raw parameter text run through JsonUtils'
                            // parse for the field's declared type.
                            field.set(BaseActivity.this, JsonUtils.getInstance().parse(value, field.getType()));
                        }

                    }
                }
            }
        } catch (IllegalAccessException e) {

            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Calls super.finish() because finish() is overridden to call this method; calling finish()
     * here would recurse without end.
     */
    public void finishWithAnimation(TransitionType type) {
        super.finish();
        ActivityTransitions.applyTransition(this, type);
    }

    @Override
    public void onBackPressed() {
        // Does not call super.onBackPressed, so back always finishes with the pop-out transition.
        finishWithAnimation(TransitionType.POP_OUT);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // isTestMode follows window focus and is read by onEnterForeground and onEnterBackground.
        BApplication.isTestMode = hasFocus;

        if (hasFocus) {
            onEnterForeground();
        }

        super.onWindowFocusChanged(hasFocus);

        if (hasFocus && focusCount == 0) {
            onFirstFocus();
            ++focusCount;
        }
    }

    /**
     * Hook for subclasses, called once, the first time the window gains focus, after the
     * superclass has handled the change.
     */
    public void onFirstFocus() {

    }

    /**
     * Every BaseActivity between onCreate and onDestroy is subscribed, so a BusEvent of type 0 or
     * 1 finishes all of them without animation; other types are ignored.
     */
    public void onEventMainThread(BusEvent event) {

        if (event.getType() == 0 || event.getType() == 1) {

            finishWithAnimation(TransitionType.NONE);
        }
    }

    @Override
    public void finish() {
        finishWithAnimation(TransitionType.POP_OUT);
    }

    /**
     * Reads the platform's status_bar_height dimension by name and returns 0 when the resource is
     * not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Color given to the status-bar placeholder view by adjustStatusBarLayout; subclasses override
     * it.
     */
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    public int getNavigationBarColor() {
        return getResources().getColor(R.color.status_bar_trans);
    }


    /**
     * Returns 0 unless hasNavigationBar reports an on-screen bar; otherwise returns the platform's
     * navigation_bar_height dimension.
     */
    public int getNavigationBarHeight() {
        int result = 0;
        if (hasNavigationBar(this)) {
            Resources res = this.getResources();

            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");

            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Infers an on-screen navigation bar from missing hardware keys: true only when the device has
     * neither a permanent menu key nor a back key, false if it has either.
     */
    public static boolean hasNavigationBar(Context context) {

        boolean hasMenuKey = ViewConfiguration
                .get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap
                .deviceHasKey(KeyEvent.KEYCODE_BACK);

        if (!hasMenuKey && !hasBackKey) {
            return true;
        }
        return false;
    }

    /**
     * Needs views with ids toolbar and status_bar and does nothing if either is missing. On KitKat
     * and later the placeholder gets getStatusBarColor and the status-bar height, and the toolbar
     * gets a top margin of that height; setMargins also sets its left, right and bottom margins to
     * 0. Only RelativeLayout, LinearLayout and FrameLayout params are handled.
     */
    public void adjustStatusBarLayout() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            View statusBarView = (View) findViewById(R.id.status_bar);

            if (toolbar != null && statusBarView != null) {
                statusBarView.setBackgroundColor(getStatusBarColor());

                ViewGroup.LayoutParams params1 = toolbar.getLayoutParams();
                ViewGroup.LayoutParams params2 = statusBarView.getLayoutParams();

                if (params1 instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) params1).setMargins(0, getStatusBarHeight(), 0, 0);
                    ((RelativeLayout.LayoutParams) params2).height = getStatusBarHeight();
                    statusBarView.setLayoutParams(params2);
                } else if (params1 instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) params1).setMargins(0, getStatusBarHeight(), 0, 0);
                    ((LinearLayout.LayoutParams) params2).height = getStatusBarHeight();
                    statusBarView.setLayoutParams(params2);
                } else if (params1 instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) params1).setMargins(0, getStatusBarHeight(), 0, 0);
                    ((FrameLayout.LayoutParams) params2).height = getStatusBarHeight();
                    statusBarView.setLayoutParams(params2);
                }
            }

        } else {
            // Before KitKat the placeholder is hidden and the toolbar is left as it is.
            View statusBarView = (View) findViewById(R.id.status_bar);
            if (statusBarView != null) {
                statusBarView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the status and navigation bars. Immersive sticky mode exists only from KitKat, so
     * older versions use low-profile mode with the same hide and layout flags.
     */
    public void setFullScreenFlags() {
        // hide status bar.
        int uiOptions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? 0
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY :
                0
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * Returns the first fragment whose class is exactly clazz; subclasses of clazz do not match.
     * Returns null when none matches or the fragment list is null.
     */
    public Fragment findFragmentByClass(final Class clazz) {
        FragmentManager fm = getSupportFragmentManager();

        if (fm.getFragments() != null) {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment.getClass() == clazz) {
                    return fragment;
                }
            }
        }

        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
