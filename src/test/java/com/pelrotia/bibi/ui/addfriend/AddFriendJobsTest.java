/*
 * Drives the add-friend screens against the server replacement, with two users, Bob and the
 * signed-in Ann, registered fresh before each test. Tests open screens through Peers.open or by
 * launching the app, then act on views. next then finds the screen started in response, or toast
 * waits for a message. Peer actions such as confirming a request go straight to the server through
 * Peers.call. Layout checks compare window positions from top and inWindow.
 */
package com.pelrotia.bibi.ui.addfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.i.api.a.relation.FriendApplyRequest;
import com.i.api.a.relation.FriendConfirmRequest;
import com.i.api.a.relation.FriendListRequest;
import com.i.api.model.AuthorUser;
import com.i.api.model.User;
import com.pelrotia.bibi.Peers;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.StartApp;
import com.pelrotia.bibi.ui.chart.ChatJobsTest;
import com.pelrotia.bibi.base.c.FriendEvent;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.chart.ActivitySingleChat;
import com.pelrotia.bibi.ui.main.TabsTest;
import com.pelrotia.bibi.ui.qrcode.zxing.activity.CaptureActivity;
import com.pelrotia.bibi.database.DataStore;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Add friend, apply, friend requests and recommended contacts, through the screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendJobsTest {
    /**
     * One server for the whole class; each test registers new users on it.
     */
    private static StubServer server;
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
    public void signIn() {
        // Bob is registered before Ann signs in, and toasts are reset so that toast() only sees
        // those shown in this test.
        bob = Peers.register(server, "Bob");
        me = Peers.register(server, "Ann");
        Peers.signIn(me);
        ShadowToast.reset();
    }

    /** The next started screen of that class (other starts are skipped). */
    static Intent next(final Class<?> cls) {
        // getNextStartedActivity removes each intent it returns, so started screens of other
        // classes are consumed and skipped while polling.
        final Intent[] i = new Intent[1];
        StartApp.waitFor(cls.getSimpleName() + " to start", new Callable<Boolean>() {
            public Boolean call() {
                i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return i[0] != null && i[0].getComponent() != null && cls.getName().equals(i[0].getComponent().getClassName());
            }
        });
        return i[0];
    }

    static void toast(final String text) {
        StartApp.waitFor("toast " + text, new Callable<Boolean>() {
            // Matches only the latest toast, so an earlier toast with the same text no longer
            // counts once another has followed.
            public Boolean call() { return text.equals(ShadowToast.getTextOfLatestToast()); }
        });
    }

    @Test
    public void searchByAccountShowsNotFoundThenOpensTheApplyPage() throws Exception {
        ActivitySearchFriend search = Peers.open(ActivitySearchFriend.class, null);
        TabsTest.assertToolbarAction(search);
        final FragmentSearchFriends f = search.searchFragment;
        // An unknown account still yields one row; clicking it must show the user-not-exists toast
        // rather than open a page.
        f.clearEditText.setText("no-such-account");
        f.clearEditText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        StartApp.waitFor("one row", new Callable<Boolean>() {
            public Boolean call() { return f.resultAdapter.getCount() == 1; }
        });
        f.listView.performItemClick(null, 0, 0);
        toast(search.getString(R.string.err_user_not_exists));

        // Searches again by Bob's id, this time started directly through performSearch.
        f.clearEditText.setText(bob.getId());
        f.performSearch();
        StartApp.waitFor("Bob found", new Callable<Boolean>() {
            public Boolean call() { return f.resultAdapter.getItem(0) != null; }
        });
        Thread.sleep(350);
        f.listView.performItemClick(null, 0, 0);
        Intent apply = next(ActivityApplyFriend.class);
        // The apply page is opened with a URL that names Bob.
        assertTrue(apply.getData().toString().contains(bob.getId()));
    }

    @Test
    public void searchAndApplyActionsStandOnTheToolbarUnderTheStatusBarStrip() {
        Activity[] screens = {Peers.open(ActivitySearchFriend.class, null), Peers.open(ActivityApplyFriend.class, AppRouter.buildUserPreviewUrl(bob))};
        for (Activity screen : screens) {
            View toolbar = screen.findViewById(R.id.toolbar), strip = screen.findViewById(R.id.status_bar), action = screen.findViewById(R.id.action_menu);
            // The strip takes the status bar's height above the toolbar, and the action lies on the toolbar, not in a band below it.
            assertTrue(strip.getHeight() > 0);
            // The toolbar starts exactly where the strip ends; for example, a strip at 0 with
            // height 63 puts the toolbar at y 63.
            assertEquals(top(toolbar), top(strip) + strip.getHeight());
            assertTrue(action.isShown() && top(action) >= top(toolbar) && top(action) + action.getHeight() <= top(toolbar) + toolbar.getHeight());
        }
    }

    /**
     * Y offset of the view's top edge within its window.
     */
    static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void scannedQrCodeComesBackThroughOnActivityResultAndOpensTheApplyPage() throws Exception {
        ActivityAddFriend add = Peers.open(ActivityAddFriend.class, null);
        StartApp.click(add, R.id.qrcode);
        Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Builds a scan result holding a FriendEvent whose remark is Bob's /u/ URL on the server's
        // API host.
        Intent result = new Intent()
                .putExtra("ACTION_REQUEST_TYPE", FriendEvent.class.getName())
                .putExtra("ACTION_REQUEST_DATA", "{\"userId\":\"EVENT_ADD_QR_FRIEND\",\"remark\":\"" + server.apiHost() + "/u/" + bob.getId() + "\"}");
        Thread.sleep(350);
        // Delivered with RESULT_FIRST_USER to the scan request just captured, so it arrives
        // through onActivityResult as the reply to that request.
        shadowOf(add).receiveResult(scan, Activity.RESULT_FIRST_USER, result);
        Intent apply = next(ActivityApplyFriend.class);
        assertTrue(apply.getData().toString().contains(bob.getId()));
    }

    @Test
    public void invitesToQqAndWeChatTakeTheNotInstalledPath() {
        ActivityAddFriend add = Peers.open(ActivityAddFriend.class, null);
        // Robolectric has no QQ or WeChat app installed, so each button must end in its
        // not-installed toast.
        StartApp.click(add, R.id.qq);
        toast("QQ is not installed");
        StartApp.click(add, R.id.wechat);
        toast(add.getString(R.string.wechat_is_not_installed));
    }

    @Test
    public void applyWithMessageReachesThePeerWhoConfirms() {
        ActivityApplyFriend apply = Peers.open(ActivityApplyFriend.class, AppRouter.buildUserPreviewUrl(bob));
        // The default apply message holds the signed-in user's nickname.
        assertEquals("我是 Ann", apply.editText.getText().toString());
        // The take-photo control has a size of its own and leaves the notice below it on the screen.
        View photo = apply.findViewById(R.id.layout_photo), intro = apply.findViewById(R.id.intro);
        assertTrue(photo.getHeight() > 0 && intro.getHeight() > 0 && ChatJobsTest.inWindow(intro).bottom <= apply.getWindow().getDecorView().getHeight());
        // Sending the application opens the chat with Bob; Bob then confirms through the API, and
        // each friend list must hold the other user as its first entry.
        StartApp.click(apply, R.id.action_menu);
        next(ActivitySingleChat.class);
        Peers.call(bob.getSessionId(), new FriendConfirmRequest(me.getId()));
        List<User> friends = Peers.call(me.getSessionId(), new FriendListRequest("0")).getLists();
        assertEquals(bob.getId(), friends.get(0).getId());
        assertEquals(me.getId(), Peers.call(bob.getSessionId(), new FriendListRequest("0")).getLists().get(0).getId());
    }

    @Test
    public void typedApplyMessageSurvivesRecreation() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppRouter.buildUserPreviewUrl(bob)), RuntimeEnvironment.getApplication(), ActivityApplyFriend.class);
        ActivityController<ActivityApplyFriend> c = Robolectric.buildActivity(ActivityApplyFriend.class, intent).setup();
        c.get().editText.setText("Hello Bob");
        // recreate destroys and rebuilds the activity, so the typed text must come back through
        // saved state.
        assertEquals("Hello Bob", c.recreate().get().editText.getText().toString());
    }

    @Test
    public void pendingRequestsListAsNoticesAndARowOpensTheChat() throws Exception {
        AuthorUser cat = Peers.register(server, "Cat");
        // Two requests to Ann are made through the API before she signs in again with needInit
        // off, and the launched app starts from a reinitialised store.
        Peers.call(bob.getSessionId(), new FriendApplyRequest(me.getId(), null, "我是 Bob", null));
        Peers.call(cat.getSessionId(), new FriendApplyRequest(me.getId(), null, "我是 Cat", null));
        me.setNeedInit(false);
        Peers.signIn(me);
        DataStore.getInstance().reinitialize();
        StartApp.launch();
        final Activity main = StartApp.next();
        StartApp.click(main, R.id.tab_friends);
        StartApp.waitFor("the friends header's request count", new Callable<Boolean>() {
            public Boolean call() {
                android.widget.TextView count = (android.widget.TextView) main.findViewById(R.id.tvUnReadCount);
                // The count must be visible and read 2, one per request.
                return count.isShown() && "2".equals(count.getText().toString());
            }
        });
        StartApp.click(main, R.id.layoutUnRead);
        next(ActivityAddFriend.class);
        // Opened again directly so that the test holds the notice fragment's adapter.
        ActivityAddFriend add = Peers.open(ActivityAddFriend.class, null);
        final FragmentAddFriendNotice notices = add.fragment.noticeFragment;
        StartApp.waitFor("both requests listed", new Callable<Boolean>() {
            public Boolean call() { return notices.adapter.getCount() == 2; }
        });
        // The row order of the two requests isn't fixed, so Bob's row is found first and Cat's
        // must be the other one.
        int row = bob.getId().equals(notices.adapter.getItem(0).getRemoteId()) ? 0 : 1;
        assertEquals(bob.getId(), notices.adapter.getItem(row).getRemoteId());
        assertEquals(cat.getId(), notices.adapter.getItem(1 - row).getRemoteId());
        Thread.sleep(350);
        // Clicking Bob's row must open the single chat with Bob.
        notices.listView.performItemClick(null, row, row);
        assertTrue(next(ActivitySingleChat.class).getDataString().contains(bob.getId()));
    }

    @Test
    public void uploadedContactsDecryptOnTheServerAndPicksStopAtTen() {
        List<AuthorUser> contacts = new ArrayList<AuthorUser>();
        // Eleven contacts, one more than the ten that can be picked.
        for (int i = 0; i < 11; i++) contacts.add(Peers.register(server, "C" + i));
        Peers.signIn(me);
        ActivityRecommendFriend rec = Peers.open(ActivityRecommendFriend.class, AppRouter.buildRecommendFriendUrl(true, false, "add_contact"));
        final FragmentRecommendFriends f = (FragmentRecommendFriends) rec.getSupportFragmentManager().findFragmentById(R.id.fragment);
        StringBuilder json = new StringBuilder("{");
        // Maps each +86 mobile to a contact name, so two contacts give {"+86m0":"Pal
        // C0","+86m1":"Pal C1", and the trailing comma is then replaced by the closing brace.
        for (AuthorUser c : contacts) json.append("\"+86").append(c.getMobile()).append("\":\"Pal ").append(c.getNickName()).append("\",");
        json.setCharAt(json.length() - 1, '}');
        // The contacts go in as the JSON string with an empty map; the adapter filling to 11 shows
        // that every number was matched to a registered user.
        f.uploadContacts(new java.util.concurrent.ConcurrentHashMap<String, com.pelrotia.bibi.model.ContactUser>(), json.toString());
        StartApp.waitFor("11 registered contacts", new Callable<Boolean>() {
            public Boolean call() { return f.recommendAdapter.getCount() == 11; }
        });
        assertTrue(f.recommendAdapter.getItem(0).getContactName().startsWith("Pal "));
        for (int i = 0; i < 11; i++) {
            // Clicks each unchecked row in turn; the eleventh click must leave its row unchecked,
            // so exactly 10 end up checked.
            if (!f.recommendAdapter.getItem(i).getIsChecked()) f.listView.performItemClick(null, i, i);
        }
        int checked = 0;
        for (int i = 0; i < 11; i++) if (f.recommendAdapter.getItem(i).getIsChecked()) checked++;
        assertEquals(10, checked);
        toast("最多选择10个好友");
        // The title shows the number picked.
        assertTrue(rec.getTitle().toString().contains("10"));
        // The next button must be drawn and must lie fully inside the window.
        assertTrue(f.btnNext.getBackground() != null && f.btnNext.getHeight() > 0 && ChatJobsTest.inWindow(f.btnNext).bottom <= rec.getWindow().getDecorView().getHeight());
        ItemViewSelectRecommendUser first = null;
        // Takes the first list child that is a recommend-user row.
        for (int i = 0; first == null; i++) if (f.listView.getChildAt(i) instanceof ItemViewSelectRecommendUser) first = (ItemViewSelectRecommendUser) f.listView.getChildAt(i);
        // The pinyin label must have text and must end left of the name.
        assertTrue(first.textPinyin.getText().length() > 0 && first.textPinyin.getRight() <= first.textName.getLeft());
    }
}
