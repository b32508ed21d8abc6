package com.pelrotia.bibi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import com.pelrotia.bibi.im.IMBackgroundService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Starts the app under Robolectric the way Android does: the server replacement on 127.0.0.1 with the
 * API and IM hosts pointed at it (before the manifest's Application is created), then the launcher
 * activity; walks from screen to screen, prints what a screen shows and saves it as a PNG.
 */
public final class StartApp {
    private StartApp() {
    }

    /** Starts the server and sets bibi.api.host / bibi.im.host / bibi.im.port; call before the Application starts. */
    public static StubServer startServer() throws IOException {
        StubServer server = new StubServer().start(Integer.getInteger("bibi.http.port", 0), Integer.getInteger("bibi.im.listen", 0));
        System.setProperty("bibi.api.host", server.apiHost());
        System.setProperty("bibi.im.host", "127.0.0.1");
        System.setProperty("bibi.im.port", String.valueOf(server.imPort()));
        return server;
    }

    private static ServiceController<IMBackgroundService> imService;
    private static IBinder imBinder;

    /** The IM service, created on first use (bind or start) as Android does, once a user has signed in. */
    static IBinder imService() {
        if (imService == null) {
            Intent im = new Intent(RuntimeEnvironment.getApplication(), IMBackgroundService.class);
            imService = Robolectric.buildService(IMBackgroundService.class, im).create();
            imBinder = imService.get().onBind(im);
        }
        return imBinder;
    }

    /** Makes bindService of the IM service hand over the real service's binder (Robolectric's default is none). */
    public static void bindImService() {
        imService = null;
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), IMBackgroundService.class), new Binder() {
                    @Override
                    public IInterface queryLocalInterface(String descriptor) {
                        return imService().queryLocalInterface(descriptor);
                    }
                });
    }

    /** The launcher activity from the manifest (MAIN/LAUNCHER), created, started and resumed. */
    public static Activity launch() {
        bindImService();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Waits for the next activity the app starts and brings it up. */
    public static Activity next() {
        final Intent[] started = new Intent[1];
        waitFor("an activity to start", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return start(started[0]);
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        String name;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) throw new AssertionError("no activity for " + intent);
            name = info.activityInfo.name;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            startServices();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (also delayed messages) until the condition holds; requests answer on other threads. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + Long.getLong("bibi.wait.ms", 15000L);
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Delivers the app's stopService and startService calls for the IM service to it; a stopped one is destroyed. */
    static void startServices() {
        Intent stopped, started;
        int id = 1;
        while ((stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            if (imService != null && stopped.getComponent() != null
                    && IMBackgroundService.class.getName().equals(stopped.getComponent().getClassName())) {
                imService.destroy();
                imService = null;
            }
        }
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (started.getComponent() != null
                    && IMBackgroundService.class.getName().equals(started.getComponent().getClassName())) {
                imService();
                imService.withIntent(started).startCommand(0, id++);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into an edit text and clicks a view. AppRouter drops a navigation within 300 ms of the last one, so a click waits that long. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    public static void click(Activity activity, int id) {
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
        activity.findViewById(id).performClick();
        idle();
    }

    /** The texts of the shown text views, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text == null || text.length() == 0) text = ((TextView) view).getHint();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Draws the window onto a bitmap and writes it as a PNG. */
    public static File screenshot(Activity activity, File file) throws IOException {
        return screenshot(activity.getWindow().getDecorView(), file);
    }

    /** Draws a window's root view onto a bitmap and writes it as a PNG. */
    public static File screenshot(View root, File file) throws IOException {
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }

    /** Prints the screen's texts and saves target/start/NN-Name.png. */
    public static void show(Activity activity, int step) throws IOException {
        String name = activity.getClass().getSimpleName();
        File png = screenshot(activity, new File(System.getProperty("bibi.start.dir", "target/start"),
                String.format("%02d-%s.png", step, name)));
        System.out.println("[screen " + name + "] " + visibleTexts(activity) + " -> " + png.getPath());
    }

    /** The first view under v (v included) that shows exactly this text, or null. */
    public static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps the view as a finger does: down and up at its centre through its window's root; fails unless it gets the click. */
    public static void touch(View view) {
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
        if (!view.isShown()) throw new AssertionError("not shown: " + describe(view));
        final boolean[] clicked = new boolean[1];
        final View.AccessibilityDelegate old = view.getAccessibilityDelegate();
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int type) {
                if (type == AccessibilityEvent.TYPE_VIEW_CLICKED) clicked[0] = true;
                if (old != null) old.sendAccessibilityEvent(host, type);
                else super.sendAccessibilityEvent(host, type);
            }
        });
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        if (view.getAccessibilityDelegate() != null) view.setAccessibilityDelegate(old);
        if (!clicked[0]) throw new AssertionError("a touch at the centre of " + describe(view) + " did not click it");
    }

    /**
     * Prints each shown view of the window (class, id, size, place) and lists the faults of the ones in use (an id,
     * clickable or showing text): 0 px, off the window, or not reached by a touch down at their centre.
     */
    public static List<String> layoutFaults(View root) {
        List<View> views = new ArrayList<View>();
        shown(root, views);
        final Set<View> touched = new HashSet<View>();
        List<String> faults = new ArrayList<String>();
        for (View v : views) {
            System.out.println("  " + describe(v));
            if (!inUse(v)) continue;
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                if (!empty(v)) faults.add("0 px: " + describe(v));
                continue;
            }
            Rect seen = new Rect();
            int[] at = new int[2];
            v.getLocationInWindow(at);
            int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
            boolean visible = v.getGlobalVisibleRect(seen) && seen.contains(x, y);
            if (!visible && !scrolled(v)) faults.add("off the window: " + describe(v));
            // A layer as large as its parent (a background or an effect) lies under the others.
            View parent = v.getParent() instanceof View ? (View) v.getParent() : v;
            boolean layer = !v.isClickable() && v.getWidth() == parent.getWidth() && v.getHeight() == parent.getHeight();
            if (!visible || !v.isEnabled() || layer) continue;
            touched.clear();
            final Object[] kept = new Object[views.size()];
            for (int i = 0; i < views.size(); i++) {
                final View w = views.get(i);
                final View.OnTouchListener inner = org.robolectric.util.ReflectionHelpers.getField(listenerInfo(w), "mOnTouchListener");
                kept[i] = inner;
                w.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View t, MotionEvent e) {
                        touched.add(t);
                        return inner != null && inner.onTouch(t, e);
                    }
                });
            }
            long t = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_CANCEL, x, y, 0));
            for (int i = 0; i < views.size(); i++) views.get(i).setOnTouchListener((View.OnTouchListener) kept[i]);
            boolean reached = false;
            for (View w : touched) {
                for (View p = w; p != null && !reached; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                    reached = p == v;
                }
            }
            if (!reached) faults.add("covered: " + describe(v) + " (the touch went to " + touched + ")");
        }
        idle();
        return faults;
    }

    private static Object listenerInfo(View v) {
        return org.robolectric.util.ReflectionHelpers.callInstanceMethod(v, "getListenerInfo");
    }

    private static void shown(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static boolean inUse(View v) {
        if (v.isClickable()) return true;
        if (v instanceof TextView && (((TextView) v).getText().length() > 0 || ((TextView) v).getHint() != null)) return true;
        try {
            return v.getId() != View.NO_ID && !"android".equals(v.getResources().getResourcePackageName(v.getId()));
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** A text view with no text, or a group with nothing shown in it, shows nothing and may take no room. */
    private static boolean empty(View v) {
        if (v.isClickable()) return false;
        if (v instanceof TextView) return ((TextView) v).getText().length() == 0 && ((TextView) v).getHint() == null;
        if (!(v instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            if (((ViewGroup) v).getChildAt(i).getVisibility() == View.VISIBLE) return false;
        }
        return true;
    }

    /** Inside a list, a scroll view or a pager, a view can lie outside the window till it is scrolled in. */
    private static boolean scrolled(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof AbsListView || p instanceof ScrollView || p instanceof android.support.v4.view.ViewPager
                    || p instanceof android.support.v7.widget.RecyclerView) return true;
        }
        return false;
    }

    public static String describe(View v) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " @" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " #" + Integer.toHexString(v.getId());
            }
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        return v.getClass().getSimpleName() + id + text + " " + v.getWidth() + "x" + v.getHeight() + " at " + at[0] + "," + at[1];
    }
}
