/*
 * Drives the group screens under Robolectric against one stub server that the whole class shares,
 * checking each result both in the UI and through direct server requests. Before each test a newly
 * registered user is signed in. friends() must run before the picker opens: it registers and
 * befriends n users, then caches the server's friend list together with the owner. picker() blocks
 * until the member list holds User items. groups() asks the server for one user's groups, so a
 * result can be checked from the owner's side and from a member's side.
 */
package com.pelrotia.bibi.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.i.api.a.group.UserGroupsRequest;
import com.i.api.a.relation.FriendListRequest;
import com.i.api.model.AuthorUser;
import com.i.api.model.ChatGroup;
import com.i.api.model.User;
import com.pelrotia.bibi.Peers;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.StartApp;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.ui.main.ActivityMain;
import com.talvetra.model.Conversation;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Groups: create from friends (at most 10), listed for every member, dismissed by the owner. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {
    /**
     * Started once in startServer and stopped in stopServer; it is not restarted between tests.
     */
    private static StubServer server;
    private AuthorUser me;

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
        // A new user per test, so each test starts with an owner who has no friends or groups of
        // her own.
        me = Peers.register(server, "Ann");
        Peers.signIn(me);
        // Cleared so that the toast read in anEleventhPickIsUndone can only come from that test's
        // own picks.
        ShadowToast.reset();
    }

    /**
     * Returns only the n new users, in registration order. The owner is added to the cached list
     * as well, so the cache holds every future group member.
     */
    List<AuthorUser> friends(int n) {
        List<AuthorUser> out = new ArrayList<AuthorUser>();
        for (int i = 0; i < n; i++) {
            AuthorUser u = Peers.register(server, "F" + i);
            Peers.befriend(me, u);
            out.add(u);
        }
        // Because me was registered fresh in signIn, the server's list holds exactly the n friends
        // made in the loop above.
        List<User> mine = Peers.call(me.getSessionId(), new FriendListRequest("0")).getLists();
        mine.add(me);
        UserCache.getInstance().saveUsers(mine);
        return out;
    }

    static ListView picker(ActivitySelectGroupMemeber sel) {
        final ListView lv = (ListView) sel.friendSelector.getView().findViewById(R.id.list);
        StartApp.waitFor("friends listed", new Callable<Boolean>() {
            // Waits for the first item to be a User, not just for a non-empty adapter, because the
            // list can hold rows of other types; the click loop in the test filters with
            // instanceof for the same reason.
            public Boolean call() { return lv.getAdapter() != null && lv.getAdapter().getCount() > 0 && lv.getAdapter().getItem(0) instanceof User; }
        });
        return lv;
    }

    static List<ChatGroup> groups(AuthorUser u) {
        return Peers.call(u.getSessionId(), new UserGroupsRequest()).getGroupList();
    }

    @Test
    public void createdGroupReachesBothListsAndDismissRemovesItForAll() {
        List<AuthorUser> two = friends(2);
        // Bob is a member but not the creator, so his server view checks that the group reached
        // members too.
        AuthorUser bob = two.get(0);
        // Kept open for the whole test: its groupAdapter is polled later to see the create and the
        // dismiss that happen on other screens.
        final ActivityGroupList list = Peers.open(ActivityGroupList.class, null);
        // The list's 创建 (it opens the member picker) is white on its dark purple strip.
        TextView create = (TextView) list.findViewById(R.id.action_menu);
        assertEquals("创建", create.getText().toString());
        assertEquals(Color.WHITE, create.getCurrentTextColor());
        ActivitySelectGroupMemeber sel = Peers.open(ActivitySelectGroupMemeber.class, null);
        ListView lv = picker(sel);
        // Friends are matched by id rather than by position, because the adapter's order and its
        // non-User rows are not fixed; performItemClick gets i as both the position and the id.
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            for (AuthorUser f : two)
                if (lv.getAdapter().getItem(i) instanceof User && f.getId().equals(((User) lv.getAdapter().getItem(i)).getId())) lv.performItemClick(null, i, i);
        // The create button's word is white on its purple (disabled) and green (enabled) backgrounds.
        assertEquals(Color.WHITE, sel.btnCreate.getCurrentTextColor());
        assertTrue(sel.btnCreate.isEnabled());
        StartApp.click(sel, R.id.create_group_chat);
        // The list count changes only once the create event is handled, so a wait is used instead
        // of an immediate assert.
        StartApp.waitFor("GroupEvent reloads the list", new Callable<Boolean>() {
            public Boolean call() { return list.groupAdapter.getCount() == 1; }
        });
        assertTrue(sel.isFinishing());
        assertEquals(1, groups(bob).size());
        ChatGroup group = groups(me).get(0);

        // Created without a name, the group is named after its members (in member order), in the list and the messages tab.
        Map<String, String> nicks = new HashMap<String, String>();
        for (AuthorUser u : Arrays.asList(me, two.get(0), two.get(1))) nicks.put(u.getId(), u.getNickName());
        StringBuilder name = new StringBuilder();
        // Joins nicknames in getMemberIds order with the separator; three members give three names
        // joined by two separators. A member missing from the map would add the text "null" and
        // still count as a part.
        for (String id : group.getMemberIds()) name.append(name.length() > 0 ? "、" : "").append(nicks.get(id));
        assertEquals(3, name.toString().split("、").length);
        // The list row shows the name followed by the member count in brackets, here " (3)".
        assertNotNull(StartApp.withText(list.getWindow().getDecorView(), name + " (3)"));
        // Saved locally so that the messages tab, the main activity's first fragment, has a
        // conversation row to render.
        DataStore.getInstance().saveConversation(Conversation.getConversationWithGroup(group));
        ActivityMain main = Peers.open(ActivityMain.class, null);
        final ListView rows = (ListView) main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.list);
        StartApp.waitFor("the group's conversation", new Callable<Boolean>() {
            // Header views are not conversations, so only a count above the header count means the
            // row has arrived.
            public Boolean call() { return rows.getAdapter().getCount() > rows.getHeaderViewsCount(); }
        });
        // Measure and layout create the child views; before that, withText has no rendered row to
        // search.
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        assertNotNull(StartApp.withText(rows, name.toString()));

        final ActivityGroupEdit edit = Peers.open(ActivityGroupEdit.class, AppRouter.buildGroupEditUrl(group));
        // The dissolve dialog is opened by a direct call rather than through a click, and its
        // confirm button is then found by its text.
        edit.showDissolveDialog();
        Dialog d = ShadowDialog.getLatestDialog();
        View ok = StartApp.withText(d.getWindow().getDecorView(), "确定");
        assertNotNull(ok);
        ok.performClick();
        StartApp.waitFor("the edit screen closes", new Callable<Boolean>() {
            public Boolean call() { return edit.isFinishing(); }
        });
        // The still-open group list must empty on its own after the edit screen closes.
        StartApp.waitFor("the list empties", new Callable<Boolean>() {
            public Boolean call() { return list.groupAdapter.getCount() == 0; }
        });
        // The server reports no group for either the owner or the member.
        assertEquals(0, groups(me).size());
        assertEquals(0, groups(bob).size());
    }

    @Test
    public void anEleventhPickIsUndone() {
        // Eleven friends is one more than the picker allows. The clicks at positions 0 to 10
        // expect the first eleven adapter items to be those friends; the eleventh pick is undone,
        // and the checked count stays at 10 while the toast shows the limit text.
        friends(11);
        Peers.open(ActivityGroupList.class, null);
        ActivitySelectGroupMemeber sel = Peers.open(ActivitySelectGroupMemeber.class, null);
        ListView lv = picker(sel);
        for (int i = 0; i < 11; i++) lv.performItemClick(null, i, i);
        assertEquals(10, sel.friendSelector.getCheckedIds().size());
        assertEquals("群聊最多10人", ShadowToast.getTextOfLatestToast());
    }
}
