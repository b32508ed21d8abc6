/*
 * Tests the single-chat screens and the list rules under them, against a server started once per
 * class. The screen tests register users through Peers, make them friends with an apply request
 * followed by a confirm request, make one the current account through AccountManager and open
 * ActivitySingleChat from a chat URL. They then poll with StartApp.waitFor until the screen,
 * DataStore or server shows the expected state. The helpers row, in, inWindow and find locate rows
 * and measure where views sit once a layout has been forced. The last test checks
 * SavedMessageLoader and DecoratedChatAdapter directly, with no screen.
 */
package com.pelrotia.bibi.ui.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.i.api.a.relation.FriendApplyRequest;
import com.i.api.a.relation.FriendConfirmRequest;
import com.i.api.model.AuthorUser;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.i.core.loader.LoadType;
import com.pelrotia.bibi.Peers;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.StartApp;
import com.pelrotia.bibi.conversation.sync.SavedMessageLoader;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.media.ActivityAudioRecorder;
import com.talvetra.model.Message;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** The chat screens against the server replacement, and the rules their lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Shared by every test in the class; set in startServer and stopped in stopServer.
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
    public void textTypedInSingleChatIsShownStoredAndInputCleared() throws Exception {
        // The register calls return users with session ids, which the later requests are sent
        // under.
        final AuthorUser ann = Peers.register(server, "Ann");
        final AuthorUser bob = Peers.register(server, "Bob");
        // Friendship takes both steps in this order: Ann applies and Bob confirms with Ann's id.
        Peers.call(ann.getSessionId(), new FriendApplyRequest(bob.getId(), null, "hi", null));
        Peers.call(bob.getSessionId(), new FriendConfirmRequest(ann.getId()));
        // Ann becomes the app's account before the chat opens, so the screen sends as Ann.
        AccountManager.getInstance().updateUser(ann, RuntimeEnvironment.getApplication());

        // setClass pins the target activity, so the chat URL is used only as data and no intent
        // resolution is needed.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppRouter.buildChatSingleUrl(bob.getId(), 0)))
                .setClass(RuntimeEnvironment.getApplication(), ActivitySingleChat.class);
        final ActivitySingleChat chat = Robolectric.buildActivity(ActivitySingleChat.class, intent).setup().get();
        // Drains the main looper so the screen's start-up work has run before any typing.
        StartApp.idle();
        EditText input = (EditText) chat.findViewById(R.id.input_text);
        input.setText("hello bob");
        // The editor action for the IME send key is fired on the field, so the send path starts
        // without any button being clicked.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The row may be added asynchronously, so the adapter is polled until it holds the typed
        // text.
        StartApp.waitFor("the sent row", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Message m : chat.chatFragment.adapter.getItems()) {
                    if ("hello bob".equals(m.getText())) return true;
                }
                return false;
            }
        });
        // The input must be empty once the row is shown.
        assertEquals("", input.getText().toString());
        StartApp.waitFor("the stored message", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The row alone is not enough; the stored copy must also reach status 2 or higher.
                for (Message m : DataStore.getInstance().loadMessages(0, bob.getId(), null, 50, false)) {
                    if ("hello bob".equals(m.getText()) && m.getStatus() >= 2) return true;
                }
                return false;
            }
        });
    }

    /**
     * Makes the two users friends, makes me the current account, opens the chat with peer and
     * drains the looper before returning the screen.
     */
    static ActivitySingleChat openChatWithFriend(AuthorUser me, AuthorUser peer) throws Exception {
        Peers.call(me.getSessionId(), new FriendApplyRequest(peer.getId(), null, "hi", null));
        Peers.call(peer.getSessionId(), new FriendConfirmRequest(me.getId()));
        AccountManager.getInstance().updateUser(me, RuntimeEnvironment.getApplication());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppRouter.buildChatSingleUrl(peer.getId(), 0)))
                .setClass(RuntimeEnvironment.getApplication(), ActivitySingleChat.class);
        ActivitySingleChat chat = Robolectric.buildActivity(ActivitySingleChat.class, intent).setup().get();
        StartApp.idle();
        return chat;
    }

    @Test
    public void firstOpenedFriendChatTakesThePeersNameAndStartsHoldToTalk() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        AuthorUser bob = Peers.register(server, "Bob");
        // The title is not expected to be Bob's name yet when the chat opens, so it is polled for.
        final ActivitySingleChat chat = openChatWithFriend(ann, bob);
        StartApp.waitFor("Bob's name as the title", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Bob".equals(String.valueOf(chat.getTitle()));
            }
        });
        // The relationship header must end up GONE once the chat with a friend has loaded.
        final View header = chat.findViewById(R.id.header_relationship);
        StartApp.waitFor("the relationship header collapsed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return header.getVisibility() == View.GONE;
            }
        });
        // A finger held on the chat area for a second: the long press is due at once. The ripple it
        // starts redraws with no delay until the finger lifts, so the looper is run task by task.
        long down = SystemClock.uptimeMillis() - 1000;
        View area = chat.findViewById(R.id.swipe_container);
        // The down time lies one second in the past, so the long-press timeout has already elapsed
        // when the first task runs.
        area.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 300, 300, 0));
        boolean recorder = false;
        // At most 20 tasks run, so the loop ends even if the recorder never opens.
        for (int i = 0; i < 20 && !recorder; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Intent next;
            // getNextStartedActivity removes the intent it returns, so each round empties the
            // queue and any start of the recorder sets the flag.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                recorder |= ActivityAudioRecorder.class.getName().equals(next.getComponent().getClassName());
            }
        }
        // After the finger lifts the ripple stops redrawing, so idle() can then drain the looper
        // without running forever.
        area.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 300, 300, 0));
        StartApp.idle();
        assertTrue("the hold-to-talk recorder opens", recorder);
    }

    /**
     * Only the list's current children are searched, so the result is null until a layout has
     * created the row; callers lay the list out first.
     */
    static ItemViewMessage row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (v instanceof ItemViewMessage && text.equals(((ItemViewMessage) v).currentMessage.getText())) return (ItemViewMessage) v;
        }
        return null;
    }

    /** Where a view lies in the row. */
    static Rect in(ViewGroup row, View v) {
        // The rect starts in v's own coordinates and is shifted into row coordinates; v must be a
        // descendant of row.
        Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
        row.offsetDescendantRectToMyCoords(v, r);
        return r;
    }

    /** Where a laid-out view lies in its window. */
    public static Rect inWindow(View v) {
        // Window coordinates and sizes are only meaningful after a layout pass; before it the rect
        // has zero size.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /**
     * Depth-first, pre-order search that returns the first ListView found, or null.
     */
    static ListView find(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            ListView f = find(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void failedMessageShowsFailedStateAndItsMenuDeletesIt() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        final AuthorUser bob = Peers.register(server, "Bob");
        AccountManager.getInstance().updateUser(ann, RuntimeEnvironment.getApplication());
        // A message from Ann to Bob is marked with status 4, the failed state this test checks,
        // and stored before the chat opens, so the chat's first load brings it in.
        Message failed = Message.generateMessage(0, 0, ann.getId());
        failed.setRemoteId(bob.getId());
        failed.setText("lost");
        failed.setStatus(4);
        DataStore.getInstance().saveMessage(failed);
        final ActivitySingleChat chat = openChatWithFriend(ann, bob);
        final ListView list = (ListView) chat.findViewById(R.id.chat_room_list);
        StartApp.waitFor("the failed row", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list is measured and laid out at a fixed 1080x1920 on each poll, since rows
                // exist as child views only after a layout.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                return row(list, "lost") != null;
            }
        });
        ItemViewMessage row = row(list, "lost");
        // NATIVE graphics mode gives real text measurement, so the failure icon must have a
        // nonzero height, not just be visible.
        assertEquals(View.VISIBLE, row.sendFailView.getVisibility());
        assertTrue(row.sendFailView.getHeight() > 0);
        // Vertical order within the row: the time sits above the user name, and the name sits
        // above the text.
        assertTrue(in(row, row.messageTimeView).bottom <= in(row, row.userNameView).top);
        assertTrue(in(row, row.userNameView).bottom <= in(row, StartApp.withText(row, "lost")).top);
        // Clicking the failure icon opens a dialog whose list holds two items; item 1 is the one
        // expected to delete.
        row.sendFailView.performClick();
        StartApp.idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = find(menu.getWindow().getDecorView());
        assertEquals(2, items.getAdapter().getCount());
        items.performItemClick(null, 1, 1);
        StartApp.idle();
        // The message must be gone both from the adapter and from DataStore.
        for (Message m : chat.chatFragment.adapter.getItems()) assertTrue(!"lost".equals(m.getText()));
        assertNull(DataStore.getInstance().loadMessageById(failed.getMsgId(), 0));
    }

    /**
     * Opens ActivityMediaViewer for the message with window focus given, waits until the
     * remaining-reads label is visible and non-empty, and returns its text.
     */
    static String readRemainShown(Message pic) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppRouter.buildVideoViewerUrl(pic)))
                .setClass(RuntimeEnvironment.getApplication(), ActivityMediaViewer.class);
        final ActivityMediaViewer viewer = Robolectric.buildActivity(ActivityMediaViewer.class, intent).setup().windowFocusChanged(true).get();
        final TextView remain = (TextView) viewer.findViewById(R.id.left_count);
        StartApp.waitFor("the remaining reads", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return remain.getVisibility() == View.VISIBLE && remain.getText().length() > 0;
            }
        });
        return remain.getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void burnAfterReadingViewerCountsRemainingReadsDown() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        AuthorUser bob = Peers.register(server, "Bob");
        AccountManager.getInstance().updateUser(ann, RuntimeEnvironment.getApplication());
        // A message with content type 3 from Bob, allowed three reads.
        final Message pic = Message.generateMessage(0, 3, bob.getId());
        pic.setRemoteId(bob.getId());
        pic.setRemainReadTimes(3);
        File f = File.createTempFile("pic", ".jpg");
        FileOutputStream out = new FileOutputStream(f);
        // The decoded bytes become the file that is uploaded.
        out.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0));
        out.close();
        // The media id returned by the upload is stored on the message, so the viewer can load the
        // media from the server.
        pic.setMediaId(com.talvetra.packet.FileUploader.upload(f, 0L, pic.getMsgId(), null, pic));
        DataStore.getInstance().saveMessage(pic);
        String prefix = RuntimeEnvironment.getApplication().getString(R.string.bb_remain_times_pre);
        // The label is the string resource's prefix followed by the count; it shows 3 before the
        // read is counted.
        assertEquals(prefix + 3, readRemainShown(pic));
        final String id = pic.getMsgId();
        // Opening the viewer uses one read, so the stored count must drop from 3 to 2.
        StartApp.waitFor("one read used", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return DataStore.getInstance().loadMessageById(id, 0).getRemainReadTimes() == 2;
            }
        });
    }

    @Test
    public void newMessageReachesTheListOnceAndDecorateRowsAreSeparators() {
        final List<Message> delivered = new ArrayList<Message>();
        // Each delivery must be of type LOAD_MORE; the messages are collected so the test can
        // count them.
        LoadCallback<List<Message>> callback = new LoadCallback<List<Message>>() {
            public void onLoadSuccess(AsyncLoader loader, List<Message> bean, LoadType loadType) {
                assertEquals(LoadType.LOAD_MORE, loadType);
                delivered.addAll(bean);
            }
            public void onLoadError(AsyncLoader loader, Exception e, LoadType loadType) {
            }
        };
        SavedMessageLoader loader = new SavedMessageLoader(callback, "42");
        Message text = Message.generateMessage(0, 0, "7");
        text.setText("hi");
        // The same message is reported twice; after the looper is drained the callback must have
        // received it only once.
        loader.onNewMessage(text);
        loader.onNewMessage(text);
        StartApp.idle();
        assertEquals(1, delivered.size());

        // A decorate row carrying content and -1 serves as a separator.
        Message sep = new Message();
        sep.setDecorateMessage(true);
        sep.setDecorateContent(new Message.DecorateContent("saved above", -1));
        List<Message> rows = new ArrayList<Message>();
        rows.add(sep);
        rows.add(text);
        DecoratedChatAdapter adapter = new DecoratedChatAdapter(RuntimeEnvironment.getApplication(), rows);
        // The separator gets INVALID_TYPE, while the plain text row gets view type 0.
        assertEquals(DecoratedChatAdapter.INVALID_TYPE, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(1));
    }
}
