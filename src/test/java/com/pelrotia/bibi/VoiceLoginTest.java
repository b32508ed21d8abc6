/*
 * Drives voice sign-in end to end against the server replacement. It launches the app to the intro
 * screen and opens the voice screen from a verify-code URL built for a prepared user. It then
 * checks the screen's texts, asks for an SMS code, records and stops, and waits for a session.
 * StartApp.next hands back each newly started screen in turn, so every check on a screen follows
 * the action that starts it.
 */
package com.pelrotia.bibi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.i.api.model.AuthorUser;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.ActivityIntro;
import com.pelrotia.bibi.ui.author.ActivityOpenContacts;
import com.pelrotia.bibi.ui.author.ActivityVerifyCode;
import com.pelrotia.bibi.ui.author.ActivityVoiceLogin;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Voice login as the mobile screen opens it: "use SMS" sends a code, then the recorded paragraph signs in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceLoginTest {
    /**
     * Shared by every test in the class; it is started once before them and stopped after.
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
    public void recordedParagraphSignsIn() throws Exception {
        final String phone = "13912340002";
        StartApp.launch();
        assertTrue(StartApp.next() instanceof ActivityIntro);
        AuthorUser user = new AuthorUser();
        user.setMobile(phone);
        user.setCountryCode("+86");
        user.setParagraph("春眠不觉晓");
        user.setNickName("Voice");
        Thread.sleep(350);
        // The voice screen is opened from the URL built out of this user, and the texts checked
        // below match the paragraph and mobile set here.
        AppRouter.openUrlInActivityWithTransition(AppRouter.buildVerifyCodeUrl(user), ActivityVoiceLogin.class, TransitionType.PUSH_IN);
        final Activity voice = StartApp.next();
        assertTrue(voice instanceof ActivityVoiceLogin);
        StartApp.show(voice, 1);
        assertEquals("春眠不觉晓", ((TextView) voice.findViewById(R.id.tv_code)).getText().toString());
        // The line above the words to read names the account signing in, not what to read.
        assertEquals("登录账号：" + phone, ((TextView) voice.findViewById(R.id.tvphone)).getText().toString());
        assertTrue(((ImageView) voice.findViewById(R.id.btn_record)).getDrawable().getIntrinsicWidth() > 8);

        StartApp.click(voice, R.id.btn_login_msg);
        // The SMS step is confirmed on the server side only: the poll ends once the server
        // replacement holds a code for this country code and number.
        StartApp.waitFor("the SMS code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastSmsCode("+86", phone) != null;
            }
        });
        assertTrue(StartApp.next() instanceof ActivityVerifyCode);

        // Granted before onStar, so permission checks made while recording see these permissions
        // as held.
        org.robolectric.Shadows.shadowOf(voice.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ((ActivityVoiceLogin) voice).onStar();
        // The pause and the idle come between start and stop, so the recording has run for a while
        // before onEnd.
        Thread.sleep(500);
        StartApp.idle();
        ((ActivityVoiceLogin) voice).onEnd();
        StartApp.waitFor("sign-in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AccountManager.getCurrentUser(voice) != null;
            }
        });
        assertNotNull(AccountManager.getCurrentUser(voice).getSessionId());
        // A new number has no contacts uploaded, so the server asks to show the contact invite.
        assertTrue(StartApp.next() instanceof ActivityOpenContacts);
        // A loading dialog may have been shown during sign-in; the test passes only if none exists
        // or it is no longer showing.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(loading == null || !loading.isShowing());
    }
}
