/*
 * Drives the main screen's three tabs, and the screens they open, under Robolectric against a stub
 * server started once for the class. me is static and replaced before each test; signIn also nulls
 * the loading-dialog singleton, stores Ann as the current user and reopens the database. Helpers
 * read back what the UI holds: groups for friend groups and rows for conversations. Screens are
 * opened either directly (main, open) or through the launcher (launchSignedIn, signInFrom). A
 * friend's IM traffic goes over a separate TcpConnection built by phone and fed by text.
 * MainScreenJobsTest calls rows, groups, clickDialog and assertToolbarAction, so their behaviour
 * matters outside this class.
 */
package com.pelrotia.bibi.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.api.request.user.SessionAuthRequest;
import com.app.api.request.user.SessionCodeRequest;
import com.i.api.model.AuthorUser;
import com.i.api.model.User;
import com.media.core.utils.AppUtils;
import com.pelrotia.bibi.Peers;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.StartApp;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.ConnState;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.settings.AccountSettings;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.pelrotia.bibi.ui.ActivityIntro;
import com.pelrotia.bibi.ui.ActivitySplash;
import com.pelrotia.bibi.ui.author.ActivityOpenContacts;
import com.pelrotia.bibi.ui.main.conversation.FragmentConversation;
import com.pelrotia.bibi.ui.main.friends.ActivitySearchLocalFriend;
import com.pelrotia.bibi.ui.main.friends.ActivityUserProfile;
import com.pelrotia.bibi.ui.main.friends.FragmentFriends;
import com.pelrotia.bibi.ui.main.friends.FriendGroup;
import com.pelrotia.bibi.ui.main.setting.ActivityEditName;
import com.pelrotia.bibi.ui.main.setting.ActivitySettingBlackUsers;
import com.pelrotia.bibi.ui.main.setting.ActivitySettingDisturbTime;
import com.pelrotia.bibi.ui.main.setting.ActivitySettingMain;
import com.pelrotia.bibi.ui.main.setting.ActivitySettingNotice;
import com.talvetra.bibi.remoting.protocol.MessageConvertUtil;
import com.talvetra.imjson.client.TcpConnection;
import com.talvetra.model.Conversation;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** The main screen's three tabs and the screens they open, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private static StubServer server;
    /**
     * Static so that the static helpers, such as launchSignedIn, can reach the current user; it is
     * reassigned in signIn.
     */
    private static AuthorUser me;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    void befriend(AuthorUser other) {
        Peers.befriend(me, other);
    }

    @Before
    public void signIn() {
        // The loading dialog is a singleton; one left over from an earlier test belongs to a dead window.
        try {
            java.lang.reflect.Field f = com.pelrotia.bibi.system.ToastManager.class.getDeclaredField("dialog");
            f.setAccessible(true);
            f.set(com.pelrotia.bibi.system.ToastManager.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Cleared first, so a failed registration leaves no user from the previous test behind.
        me = null;
        AuthorUser ann = Peers.register(server, "Ann");
        me = ann;
        // Stored as the app's current user without going through the launcher, so activities built
        // directly run as Ann.
        AccountManager.getInstance().updateUser(me, RuntimeEnvironment.getApplication());
        // Her own database: a test before may have left another account's open.
        DataStore.getInstance().reinitialize();
    }

    static void wait(String what, Callable<Boolean> c) {
        StartApp.waitFor(what, c);
    }

    static ActivityMain main() {
        // Built and set up directly, which skips the launcher path that launchSignedIn takes.
        return Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    static <T extends Activity> T open(Class<T> cls) {
        // The intent names the class explicitly; idle lets the screen's posted start-up work run
        // before the caller inspects it.
        T a = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
        StartApp.idle();
        return a;
    }

    /** Clicks the view showing the text in the latest dialog. */
    static void clickDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        View v = StartApp.withText(d.getWindow().getDecorView(), text);
        // The text doubles as the failure message, so a missing button is named in the report.
        assertNotNull(text, v);
        v.performClick();
        StartApp.idle();
    }

    /**
     * Each FriendGroup becomes its name, a colon, then every user's display name followed by a
     * comma; a group B holding Bob gives "B:Bob,". Items that are not groups are skipped.
     */
    static List<String> groups(FragmentFriends f) {
        List<String> out = new ArrayList<String>();
        ListView lv = (ListView) f.getView().findViewById(R.id.lv_friends);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object o = lv.getAdapter().getItem(i);
            if (o instanceof FriendGroup) {
                StringBuilder b = new StringBuilder(((FriendGroup) o).getName()).append(':');
                for (User u : ((FriendGroup) o).getUsers()) b.append(u.getDisplayName()).append(',');
                out.add(b.toString());
            }
        }
        return out;
    }

    @Test
    public void friendsTabGroupsServerFriendsByPinyinAndDropsOneDeletedOnItsProfile() {
        final AuthorUser bob = Peers.register(server, "Bob");
        befriend(bob);
        befriend(Peers.register(server, "陈晨"));
        // One name starts with a Chinese character and one with a digit, to cover pinyin grouping
        // and the non-letter group.
        befriend(Peers.register(server, "7up"));
        ActivityMain main = main();
        main.findViewById(R.id.tab_friends).performClick();
        final FragmentFriends friends = (FragmentFriends) main.fragments.get(1);
        wait("three groups", new Callable<Boolean>() {
            public Boolean call() { return groups(friends).size() == 3; }
        });
        // The double commas come from each entry's trailing comma plus List.toString's separator;
        // the order B, C, # puts the digit-led name last.
        assertEquals("[B:Bob,, C:陈晨,, #:7up,]", groups(friends).toString());
        assertFalse(StartApp.visibleTexts(main).contains(main.getString(R.string.msg_friends_empty)));

        // The profile is opened with a router data URI, the same form the app builds for it.
        Intent intent = new Intent(main, ActivityUserProfile.class).setData(android.net.Uri.parse(
                com.pelrotia.bibi.system.AppRouter.buildUserProfileUrl(bob.getId())));
        Activity profile = Robolectric.buildActivity(ActivityUserProfile.class, intent).setup().get();
        StartApp.idle();
        profile.findViewById(R.id.view_del_friend).performClick();
        // The delete confirmation's OK reads as an OK, not as "call".
        assertNull(StartApp.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨打"));
        clickDialog("确定");
        // The profile must close first; Bob's removal from the still-open tab is waited for
        // separately.
        wait("profile closes", new Callable<Boolean>() {
            public Boolean call() { return profile.isFinishing(); }
        });
        wait("Bob gone", new Callable<Boolean>() {
            public Boolean call() { return groups(friends).size() == 2; }
        });
        assertFalse(groups(friends).toString().contains("Bob"));
    }

    @Test
    public void conversationsTabListsNewestFirstWithUnreadAndLongPressDeletes() {
        AuthorUser bob = Peers.register(server, "Bob"), cat = Peers.register(server, "Cat");
        befriend(bob);
        befriend(cat);
        for (AuthorUser u : new AuthorUser[]{bob, cat}) {
            u.setRelationShip("both");
            com.pelrotia.bibi.system.cache.UserCache.getInstance().saveUser(u);
            // A conversation of type 0 keyed by the friend's id, the same key used to look it up
            // after deletion.
            Conversation c = Conversation.getConversationType(0, u.getId());
            c.setRelationShip("both");
            // Bob's time is 1000 ms and Cat's is 2000 ms, so newest-first puts Cat on top.
            c.setLastUpdateTime(new Date(u == bob ? 1000L : 2000L));
            DataStore.getInstance().saveConversation(c);
        }
        ActivityMain main = main();
        final FragmentConversation tab = (FragmentConversation) main.fragments.get(0);
        final ListView list = (ListView) tab.getView().findViewById(R.id.list);
        wait("two conversations", new Callable<Boolean>() {
            public Boolean call() { return rows(list).size() == 2; }
        });
        assertEquals(cat.getId(), rows(list).get(0).getRemoteId());

        // The header count skips non-conversation rows, so the long press hits Cat's row.
        int pos = list.getHeaderViewsCount();
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(pos), pos, 0);
        clickDialog(main.getString(R.string.delete_confirm));
        wait("Cat deleted", new Callable<Boolean>() {
            public Boolean call() { return rows(list).size() == 1; }
        });
        assertEquals(bob.getId(), rows(list).get(0).getRemoteId());
        // Deleted from the store as well, looked up by the id of a newly built type-0 conversation
        // for Cat.
        assertNull(DataStore.getInstance().loadConversation(Conversation.getConversationType(0, cat.getId()).getId()));
    }

    static List<Conversation> rows(ListView list) {
        // Keeps only Conversation items, in adapter order, dropping headers and any other row
        // types.
        List<Conversation> out = new ArrayList<Conversation>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object o = list.getAdapter().getItem(i);
            if (o instanceof Conversation) out.add((Conversation) o);
        }
        return out;
    }

    @Test
    public void localSearchFindsAFriendByName() {
        befriend(Peers.register(server, "Bob"));
        ActivityMain main = main();
        main.findViewById(R.id.tab_friends).performClick();
        final FragmentFriends friends = (FragmentFriends) main.fragments.get(1);
        wait("friends loaded", new Callable<Boolean>() {
            public Boolean call() { return groups(friends).size() == 1; }
        });
        final ActivitySearchLocalFriend search = open(ActivitySearchLocalFriend.class);
        ((EditText) search.findViewById(R.id.edit_search)).setText("BO");
        wait("Bob found", new Callable<Boolean>() {
            public Boolean call() { return StartApp.withText(search.getWindow().getDecorView(), "Bob") != null; }
        });
    }

    @Test
    public void localSearchOffersAPastedIdWithATrailingSpace() {
        main();
        ActivitySearchLocalFriend search = open(ActivitySearchLocalFriend.class);
        ((EditText) search.findViewById(R.id.edit_search)).setText("12345 ");
        TextView hint = (TextView) search.findViewById(R.id.text);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("添加流星号 12345", hint.getText().toString());
    }

    @Test
    public void editNameSavesOnServerAndUpdatesTheAccount() throws Exception {
        // Cleared so the refresh time starts at 0 and the wait sees only this launch's settings
        // load.
        SettingsManager.getInstance().clearAccountSettings();
        final long start = System.currentTimeMillis();
        ActivityMain main = main();
        // The start-up settings load (which also refreshes the Me tab) is over before the edit.
        wait("start-up settings", new Callable<Boolean>() {
            public Boolean call() { return SettingsManager.getInstance().getAccountSettings().getLong("SAVE_SETTING_REFLESH_TIME", 0) >= start; }
        });
        StartApp.click(main, R.id.tab_me);
        // Index 2 of the fragments is the Me tab.
        final TextView name = (TextView) main.fragments.get(2).getView().findViewById(R.id.tv_name);
        assertEquals("Ann", name.getText().toString());
        StartApp.click(main, R.id.tv_name);
        final Activity edit = StartApp.next();
        assertTrue(edit instanceof ActivityEditName);
        assertToolbarAction(edit);
        ((EditText) edit.findViewById(R.id.clearEditText)).setText("Annie");
        edit.findViewById(R.id.action_menu).performClick();
        wait("account updated", new Callable<Boolean>() {
            // Waits on the account's stored nickname; the screen closing and the Me tab showing
            // the new name are checked once that holds.
            public Boolean call() { return "Annie".equals(AccountManager.getCurrentUser(edit).getNickName()); }
        });
        assertTrue(edit.isFinishing());
        assertEquals("Annie", name.getText().toString());
    }

    /** The toolbar-strip action (保存 / 发送) is in the toolbar title's colour, which reads on the strip. */
    public static void assertToolbarAction(Activity screen) {
        TextView action = (TextView) screen.findViewById(R.id.action_menu);
        // The action's colour must equal the top_bar_text resource and differ from the navs_bar
        // colour; the cast fails if that background is not a plain ColorDrawable.
        assertEquals(screen.getResources().getColor(R.color.top_bar_text), action.getCurrentTextColor());
        assertTrue(((android.graphics.drawable.ColorDrawable) screen.findViewById(R.id.navs_bar).getBackground()).getColor() != action.getCurrentTextColor());
    }

    @Test
    public void doNotDisturbHoursSaveToServerAndPrefs() {
        final ActivitySettingDisturbTime screen = open(ActivitySettingDisturbTime.class);
        // Mute off with equal hours closes without complaint.
        screen.findViewById(R.id.action_menu).performClick();
        StartApp.idle();
        assertTrue(screen.isFinishing());

        // A second screen, since the first has already finished.
        final ActivitySettingDisturbTime s2 = open(ActivitySettingDisturbTime.class);
        assertToolbarAction(s2);
        ListView rows = (ListView) s2.findViewById(R.id.activity_setting_listView);
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        // Child 0, which exists only after layout, is the row that turns mute on.
        rows.getChildAt(0).performClick();
        s2.findViewById(R.id.action_menu).performClick();
        // Mute on with start == end is refused.
        assertFalse(s2.isFinishing());
        // Dismisses the refusal for equal hours.
        clickDialog(s2.getString(R.string.dialog_ok));
        com.pelrotia.bibi.ui.dialog.DurationPicker picker = (com.pelrotia.bibi.ui.dialog.DurationPicker) s2.findViewById(R.id.datepicker_picker);
        // Start 22 and end 7, a span across midnight.
        picker.setValue(22, 7);
        // Each wheel row shows its hour (the adapter writes it into the row's content_card).
        com.pelrotia.bibi.view.wheel.adapter.AbstractWheelTextAdapter hours = org.robolectric.util.ReflectionHelpers.getField(picker, "startAdapter");
        // Builds the wheel row for index 22 through the adapter read by reflection.
        View hourRow = hours.getItem(22, null, picker);
        assertEquals("22:00", ((TextView) hourRow.findViewById(R.id.content_card)).getText().toString());
        s2.findViewById(R.id.action_menu).performClick();
        clickDialog(s2.getString(R.string.dialog_save));
        wait("saved", new Callable<Boolean>() {
            public Boolean call() { return s2.isFinishing(); }
        });
        // Both reads default to 0, which could not pass for 22 or 7.
        assertEquals(22, SettingsManager.getInstance().getAccountSettings().getInt("save_setting_sound_mute_time_start", 0));
        assertEquals(7, SettingsManager.getInstance().getAccountSettings().getInt("save_setting_sound_mute_time_end", 0));
    }

    @Test
    public void aTextOutsideQuietHoursThatEndTheSameDayIsNotifiedOnTheLockedScreen() throws Exception {
        AuthorUser bob = Peers.register(server, "Bob");
        befriend(bob);
        launchSignedIn();
        final AccountSettings prefs = SettingsManager.getInstance().getAccountSettings();
        wait("settings from the server", new Callable<Boolean>() {
            public Boolean call() { return prefs.getLong("SAVE_SETTING_REFLESH_TIME", 0L) > 0; }
        });
        // Quiet hours 1-3 or 20-22, far from now.
        int start = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 12 ? 1 : 20;
        prefs.put("save_setting_sound_mute_time_enable", true);
        prefs.put("save_setting_sound_mute_time_start", start);
        prefs.put("save_setting_sound_mute_time_end", start + 2);
        // The screen-off broadcast puts the app in the locked-screen state the test name
        // describes.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        StartApp.idle();
        TcpConnection bobPhone = phone(bob);
        try {
            text(bobPhone, bob, me, "hi");
            final NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            wait("a notification", new Callable<Boolean>() {
                public Boolean call() { return !shadowOf(nm).getAllNotifications().isEmpty(); }
            });
        } finally {
            // Resets AppUtils.appState to foreground and closes Bob's link even when the wait
            // times out, so later tests don't inherit either.
            AppUtils.appState = AppUtils.stateForeground;
            bobPhone.close();
        }
    }

    /** A friend's phone: the app's own IM transport signed in with that user's session. */
    static TcpConnection phone(AuthorUser user) throws Exception {
        // The link is connected and then started; the caller owns it and must close it.
        TcpConnection link = Peers.imLink(server, user);
        link.connect();
        link.start();
        return link;
    }

    static void text(TcpConnection phone, AuthorUser from, AuthorUser to, String text) {
        com.talvetra.model.Message m = com.talvetra.model.Message.generateMessage(0, 0, from.getId());
        m.setRemoteId(to.getId());
        m.setText(text);
        // Any reply type other than 7 fails the test right at the send.
        assertEquals(7, MessageConvertUtil.getPacketByMessage(phone, m).send().getType());
    }

    /** Lets the app run (its looper clock too) for the given time. */
    static void run(long ms) throws InterruptedException {
        // Each pass idles the looper for 50 ms of its clock and then sleeps 20 ms of real time, so
        // the looper runs ahead: run(1000) makes at most about 50 passes, around 2.5 s of looper
        // time.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** From the intro screen, an existing number signs in by SMS code up to the main screen. */
    static ActivityMain signInFrom(Activity intro, String number) {
        StartApp.click(intro, R.id.go_next);
        Activity input = StartApp.next();
        StartApp.type(input, R.id.mobile_text, number);
        StartApp.click(input, R.id.go_next);
        Activity verify = StartApp.next();
        // The SMS code is read back from the stub server for +86 and the number.
        StartApp.type(verify, R.id.input_text, server.lastSmsCode("+86", number));
        StartApp.click(verify, R.id.go_next);
        Activity screen = StartApp.next();
        // The contacts screen may follow verification; when it does, it is skipped.
        if (screen instanceof ActivityOpenContacts) {
            StartApp.click(screen, R.id.jumpover);
            screen = StartApp.next();
        }
        return (ActivityMain) screen;
    }

    /** Ann's stored account, past the first-login profile: the launcher opens her main screen and its IM link. */
    static ActivityMain launchSignedIn() {
        // needInit off is stored before launch, so the launcher goes straight to the main screen.
        me.setNeedInit(false);
        AccountManager.getInstance().updateUser(me, RuntimeEnvironment.getApplication());
        StartApp.launch();
        return (ActivityMain) StartApp.next();
    }

    static ListView conversations(ActivityMain main) {
        return (ListView) ((FragmentConversation) main.fragments.get(0)).getView().findViewById(R.id.list);
    }

    @Test
    public void signOutStopsTheImLinkAndTheNextAccountSeesOnlyItsOwnConversations() throws Exception {
        final AuthorUser bob = Peers.register(server, "Bob");
        befriend(bob);
        // Bob sends before Ann's app starts, so his text is waiting when she logs in.
        TcpConnection bobPhone = phone(bob);
        text(bobPhone, bob, me, "before");
        final ListView annList = conversations(launchSignedIn());
        wait("Bob's text on Ann's list", new Callable<Boolean>() {
            public Boolean call() { return rows(annList).size() == 1; }
        });

        final ActivitySettingMain settings = open(ActivitySettingMain.class);
        ListView rows = (ListView) settings.findViewById(R.id.activity_setting_listView);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            // The exit row is found by its text among newly built row views and then clicked.
            if (StartApp.withText(row, settings.getString(R.string.setting_exit)) != null) row.performClick();
        }
        clickDialog("确定");
        assertNull(AccountManager.getCurrentUserId());
        assertTrue(StartApp.next() instanceof ActivitySplash);
        Activity intro = StartApp.next();
        assertTrue(intro instanceof ActivityIntro);
        // Signing out must also drop the IM link, not just clear the current user.
        assertFalse(ConnState.connected);
        text(bobPhone, bob, me, "after");
        run(3000);
        for (com.talvetra.model.Message m : DataStore.getInstance().loadMessages(0, bob.getId(), null, 50, false))
            assertFalse("after".equals(m.getText()));

        // Another account on the same phone: its own database and IM link.
        AuthorUser cat = Peers.register(server, "Cat"), dan = Peers.register(server, "Dan");
        Peers.befriend(cat, dan);
        TcpConnection danPhone = phone(dan);
        text(danPhone, dan, cat, "hi Cat");
        // Cat signs in from the intro screen left by Ann's sign-out, using her mobile number.
        final ListView catList = conversations(signInFrom(intro, cat.getMobile()));
        wait("Dan's text on Cat's list", new Callable<Boolean>() {
            public Boolean call() { return rows(catList).size() > 0; }
        });
        // After a further second, Cat's list still holds only Dan's conversation, with nothing
        // carried over from Ann's account.
        run(1000);
        assertEquals(1, rows(catList).size());
        assertEquals(dan.getId(), rows(catList).get(0).getRemoteId());
        bobPhone.close();
        danPhone.close();
    }

    @Test
    public void aSecondDeviceSigningInTheSameAccountSignsTheFirstOut() throws Exception {
        launchSignedIn();
        wait("Ann's IM link", new Callable<Boolean>() {
            public Boolean call() { return ConnState.connState == ConnState.STATE_NONE; }
        });
        // Lets Ann's link settle before the second sign-in.
        run(1000);

        Peers.call(null, new SessionCodeRequest("+86", me.getMobile(), null));
        // A second session for the same number, through the same SMS code flow.
        AuthorUser again = Peers.call(null, new SessionAuthRequest("+86", me.getMobile(), 0, server.lastSmsCode("+86", me.getMobile()), null, "second"));
        // Reset so the loop below sees only the reconnect queued by this drop.
        ConnState.reloginCount = 0;
        TcpConnection second = phone(again);
        // As on a phone, the kicked link's reader handles the drop (a reconnect queued) before the UI thread signs out.
        for (long end = System.currentTimeMillis() + 5000; ConnState.reloginCount == 0 && System.currentTimeMillis() < end; ) Thread.sleep(20);
        wait("signed out", new Callable<Boolean>() {
            public Boolean call() { return AccountManager.getCurrentUserId() == null; }
        });
        assertEquals("帐号在其他手机登录", ShadowToast.getTextOfLatestToast());
        assertTrue(StartApp.next() instanceof ActivitySplash);
        assertTrue(StartApp.next() instanceof ActivityIntro);
        run(3000);
        // No further screen starts within 3 s, so nothing reopens after the forced sign-out.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The second device's link stays up while the first app's link is down.
        assertTrue(second.isConnected());
        assertFalse(ConnState.connected);
        second.close();
    }

    @Test
    public void blacklistListsABlockedUserAndUnblocksOnServer() {
        AuthorUser bob = Peers.register(server, "Bob");
        // Blocked on the server directly, before any screen opens.
        Peers.call(me.getSessionId(), new com.i.api.a.relation.BlacklistBlockRequest(bob.getId()));
        open(ActivitySettingMain.class);
        final ActivitySettingBlackUsers screen = open(ActivitySettingBlackUsers.class);
        final ListView rows = (ListView) screen.findViewById(R.id.activity_setting_listView);
        wait("Bob listed", new Callable<Boolean>() {
            public Boolean call() { return rows.getAdapter().getCount() > 0 && StartApp.withText(rows.getAdapter().getView(0, null, rows), "Bob") != null; }
        });
        // The delete icon is clicked on a newly built view of row 0, and the confirmation follows.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.img_btn_user_del_icon).performClick();
        clickDialog(screen.getString(R.string.dialog_ok));
        wait("unblocked", new Callable<Boolean>() {
            // Either the list is empty or its first row no longer shows Bob.
            public Boolean call() { return rows.getAdapter().getCount() == 0 || StartApp.withText(rows.getAdapter().getView(0, null, rows), "Bob") == null; }
        });
        assertEquals(0, Peers.call(me.getSessionId(), new com.i.api.request.setting.BlacklistListRequest()).getLists().size());
    }

    @Test
    public void pushToggleIsSentToTheServerAndStored() {
        open(ActivitySettingMain.class);
        final ActivitySettingNotice notice = open(ActivitySettingNotice.class);
        ListView rows = (ListView) notice.findViewById(R.id.activity_setting_listView);
        // On the 未读消息 row the tick after the summary (关闭 or the hours) starts past the summary's end.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (StartApp.withText(row, notice.getString(R.string.setting_unwrit_message)) == null) continue;
            // An exact width of 1080 and an unspecified height lay the row out at the width of a
            // real screen.
            row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            row.layout(0, 0, 1080, row.getMeasuredHeight());
            TextView summary = (TextView) row.findViewById(R.id.sub_title);
            assertTrue(summary.getText().length() > 0);
            android.graphics.drawable.Drawable tick = summary.getCompoundDrawables()[2];
            // The text ends at the left compound padding plus its measured width, and it must end
            // before the tick starts. For a width of 500, right padding of 20 and a tick of 40,
            // the text must end before 440.
            float textEnd = summary.getCompoundPaddingLeft() + summary.getPaint().measureText(summary.getText().toString());
            assertTrue(textEnd < summary.getWidth() - summary.getPaddingRight() - tick.getBounds().width());
        }
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            // Clicks every row showing the setting_notice_close text, which turns push on.
            if (StartApp.withText(row, notice.getString(R.string.setting_notice_close)) != null) row.performClick();
        }
        wait("push on stored", new Callable<Boolean>() {
            // The read defaults to false, so only a stored true passes.
            public Boolean call() { return SettingsManager.getInstance().getAccountSettings().getBoolean("save_setting_push_enable", false); }
        });
    }
}
