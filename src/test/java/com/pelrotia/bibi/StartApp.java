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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.List;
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
        View root = activity.getWindow().getDecorView();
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
}
