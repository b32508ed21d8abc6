/*
 * Sends a recorded video through the friend and group picker and checks where it lands, against a
 * test server that is started once for the class. Each test registers users on the server,
 * befriends them, signs in as the sender and fills the local DataStore with friends and groups. It
 * then opens the video preview and the picker and taps rows. Delivery is checked by signing in as
 * each recipient in turn and starting their IM service (device, deliveredTo); the layout and
 * picker-state tests need no second device. The static helpers device, deliveredTo and row are
 * package-visible and also used by EditorJobsTest.
 */
package com.pelrotia.bibi.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.i.api.a.group.CreateGroupRequest;
import com.i.api.a.group.UserGroupsRequest;
import com.i.api.model.AuthorUser;
import com.i.api.model.ChatGroup;
import com.i.api.model.SelectInfoInterface;
import com.pelrotia.bibi.Peers;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.StartApp;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.IMBackgroundService;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.cache.UserCache;
import com.talvetra.imjson.client.TcpConnection;
import com.talvetra.model.Message;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** A video recorded from the main screen's camera goes to the friends and groups picked for it. */
@RunWith(RobolectricTestRunner.class)
public class SendToManyTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The user's IM service, signed in and logged in to the server. */
    static ServiceController<IMBackgroundService> device(AuthorUser user) {
        // Signs in as the given user and reinitialises the DataStore after the sign-in. It then
        // starts the IM service with flags 0 and start id 1, and waits for the TCP client's
        // keep-alive, which is taken as the sign that login has finished.
        Peers.signIn(user);
        DataStore.getInstance().reinitialize();
        final ServiceController<IMBackgroundService> device = Robolectric.buildService(IMBackgroundService.class).create().startCommand(0, 1);
        StartApp.waitFor("the IM login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TcpConnection) device.get().client).isKeepAliveStarted();
            }
        });
        return device;
    }

    /** The latest message of a conversation once the user's IM service has logged in and synced. */
    static Message deliveredTo(AuthorUser user, final String remoteId, final int chatType) {
        // Switches the signed-in user to the recipient, so callers run it only after the sender's
        // steps are done. The service is destroyed once the message is in the store, and the
        // message is then read again.
        ServiceController<IMBackgroundService> device = device(user);
        StartApp.waitFor("the message on the device", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return DataStore.getInstance().loadLatestMessage(remoteId, chatType) != null;
            }
        });
        device.destroy();
        return DataStore.getInstance().loadLatestMessage(remoteId, chatType);
    }

    /**
     * Scans the adapter in order and returns the first position whose SelectInfoInterface id
     * matches. Items of other types are skipped, and a missing id throws an AssertionError that
     * names it.
     */
    static int row(ListView list, String id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof SelectInfoInterface && id.equals(((SelectInfoInterface) item).getSelectInfoId())) return i;
        }
        throw new AssertionError("no row " + id);
    }

    @Test
    public void videoGoesToEachPickedFriendAndGroup() throws Exception {
        final AuthorUser ann = Peers.register(server, "Ann");
        AuthorUser bob = Peers.register(server, "Bob");
        AuthorUser cat = Peers.register(server, "Cat");
        Peers.befriend(ann, bob);
        Peers.befriend(ann, cat);
        // The sender creates a group on the server with the third user as its member.
        ChatGroup group = Peers.call(ann.getSessionId(), new CreateGroupRequest(Arrays.asList(cat.getId())));
        Peers.signIn(ann);
        UserCache.getInstance().syncFriends();
        // Waits until both friends are stored locally; the groups are saved straight from the
        // server's group list.
        StartApp.waitFor("the friends", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return DataStore.getInstance().loadFriends().size() == 2;
            }
        });
        DataStore.getInstance().saveChatGroups(Peers.call(ann.getSessionId(), new UserGroupsRequest()).getGroupList());

        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "v.mp4");
        FileOutputStream out = new FileOutputStream(video);
        // Writes 4096 zero bytes so the video file exists and is not empty.
        out.write(new byte[4096]);
        out.close();
        ActivityVideoPreview preview = Peers.open(ActivityVideoPreview.class, AppRouter.buildSearchUserUrl(video.getPath(), 240, 320, null, "3"));
        StartApp.click(preview, R.id.send);
        // The send tap starts the picker; its intent is captured and used to build the picker
        // activity directly.
        final Intent pick = shadowOf(preview).getNextStartedActivity();
        final ActivitySelectGroupMessageUser select = Robolectric.buildActivity(ActivitySelectGroupMessageUser.class, pick).setup().get();
        final ListView list = (ListView) select.findViewById(R.id.list);
        StartApp.waitFor("the friends and groups", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() >= 3;
            }
        });
        list.performItemClick(null, row(list, bob.getId()), 0);
        list.performItemClick(null, row(list, group.getGroupId()), 0);
        // After the taps, the picker's name line shows the picked friend.
        assertTrue(select.tvName.getText().toString().contains("Bob"));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (!(list.getChildAt(i) instanceof ItemViewSelectUser)) continue;
            ItemViewSelectUser r = (ItemViewSelectUser) list.getChildAt(i);
            // In every visible person row, the pinyin view must end at or before the name view
            // starts, so the two do not overlap.
            assertTrue(r.textPinyin.getRight() <= r.textName.getLeft());
        }
        StartApp.click(select, R.id.goNext);
        StartApp.waitFor("the video sent and its file removed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The picker intent names the file being sent; its deletion marks the end of
                // sending.
                return !new File(pick.getData().getQueryParameter("KEY_MEDIA_SELECTFRIENDS_FILEPATH")).exists();
            }
        });

        // The friend gets the video in single chat (type 0) as content type 2 with media length 3.
        // The third user gets it in the group chat (type 1).
        Message toBob = deliveredTo(bob, ann.getId(), 0);
        assertEquals(2, toBob.getContentType());
        assertEquals(3, toBob.getMediaLength());
        Message toGroup = deliveredTo(cat, group.getGroupId(), 1);
        assertEquals(2, toGroup.getContentType());
        // The third user's store was loaded last, and it must hold no direct video from the
        // sender: the group copy is the only one.
        Message catFromAnn = DataStore.getInstance().loadLatestMessage(ann.getId(), 0);
        assertTrue(catFromAnn == null || catFromAnn.getContentType() != 2);
    }

    @Test
    public void pickerTitleStandsRightUnderTheToolbar() throws Exception {
        Peers.signIn(Peers.register(server, "Eve"));
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "t.mp4");
        new FileOutputStream(video).close();
        // The video preview is opened first, so the picker stands on top of it as it does in the
        // app.
        Peers.open(ActivityVideoPreview.class, AppRouter.buildSearchUserUrl(video.getPath(), 240, 320, null, "3"));
        ActivitySelectGroupMessageUser select = Peers.open(ActivitySelectGroupMessageUser.class, AppRouter.buildSelectFriendUrl(video.getPath(), true, "3", null));
        View toolbar = select.findViewById(R.id.toolbar), strip = select.findViewById(R.id.status_bar);
        // The status bar strip lies above the toolbar, and no empty menu band lies between the toolbar and the title.
        assertEquals(toolbar.getTop(), strip.getBottom());
        // The title's window y must equal the toolbar's window y plus its height.
        int[] bar = new int[2], title = new int[2];
        toolbar.getLocationInWindow(bar);
        select.tvTitle.getLocationInWindow(title);
        assertEquals(bar[1] + toolbar.getHeight(), title[1]);
    }

    @Test
    public void singleChoicePickerClosesWithTheTappedFriendChosen() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        AuthorUser bob = Peers.register(server, "Bob");
        Peers.befriend(ann, bob);
        Peers.signIn(ann);
        UserCache.getInstance().syncFriends();
        StartApp.waitFor("the friend", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return DataStore.getInstance().loadFriends().size() == 1;
            }
        });
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "v.mp4");
        new FileOutputStream(video).close();
        // The picker is opened from a media screen, here in its single-choice form.
        Peers.open(ActivityVideoPreview.class, AppRouter.buildSearchUserUrl(video.getPath(), 240, 320, null, "3"));
        ActivitySelectGroupMessageUser select = Peers.open(ActivitySelectGroupMessageUser.class, AppRouter.buildSelectFriendUrl(video.getPath(), true, "3", null));
        final ListView list = (ListView) select.findViewById(R.id.list);
        StartApp.waitFor("the friends", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() >= 1;
            }
        });
        // In single-choice mode, one tap closes the picker, and the selected ids are exactly the
        // friend's id.
        list.performItemClick(null, row(list, bob.getId()), 0);
        assertTrue(select.isFinishing());
        assertEquals(bob.getId(), select.selectFriendsFragment.getSelectedFriendIds());
    }
}
