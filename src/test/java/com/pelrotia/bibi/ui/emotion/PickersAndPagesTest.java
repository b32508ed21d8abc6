/*
 * Exercises three UI pieces under Robolectric: the emotion input fragment, the web page screen and
 * the duration picker. The emotion test registers and signs in a user on a StubServer started once
 * per class. It runs the main screen until its start-up settings are written, then hosts the
 * picker in a bare FragmentActivity and checks that a grid tap reaches the listener and removes
 * the fragment. The other two tests need no server: one opens the web screen by its router URL,
 * the other turns the picker's two wheels and reads what its listener reports.
 */
package com.pelrotia.bibi.ui.emotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.i.api.a.emotion.LatestEmotionsRequest;
import com.i.api.model.AuthorUser;
import com.i.api.model.Emotion;
import com.pelrotia.bibi.Peers;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.StartApp;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.pelrotia.bibi.ui.main.ActivityMain;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.dialog.DurationChangeListener;
import com.pelrotia.bibi.ui.dialog.DurationPicker;
import com.pelrotia.bibi.ui.web.ActivityWebView;
import com.pelrotia.bibi.view.wheel.WheelView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** The emotion picker, the web page screen and the two-wheel duration picker. */
@RunWith(RobolectricTestRunner.class)
public class PickersAndPagesTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void emotionPickerHandsThePickedEmotionToItsListenerAndCloses() {
        AuthorUser me = Peers.register(server, "Ann");
        Peers.signIn(me);
        // A new account's emotions are the catalog's; the main screen's start-up settings bring them.
        final List<Emotion> mine = Peers.call(me.getSessionId(), new LatestEmotionsRequest()).getLists();
        SettingsManager.getInstance().clearAccountSettings();
        // Taken before the main screen starts; the refresh time its start-up saves must be at
        // least this, proving the settings were written after they were cleared.
        final long start = System.currentTimeMillis();
        Robolectric.buildActivity(ActivityMain.class).setup();
        StartApp.waitFor("start-up settings", new Callable<Boolean>() {
            public Boolean call() { return SettingsManager.getInstance().getAccountSettings().getLong("SAVE_SETTING_REFLESH_TIME", 0) >= start; }
        });
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final FragmentEmotionInput picker = new FragmentEmotionInput();
        final Emotion[] picked = new Emotion[1];
        picker.tag = "chat";
        picker.setClickListener(new EmotionPickListener() {
            public void onEmotionPicked(String tag, Emotion emotion, int position) { picked[0] = emotion; }
            public void onDismiss() { }
        });
        // commitNow attaches the fragment synchronously, so its grid and adapter exist when the
        // wait below reads them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        StartApp.waitFor("my emotions", new Callable<Boolean>() {
            public Boolean call() { return picker.adapter.getCount() == mine.size(); }
        });
        // Position 1 and id 1 click the second item, which must be the server's second emotion, so
        // the grid keeps the server's order.
        picker.gridView.performItemClick(null, 1, 1);
        StartApp.idle();
        assertEquals(mine.get(1).getId(), picked[0].getId());
        // The pick also removes the picker from its host.
        assertFalse(picker.isAdded());
    }

    @Test
    public void webPageShowsTheUrlFromItsQuery() {
        String page = "file:///android_asset/network_setting.html";
        ActivityWebView web = Peers.open(ActivityWebView.class, AppRouter.buildWebUrl(page));
        WebView view = (WebView) web.findViewById(R.id.web_view);
        // The page URL comes from the router URL's query and is loaded unchanged.
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        // The toolbar, pushed down by the status bar's height, lies right under the strip of that height.
        View toolbar = web.findViewById(R.id.toolbar), strip = web.findViewById(R.id.status_bar);
        assertEquals(toolbar.getTop(), strip.getBottom());
    }

    @Test
    public void durationPickerReportsBothWheels() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View root = LayoutInflater.from(host).inflate(R.layout.activity_setting_picker, null);
        DurationPicker picker = (DurationPicker) root.findViewById(R.id.datepicker_picker);
        final int[] range = new int[2];
        // Set before the listener is attached, so these starting values are never reported.
        picker.setValue(23, 7);
        picker.setPickerChangeListener(new DurationChangeListener() {
            public void onValueChanged(int start, int end) { range[0] = start; range[1] = end; }
        });
        ((WheelView) picker.findViewById(R.id.start)).setCurrentItem(22);
        assertEquals(22, range[0]);
        assertEquals(7, range[1]);
        ((WheelView) picker.findViewById(R.id.end)).setCurrentItem(8);
        assertEquals(22, range[0]);
        assertEquals(8, range[1]);
    }
}
