/*
 * Walks the sign-in flow and the main screen's tabs by real touches on a 360 by 740 dp
 * configuration. Each screen or dialog reached is screenshotted with a running step number and
 * checked by StartApp.layoutFaults. Those faults are collected in a list rather than failing at
 * once. Navigation goes through the look helper for screens that stay, the visit helper for
 * screens opened and closed, and visitDialog for dialogs. A peer user, Bob, is registered and
 * befriended mid-flow so that the friends tab has a row to open. The test ends by asserting that
 * no faults were collected.
 */
package com.pelrotia.bibi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.app.api.request.UserSession;
import com.i.api.a.relation.FriendApplyRequest;
import com.i.api.a.relation.FriendConfirmRequest;
import com.i.api.model.AuthorUser;
import com.pelrotia.bibi.system.AccountManager;

import com.pelrotia.bibi.ui.ActivityIntro;
import com.pelrotia.bibi.ui.author.ActivityMobileInput;
import com.pelrotia.bibi.ui.author.ActivityOpenContacts;
import com.pelrotia.bibi.ui.author.ActivityUserEdit;
import com.pelrotia.bibi.ui.author.ActivityVerifyCode;
import com.pelrotia.bibi.ui.main.ActivityMain;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** On a 360 by 740 dp phone, a new number signs in by touch and walks the main screen's tabs; every control in use shows and takes a touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    /**
     * One server for the class, started before the test and stopped after it.
     */
    private static StubServer server;
    /**
     * Faults from every screen; comparing them to "[]" at the end makes a failure list all of them
     * at once.
     */
    private final List<String> faults = new ArrayList<String>();
    /**
     * Shared screenshot counter for screens and dialogs; the pre-increment makes the first step 1.
     */
    private int step;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Screenshots the screen, then adds its layout faults, each prefixed with the activity's
     * simple class name.
     */
    private Activity look(Activity screen) throws Exception {
        StartApp.show(screen, ++step);
        for (String f : StartApp.layoutFaults(screen.getWindow().getDecorView())) faults.add(screen.getClass().getSimpleName() + ": " + f);
        return screen;
    }

    /** Looks at the screen a touch opens, then goes back. */
    private void visit(View control) throws Exception {
        StartApp.touch(control);
        Activity screen = look(StartApp.next());
        screen.finish();
        // Runs the finish so the previous screen is in front again before the next touch.
        StartApp.idle();
    }

    /** Looks at the dialog a touch opens, then closes it. */
    private void visitDialog(View control) throws Exception {
        StartApp.touch(control);
        // The dialog the touch just opened is taken to be the most recent one Robolectric
        // recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // Saves the dialog under the same directory as screens, as NN-dialog.png, e.g.
        // 07-dialog.png for step 7.
        System.out.println("[dialog " + ++step + "] " + StartApp.screenshot(root, new java.io.File(System.getProperty("bibi.start.dir", "target/start"), String.format("%02d-dialog.png", step))));
        for (String f : StartApp.layoutFaults(root)) faults.add("dialog: " + f);
        dialog.dismiss();
        StartApp.idle();
    }

    /** The clickable row that holds the text. */
    static View row(View root, String text) {
        // Climbs from the matching text view up through its parents until it reaches one that
        // takes clicks, e.g. a list row.
        View v = StartApp.withText(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        return v;
    }

    @Test
    public void signInAndTheTabsShowEveryControlInReach() throws Exception {
        final String phone = "13912340091";
        StartApp.launch();
        // The launch's first screen is not looked at; the activity it starts next must be the
        // intro.
        Activity screen = look(StartApp.next());
        assertTrue(screen instanceof ActivityIntro);
        StartApp.touch(screen.findViewById(R.id.go_next));
        screen = look(StartApp.next());
        assertTrue(screen instanceof ActivityMobileInput);
        StartApp.type(screen, R.id.mobile_text, phone);
        StartApp.touch(screen.findViewById(R.id.go_next));
        screen = look(StartApp.next());
        assertTrue(screen instanceof ActivityVerifyCode);
        // The code is read back from the server, which recorded it when the previous touch
        // requested it.
        StartApp.type(screen, R.id.input_text, server.lastSmsCode("+86", phone));
        StartApp.touch(screen.findViewById(R.id.go_next));
        screen = look(StartApp.next());
        assertTrue(screen instanceof ActivityUserEdit);
        StartApp.type(screen, R.id.name_text, "Walker");
        StartApp.touch(screen.findViewById(R.id.go_next));
        screen = look(StartApp.next());
        assertTrue(screen instanceof ActivityOpenContacts);
        // Bob must be the signed-in user's friend before the friends tab loads, so the request and
        // its confirmation happen here.
        AuthorUser bob = Peers.register(server, "Bob");
        // The current UserSession token belongs to the user who just signed in, so that user makes
        // the application.
        Peers.call(UserSession.getInstance().getToken(), new FriendApplyRequest(bob.getId(), null, "hi", null));
        Peers.call(bob.getSessionId(), new FriendConfirmRequest(AccountManager.getCurrentUser(screen).getId()));
        StartApp.touch(screen.findViewById(R.id.jumpover));
        final ActivityMain main = (ActivityMain) look(StartApp.next());
        visit(main.findViewById(R.id.tab_search));
        // Registers one back-facing camera at index 0 so the screen that ball_view opens finds a
        // camera.
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        // The camera drops touches until its preview runs; its layout is not walked here.
        StartApp.touch(main.findViewById(R.id.ball_view));
        // The camera screen is closed without the look helper, so it adds no faults and no
        // screenshot.
        StartApp.next().finish();
        StartApp.idle();

        StartApp.touch(main.findViewById(R.id.tab_friends));
        // The friends list fills after a server answer on another thread, so the main looper runs
        // until Bob's row shows.
        StartApp.waitFor("Bob in the friends list", new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return StartApp.withText(main.findViewById(R.id.lv_friends), "Bob") != null;
            }
        });
        // The main screen is looked at again because its shown views now belong to the friends
        // tab.
        look(main);
        visit(row(main.findViewById(R.id.lv_friends), "Bob"));
        visit(main.findViewById(R.id.addFriend));
        visit(main.findViewById(R.id.addGroup));

        StartApp.touch(main.findViewById(R.id.tab_me));
        // The main screen is looked at once more, now on the me tab.
        look(main);
        visit(main.findViewById(R.id.tv_name));
        visitDialog(main.findViewById(R.id.qrImage));
        visit(main.findViewById(R.id.layoutHelp));
        StartApp.touch(main.findViewById(R.id.layout_setting));
        Activity settings = look(StartApp.next());
        // Settings rows are found by the app's own strings, so the test follows whatever text the
        // resources hold.
        visit(row(settings.getWindow().getDecorView(), settings.getString(R.string.setting_notice)));
        visitDialog(row(settings.getWindow().getDecorView(), settings.getString(R.string.setting_exit)));

        assertEquals("[]", faults.toString());
    }
}
