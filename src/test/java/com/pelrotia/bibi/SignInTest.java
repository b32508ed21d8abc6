/*
 * Signs in new phone numbers by SMS code against the server replacement, through the screens the
 * app itself starts. The first test follows launch, intro, number input and code entry, including
 * a rejected code, then nickname and the contacts screen. It ends on the main screen with its
 * three tabs. The second test makes three code requests for one number before the app asks for the
 * fourth. It then checks that the number screen shows the server's captcha in a dialog before
 * moving on to code entry. Screens are chained with StartApp.next, which waits for each started
 * activity and brings it up.
 */
package com.pelrotia.bibi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.api.request.user.SessionCodeRequest;

import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.ui.ActivityIntro;
import com.pelrotia.bibi.ui.ActivitySplash;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/** From the launcher, a new number signs in by SMS code against the server replacement and reaches the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInTest {
    /**
     * Shared by both tests, so each test uses its own phone number and the server's records for
     * one do not touch the other.
     */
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
    public void newNumberSignsInSetsNicknameSkipsContactsAndLandsOnMain() throws Exception {
        final String phone = "13912340001";
        // The launcher activity is the splash, which starts the intro by itself.
        Activity screen = StartApp.launch();
        assertTrue(screen instanceof ActivitySplash);
        screen = StartApp.next();
        assertTrue(screen instanceof ActivityIntro);

        // StartApp.click waits out AppRouter's navigation window before clicking, so successive
        // clicks are not dropped.
        StartApp.click(screen, R.id.go_next);
        screen = StartApp.next();
        assertTrue(screen instanceof ActivityMobileInput);
        StartApp.type(screen, R.id.mobile_text, phone);
        // Screenshots are numbered 2 to 6 in this test; none is saved as step 1.
        StartApp.show(screen, 2);
        StartApp.click(screen, R.id.go_next);
        final Activity verify = StartApp.next();
        assertTrue(verify instanceof ActivityVerifyCode);
        StartApp.show(verify, 3);
        // The code the server issued to this number, which must be six characters.
        String code = server.lastSmsCode("+86", phone);
        assertEquals(6, code.length());

        // A wrong code keeps the user here with the server's message.
        StartApp.type(verify, R.id.input_text, code.equals("000000") ? "111111" : "000000");
        // Clears earlier toasts so the wait below can only be satisfied by the toast from this
        // click.
        ShadowToast.reset();
        StartApp.click(verify, R.id.go_next);
        StartApp.waitFor("the error toast", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the rejected code did not move the flow on.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(verify.isFinishing());

        StartApp.type(verify, R.id.input_text, code);
        StartApp.click(verify, R.id.go_next);
        screen = StartApp.next();
        assertTrue(screen instanceof ActivityUserEdit);
        StartApp.type(screen, R.id.name_text, "Tester");
        StartApp.show(screen, 4);
        // Checks that the female icon's drawable is loaded with a real size, more than 8 px wide.
        assertTrue(((ImageView) screen.findViewById(R.id.gender_female)).getDrawable().getIntrinsicWidth() > 8);
        StartApp.click(screen, R.id.go_next);
        screen = StartApp.next();
        assertTrue(screen instanceof ActivityOpenContacts);
        // The nickname typed on the previous screen is now stored on the current user in
        // AccountManager.
        assertEquals("Tester", AccountManager.getCurrentUser(screen).getNickName());
        StartApp.show(screen, 5);

        // Skipping the contacts step finishes that screen before the main screen is started.
        StartApp.click(screen, R.id.jumpover);
        assertTrue(screen.isFinishing());
        screen = StartApp.next();
        assertTrue(screen instanceof ActivityMain);
        StartApp.show(screen, 6);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        // Three pager pages, one per tab label checked below; visibleTexts walks the main window's
        // shown text views.
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(StartApp.visibleTexts(screen).containsAll(java.util.Arrays.asList(
                screen.getString(R.string.main_tab_conversation), screen.getString(R.string.main_tab_friends),
                screen.getString(R.string.main_tab_me))));
    }

    @Test
    public void aFourthCodeWithinTenMinutesAsksForTheServersCaptchaFirst() throws Exception {
        final String phone = "13912340002";
        // Three code requests for this number go through first, so the app's request below is the
        // fourth.
        for (int i = 0; i < 3; i++) Peers.call(null, new SessionCodeRequest("+86", phone, null));
        // Opens the number screen directly, with no URL, instead of walking through launch and
        // intro.
        Activity input = Peers.open(ActivityMobileInput.class, null);
        StartApp.type(input, R.id.mobile_text, phone);
        StartApp.click(input, R.id.go_next);
        // The captcha image arrives after a server answer, so the wait lasts until the dialog
        // exists and its image has a drawable.
        StartApp.waitFor("the captcha image", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && ((ImageView) d.findViewById(R.id.captcha_code)).getDrawable() != null;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A width above zero shows that the captcha image was laid out, not only loaded.
        assertTrue(dialog.findViewById(R.id.captcha_code).getWidth() > 0);
        assertTrue(((TextView) dialog.findViewById(R.id.change_captcha)).getText().length() > 0);
        ((EditText) dialog.findViewById(R.id.captcha_edit_text)).setText(server.lastCaptcha("+86", phone));
        // Clicks each touchable button in the dialog whose label equals the escaped string.
        for (View v : dialog.getWindow().getDecorView().getTouchables()) {
            if (v instanceof Button && "\u786e\u5b9a".equals(((Button) v).getText().toString())) v.performClick();
        }
        // Once the captcha is accepted, the code entry screen must be the next one started.
        assertTrue(StartApp.next() instanceof ActivityVerifyCode);
    }
}
