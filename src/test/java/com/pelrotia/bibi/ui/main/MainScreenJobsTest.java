/*
 * Exercises the main screen, and the screens reached from it, under Robolectric against a stub
 * server started once for the class. signIn resets shared state before each test. It nulls the
 * loading-dialog singleton, registers Bob and then Ann, and signs Ann in with needInit off. It
 * then reopens the local store, wipes account settings and resets the server's published update.
 * launchMain reaches the main screen through the launcher, while profile and settings open inner
 * screens. Small helpers find views by text, wait for dialogs or closing screens, and read intents
 * that were started. Rows, friend groups, dialog clicks and toolbar checks are borrowed from
 * TabsTest.
 */
package com.pelrotia.bibi.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.i.api.a.relation.FriendApplyRequest;
import com.i.api.a.relation.FriendListRequest;
import com.i.api.a.relation.FriendRemoveRequest;
import com.i.api.model.AuthorUser;
import com.i.api.model.MediaGroupDraft;
import com.i.api.request.msg.PublishBroadcastRequest;
import com.i.api.request.setting.BlacklistListRequest;
import com.i.api.request.setting.SettingsInitRequest;
import com.pelrotia.bibi.Peers;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.StartApp;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.ConnState;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.pelrotia.bibi.ui.addfriend.ActivityApplyFriend;
import com.pelrotia.bibi.ui.chart.ChatJobsTest;
import com.pelrotia.bibi.ui.guide.ActivityBaseGuide;
import com.pelrotia.bibi.ui.main.friends.ActivityUserProfile;
import com.pelrotia.bibi.ui.main.friends.FragmentFriends;
import com.pelrotia.bibi.ui.main.setting.ActivityGuildSetting;
import com.pelrotia.bibi.ui.main.setting.ActivitySettingVoice;
import com.pelrotia.bibi.ui.main.setting.ActivitySettingVoiceRecord;
import com.pelrotia.bibi.ui.web.ActivityWebView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Main-screen jobs that TabsTest leaves out: badges, draft and network rows, profile, me tab and settings. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    /**
     * Shared by every test in the class; it is started and stopped once.
     */
    private static StubServer server;
    /**
     * Both are registered fresh in each test, Bob first.
     */
    private AuthorUser me, bob;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        // The ToastManager's dialog field is nulled by reflection, because a dialog kept from an
        // earlier test would belong to a window that no longer exists.
        java.lang.reflect.Field f = com.pelrotia.bibi.system.ToastManager.class.getDeclaredField("dialog");
        f.setAccessible(true);
        f.set(com.pelrotia.bibi.system.ToastManager.getInstance(), null);
        bob = Peers.register(server, "Bob");
        me = Peers.register(server, "Ann");
        // With needInit off, the launcher goes past first-login setup straight to the main screen.
        me.setNeedInit(false);
        Peers.signIn(me);
        // Reopened for Ann, so conversations and drafts stored by earlier tests don't show up as
        // rows.
        DataStore.getInstance().reinitialize();
        SettingsManager.getInstance().clearAccountSettings();
        // Resets the published update to 0 with no file and empty notes, so that only the update
        // test, which publishes 1000 and a file, has a release to offer.
        server.publishUpdate(0, null, "");
    }

    /** The main screen as the launcher reaches it for a signed-in user, with the IM service running. */
    static ActivityMain launchMain() {
        StartApp.launch();
        // The cast fails the test if the launcher lands anywhere but the main screen.
        return (ActivityMain) StartApp.next();
    }

    static File picture() throws Exception {
        // A small temp file with a .jpg name and fixed bytes; the tests only need its path to
        // attach to a draft.
        File f = File.createTempFile("pic", ".jpg");
        FileOutputStream out = new FileOutputStream(f);
        out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        out.close();
        return f;
    }

    @Test
    public void tabBadgesCountAnArrivingMessageAndAFriendRequest() throws Exception {
        Peers.befriend(me, bob);
        final ActivityMain main = launchMain();
        // No badge is shown before any message arrives.
        assertEquals(View.GONE, main.msgUnreadCountBgView.getVisibility());
        MediaGroupDraft pic = new MediaGroupDraft();
        // The draft is addressed to Ann's id and published by Bob, so Ann receives exactly one
        // unread item.
        pic.setUids(me.getId());
        pic.setFilePath(picture().getPath());
        Peers.call(bob.getSessionId(), new PublishBroadcastRequest(pic));
        StartApp.waitFor("the message badge", new Callable<Boolean>() {
            // Both conditions must hold together: the badge is visible and its text reads "1".
            public Boolean call() { return main.msgUnreadCountBgView.getVisibility() == View.VISIBLE && "1".equals(main.msgUnreadCountView.getText().toString()); }
        });
        // The badge's ColorDrawable colour must differ from its text colour, so the number stands
        // out from its background.
        assertTrue(((ColorDrawable) main.msgUnreadCountView.getBackground()).getColor() != main.msgUnreadCountView.getCurrentTextColor());
        // Deleting the conversation that holds the unread message clears the badge.
        final ListView list = (ListView) main.fragments.get(0).getView().findViewById(R.id.list);
        StartApp.waitFor("Bob's conversation", new Callable<Boolean>() {
            public Boolean call() { return TabsTest.rows(list).size() == 1; }
        });
        // The position skips the header views, so the long press lands on the first conversation
        // row.
        int pos = list.getHeaderViewsCount();
        // Without measure and layout the list has no child views, and getChildAt would return
        // null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // The long-click listener is called directly with the row's view and position, and an id
        // of 0.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(pos), pos, 0);
        TabsTest.clickDialog(main.getString(R.string.delete_confirm));
        StartApp.waitFor("the message badge cleared", new Callable<Boolean>() {
            // Waits until the row is gone and the badge is hidden, because the two may update at
            // different times.
            public Boolean call() { return TabsTest.rows(list).isEmpty() && main.msgUnreadCountBgView.getVisibility() == View.GONE; }
        });
        // Bob writes again: his new row is shown, not the row view the delete's collapse left hidden.
        Peers.call(bob.getSessionId(), new PublishBroadcastRequest(pic));
        StartApp.waitFor("Bob's conversation again", new Callable<Boolean>() {
            public Boolean call() { return TabsTest.rows(list).size() == 1; }
        });
        // Laid out again so the child at that position is the view for the new data.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(pos);
        assertEquals(View.VISIBLE, row.getVisibility());
        // A height above 1 and an x of 0 rule out a row left collapsed or slid aside by the
        // earlier delete.
        assertTrue(row.getHeight() > 1 && row.getX() == 0);

        // Two requests while the main screen is open: the header and the friends tab badge both count them.
        for (String nick : new String[]{"Cat", "Dan"}) {
            // Cat and Dan are new users, and each sends Ann a request while the main screen is
            // open.
            AuthorUser u = Peers.register(server, nick);
            Peers.call(u.getSessionId(), new FriendApplyRequest(me.getId(), null, "hi", null));
        }
        // Index 1 of the main activity's fragments is the friends tab.
        final FragmentFriends friends = (FragmentFriends) main.fragments.get(1);
        StartApp.waitFor("the request badge on the friends header and tab", new Callable<Boolean>() {
            public Boolean call() {
                // isShown also requires every parent to be visible, not just the count view
                // itself.
                TextView count = (TextView) friends.getView().findViewById(R.id.tvUnReadCount);
                return count.isShown() && "2".equals(count.getText().toString())
                        && main.friendUnreadCountBgView.getVisibility() == View.VISIBLE
                        && "2".equals(main.friendUnreadCountView.getText().toString());
            }
        });
    }

    @Test
    public void networkTipShowsWhenTheConnectionDropsAndOpensTheHelpPage() throws Exception {
        // Reset to unset so the wait below sees this launch's IM login reach STATE_NONE, not a
        // value left over from an earlier test.
        ConnState.connState = ConnState.STATE_UNSET;
        final ActivityMain main = launchMain();
        final View tip = main.fragments.get(0).getView().findViewById(R.id.network_status);
        StartApp.waitFor("the IM login", new Callable<Boolean>() {
            public Boolean call() { return ConnState.connState == ConnState.STATE_NONE && tip.getVisibility() == View.GONE; }
        });
        // A disconnected Wi-Fi NetworkInfo is built, and its type name is then set to WIFI by
        // reflection.
        NetworkInfo lost = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED);
        ReflectionHelpers.setField(lost, "mTypeName", "WIFI");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The active network is set before the broadcast, so a receiver that asks
        // ConnectivityManager sees the drop just as the intent extra does.
        shadowOf(cm).setActiveNetworkInfo(lost);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, lost));
        StartApp.waitFor("the network tip", new Callable<Boolean>() {
            public Boolean call() { return tip.getVisibility() == View.VISIBLE; }
        });
        StartApp.click(main, R.id.network_status);
        // getNextStartedActivity takes the intent that the tip's click started; it must be the web
        // screen on the network help page.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getDataString().contains("network_setting.html"));
    }

    @Test
    public void friendConfirmedWhileTheTabIsShownAppearsAndLeavesWhenHeRemovesMe() throws Exception {
        // Bob's request is sent before launch, so it is already pending when Ann opens his apply
        // screen.
        Peers.call(bob.getSessionId(), new FriendApplyRequest(me.getId(), null, "hi", null));
        final ActivityMain main = launchMain();
        // The friends tab is shown first, so it is on screen when Bob's confirm and later his
        // removal arrive.
        main.findViewById(R.id.tab_friends).performClick();
        final FragmentFriends friends = (FragmentFriends) main.fragments.get(1);
        // Bob asked first, so adding him back from the apply screen confirms him on the server.
        ActivityApplyFriend apply = Peers.open(ActivityApplyFriend.class, AppRouter.buildUserPreviewUrl(bob));
        TabsTest.assertToolbarAction(apply);
        StartApp.click(apply, R.id.action_menu);
        StartApp.waitFor("Bob in the friends tab", new Callable<Boolean>() {
            public Boolean call() { return TabsTest.groups(friends).toString().contains("Bob"); }
        });
        // Bob removes Ann from his side; the tab must drop him without any action from Ann.
        Peers.call(bob.getSessionId(), new FriendRemoveRequest(me.getId()));
        StartApp.waitFor("Bob gone from the friends tab", new Callable<Boolean>() {
            public Boolean call() { return !TabsTest.groups(friends).toString().contains("Bob"); }
        });
    }

    @Test
    public void failedMediaDraftShowsAsFailedAndResendsFromItsRow() throws Exception {
        Peers.befriend(me, bob);
        // The draft is saved as failed before launch, so the conversation tab builds a failed row
        // for it at start-up.
        final MediaGroupDraft draft = new MediaGroupDraft();
        draft.setUids(bob.getId());
        draft.setFilePath(picture().getPath());
        draft.setStatus(MediaGroupDraft.STATUS_FAILED);
        DataStore.getInstance().saveMediaGroupDraft(draft);
        ActivityMain main = launchMain();
        final ListView list = (ListView) main.fragments.get(0).getView().findViewById(R.id.list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // The row is found by its tag, which is the draft's id.
        View row = list.findViewWithTag(draft.getId());
        assertEquals(main.getString(R.string.tip_send_media_failed), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        // The first option in the dialog shown by the row's click is picked; the test expects it
        // to resend the draft.
        ListView options = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        options.performItemClick(null, 0, 0);
        StartApp.waitFor("the draft sent and its row gone", new Callable<Boolean>() {
            // Success needs both the row gone and no drafts left in the local store.
            public Boolean call() { return list.findViewWithTag(draft.getId()) == null && DataStore.getInstance().loadMediaGroupDrafts().isEmpty(); }
        });
    }

    static ListView listIn(View v) {
        // Depth-first search that returns the first ListView in child order, the root included, or
        // null when there is none.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            ListView f = listIn(((android.view.ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    static ActivityUserProfile profile(AuthorUser user, String relationShip) {
        // The relationship is set on the user and cached before the screen opens; the tests pass
        // "both", "fans" or "none".
        user.setRelationShip(relationShip);
        UserCache.getInstance().saveUser(user);
        return Peers.open(ActivityUserProfile.class, AppRouter.buildUserProfileUrl(user.getId()));
    }

    static void finished(final android.app.Activity a) {
        // The wait's description names the activity class, so a timeout shows which screen stayed
        // open.
        StartApp.waitFor(a.getClass().getSimpleName() + " to close", new Callable<Boolean>() {
            public Boolean call() { return a.isFinishing(); }
        });
    }

    @Test
    public void profileRemarksAFriendReportsAFanAddsAndBlocksAStranger() throws Exception {
        Peers.befriend(me, bob);
        final ActivityUserProfile bobs = profile(bob, "both");
        StartApp.click(bobs, R.id.view_remark_name);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) StartApp.withText(d.getWindow().getDecorView(), "Bob")).setText("Bobby");
        TabsTest.clickDialog("确定");
        StartApp.waitFor("the remark shown", new Callable<Boolean>() {
            public Boolean call() { return "Bobby".equals(((TextView) bobs.findViewById(R.id.tv_name)).getText().toString()); }
        });
        // Bob is Ann's only friend, so the first entry of her server friend list is his.
        assertEquals("Bobby", Peers.call(me.getSessionId(), new FriendListRequest("0")).getLists().get(0).getRemarkName());

        AuthorUser cat = Peers.register(server, "Cat");
        ActivityUserProfile cats = profile(cat, "fans");
        StartApp.click(cats, R.id.view_report);
        // The report dialog for a fan must not contain this text; its OK then closes the fan's
        // profile.
        assertTrue(StartApp.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨打") == null);
        TabsTest.clickDialog("确定");
        finished(cats);

        AuthorUser dan = Peers.register(server, "Dan");
        ActivityUserProfile dans = profile(dan, "none");
        StartApp.click(dans, R.id.view_add_friend);
        // Add-friend starts the apply screen, with Dan's id in the intent's data.
        Intent apply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityApplyFriend.class.getName(), apply.getComponent().getClassName());
        assertTrue(apply.getDataString().contains(dan.getId()));
        StartApp.click(dans, R.id.view_shield);
        finished(dans);
        // Shielding closes Dan's profile and makes him the first entry of Ann's blacklist on the
        // server.
        assertEquals(dan.getId(), Peers.call(me.getSessionId(), new BlacklistListRequest()).getLists().get(0).getId());
    }

    /** The settings-list row showing the text. */
    static View row(android.app.Activity screen, String text) {
        ListView rows = (ListView) screen.findViewById(R.id.activity_setting_listView);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Each row is built with getView and no recycled view, so rows past the screen are
            // found without layout; the view returned is not attached to the list.
            View row = rows.getAdapter().getView(i, null, rows);
            if (StartApp.withText(row, text) != null) return row;
        }
        return null;
    }

    static void clickRow(android.app.Activity screen, String text) throws Exception {
        // Waits 350 ms of real time before the click, then runs idle so the click's posted work is
        // done before the caller goes on.
        Thread.sleep(350);
        row(screen, text).performClick();
        StartApp.idle();
    }

    static Intent started() {
        // Takes the next intent started in the application, removing it from the shadow's queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void meTabShowsTheQrCardOpensPrivacyAndHelpGuides() throws Exception {
        ActivityMain main = launchMain();
        StartApp.click(main, R.id.tab_me);
        StartApp.click(main, R.id.qrImage);
        android.app.Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        // The QR dialog's text is a fixed prefix followed by two spaces and Ann's id.
        assertTrue(StartApp.withText(qr.getWindow().getDecorView(), "Ann的流星号:  " + me.getId()) != null);
        // Dismissed so the later clicks reach the main screen.
        qr.dismiss();

        // The web pages load from the API host.
        StartApp.click(main, R.id.layoutSpace);
        // The privacy page URL must be built from the stub server's API host.
        assertEquals(server.apiHost() + "/m/common/privacyControl", loadedUrl(StartApp.next()));

        StartApp.click(main, R.id.layoutHelp);
        android.app.Activity help = StartApp.next();
        assertTrue(help instanceof ActivityGuildSetting);
        // The help version kept on the device is the one that the screen reports read.
        final String[] read = new String[1];
        StartApp.waitFor("the help version reported", new Callable<Boolean>() {
            // Polls the server until the tutorial version it reports is no longer "0"; each read
            // is kept in read[0] so the assert that follows can compare it.
            public Boolean call() { return !"0".equals(read[0] = Peers.call(me.getSessionId(), new SettingsInitRequest()).getTutorialVersion()); }
        });
        // The default of -1 makes a missing local value fail the comparison instead of matching.
        assertEquals(Integer.parseInt(read[0]), SettingsManager.getInstance().getAccountSettings().getInt(ActivityGuildSetting.HIDDEN_GUILD_HELP_VERSION_KEY, -1));
        clickRow(help, help.getString(R.string.guild_setting_notice));
        assertTrue(StartApp.next() instanceof ActivityBaseGuide);

        android.app.Activity settings = settings(main);
        clickRow(settings, settings.getString(R.string.setting_about));
        assertEquals(server.apiHost() + "/m/common/about", loadedUrl(StartApp.next()));
    }

    static String loadedUrl(android.app.Activity web) {
        // Fails unless the screen is the web activity, then returns the last URL its WebView
        // shadow loaded.
        assertTrue(web instanceof ActivityWebView);
        return shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    static android.app.Dialog dialogWith(final String text) {
        // Checks only the latest dialog, which must be showing and contain the text; the same
        // dialog is then returned.
        StartApp.waitFor("a dialog with " + text, new Callable<Boolean>() {
            public Boolean call() {
                android.app.Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && StartApp.withText(d.getWindow().getDecorView(), text) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    static android.app.Activity settings(ActivityMain main) {
        // Goes through the Me tab's settings entry and returns the activity that opened next.
        StartApp.click(main, R.id.tab_me);
        StartApp.click(main, R.id.layout_setting);
        return StartApp.next();
    }

    @Test
    public void updateCheckOffersTheServersReleaseAtStartAndFromTheVersionRow() throws Exception {
        // Version 1000 with a short byte payload and HTML notes.
        server.publishUpdate(1000, "a newer build".getBytes("UTF-8"), "<b>faster</b>");
        ActivityMain main = launchMain();
        // At start the APK is fetched quietly and, its md5 matching the server's, offered for install.
        dialogWith("开始安装");
        TabsTest.clickDialog("开始安装");
        // Confirming the install starts an activity with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", started().getType());

        android.app.Activity settings = settings(main);
        clickRow(settings, settings.getString(R.string.setting_version));
        dialogWith("下载");
        TabsTest.clickDialog("下载");
        // The download id is stored in account settings under this key; -1 stands for a missing
        // value and would not match any request.
        long id = SettingsManager.getInstance().getAccountSettings().getLong("SAVE_UPDATE_APP_DOWNLOAD_REFERENCE", -1);
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // The DownloadManager shadow's request for that id must point at the server's APK
        // endpoint.
        assertEquals(server.apiHost() + "/api/eco/update/apk", shadowOf(shadowOf(dm).getRequest(id)).getUri().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void voiceRecordScreenShowsItsProgressWhileItSamplesTheRoomOnAPhoneScreen() throws Exception {
        // The record screen needs the microphone permission before it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ActivitySettingVoiceRecord record = Peers.open(ActivitySettingVoiceRecord.class, null);
        // The first status text is shown before sampling starts.
        assertEquals("准备中", ((TextView) record.findViewById(R.id.tv_record_status)).getText().toString());
        // The rings' place leaves room for the progress bar below it.
        View progress = record.findViewById(R.id.progressBar);
        // The bar must be visible, have height, and end within the window's decor view, so it is
        // not cut off on this screen size.
        assertTrue(progress.isShown() && progress.getHeight() > 0 && ChatJobsTest.inWindow(progress).bottom <= record.getWindow().getDecorView().getHeight());
    }

    @Test
    public void voicePasswordRecordsUploadsAndValidatesFromSettings() throws Exception {
        // Recording and file access are granted up front so the flow runs without permission
        // prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        final android.app.Activity settings = settings(launchMain());
        // No voiceprint yet: the row says none is bound.
        assertTrue(StartApp.withText(row(settings, settings.getString(R.string.app_voice_settings)), "未绑定") != null);
        clickRow(settings, settings.getString(R.string.app_voice_settings));
        final ActivitySettingVoiceRecord record = (ActivitySettingVoiceRecord) StartApp.next();
        // A quiet room ends the sampling; the digits to read come from the server.
        StartApp.waitFor("the digits", new Callable<Boolean>() {
            public Boolean call() { return ((TextView) record.findViewById(R.id.tv_code)).getText().toString().matches("[0-9]+"); }
        });
        // onStar and onEnd are called directly. Between them the main looper clock moves 400 ms
        // and the thread sleeps 500 ms, so both posted and real-time work get to run.
        record.onStar();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Thread.sleep(500);
        record.onEnd();
        finished(record);
        // The local flag under this key and the server's hasVoicepwb must both be true after the
        // upload.
        assertTrue(SettingsManager.getInstance().getAccountSettings().getBoolean("save_settinf_has_voice_psd", false));
        assertTrue(Peers.call(me.getSessionId(), new SettingsInitRequest()).getHasVoicepwb());
        // The voice row no longer shows the un_bind text.
        assertTrue(StartApp.withText(row(settings, settings.getString(R.string.app_voice_settings)), settings.getString(R.string.un_bind)) == null);
        // With a password set, the row opens the screen that changes it.
        clickRow(settings, settings.getString(R.string.app_voice_settings));
        android.app.Activity voice = StartApp.next();
        assertTrue(voice instanceof ActivitySettingVoice);
        // The voice settings screen shows its list, where the change row is clicked next.
        assertEquals(View.VISIBLE, voice.findViewById(R.id.activity_setting_listView).getVisibility());
        clickRow(voice, voice.getString(R.string.setting_change_voice_psd));
        assertTrue(StartApp.next() instanceof ActivitySettingVoiceRecord);
    }
}
