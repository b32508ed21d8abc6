/*
 * Tests group presence and dismissal, media sent from a chat, voice playback, alerts for new
 * messages and the incoming side of a call, against a server started once per class. Screens come
 * from open() and IM services from device() or boundDevice(); both are recorded so that @After
 * tears them down, and @Before restarts EventBus's main-thread poster. The receiving tests first
 * have the sender's service send a text through textFrom and stop it. They then sign the receiver
 * in, which reinitializes DataStore, and bind a new IM service, so the message reaches the
 * receiver as new. Layout-dependent helpers force a 1080x1920 layout before searching for views,
 * and most assertions poll through StartApp.waitFor.
 */
package com.pelrotia.bibi.ui.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.i.api.a.emotion.LatestEmotionsRequest;
import com.i.api.a.group.CreateGroupRequest;
import com.i.api.a.group.UserGroupsRequest;
import com.i.api.model.AuthorUser;
import com.i.api.model.ChatGroup;
import com.i.api.model.Emotion;
import com.i.core.model.BaseType;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.Peers;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.StartApp;
import com.pelrotia.bibi.base.DataReturnActivity;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.IMBackgroundService;
import com.pelrotia.bibi.system.AppDataCache;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.SoundVibrator;
import com.pelrotia.bibi.system.cache.GroupCache;
import com.pelrotia.bibi.ui.group.ActivityGroupChat;
import com.pelrotia.bibi.ui.group.UserListAdapter;
import com.pelrotia.bibi.ui.media.AudioPlayer;
import com.pelrotia.bibi.ui.media.ImagePreviewSendInfo;
import com.pelrotia.bibi.ui.media.SpeakerEvent;
import com.pelrotia.bibi.ui.media.VideoPreviewInfo;
import com.talvetra.bibi.remoting.protocol.BibiProtocol.ConnMeta;
import com.talvetra.model.Conversation;
import com.talvetra.model.Message;
import com.talvetra.momo.util.ProtoCipher;
import com.talvetra.packet.Packet;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Group presence and dismissal, media sent from the chat, voice rows, banners and notifications, the callee side of a call. */
@RunWith(RobolectricTestRunner.class)
public class GroupAndMediaChatTest {
    /**
     * Shared by every test in the class; set in startServer and stopped in stopServer.
     */
    private static StubServer server;
    /**
     * Every activity controller from open(), destroyed in closeScreensAndDevices unless a test
     * removes it to manage it by hand.
     */
    private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();
    /**
     * IM services from device() and boundDevice(); stop() removes one before destroying it, so
     * teardown never destroys it twice.
     */
    private final List<ServiceController<IMBackgroundService>> devices = new ArrayList<ServiceController<IMBackgroundService>>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Robolectric drops the main looper's messages after each test: restart EventBus's main-thread poster if one was pending. */
    @Before
    public void restartEventBusPoster() {
        // The poster is read by reflection; sending it an empty message makes its handler run
        // again, and idle() lets that run finish before the test starts.
        Handler poster = ReflectionHelpers.getField(EventBus.getDefault(), "mainThreadPoster");
        poster.sendMessage(poster.obtainMessage());
        StartApp.idle();
    }

    /** Screens and IM services left running would keep polling the server in the next test. */
    @After
    public void closeScreensAndDevices() {
        // Each screen goes through pause, stop and destroy in the order the lifecycle requires
        // from the resumed state.
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        for (ServiceController<IMBackgroundService> d : devices) d.destroy();
    }

    <T extends Activity> T open(Class<T> cls, String url) {
        // The explicit class means the URL is used only as the intent's data.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url), RuntimeEnvironment.getApplication(), cls);
        // Window focus is given after setup, so handlers tied to focus run as on a device.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true);
        StartApp.idle();
        // Recorded for teardown; tests read screens.get(...) to drive a screen's lifecycle
        // themselves.
        screens.add(c);
        return c.get();
    }

    /** The user's IM service, logged in to the server. */
    ServiceController<IMBackgroundService> device(AuthorUser user) throws Exception {
        // Built by GroupChatAndCallTest.device and recorded so teardown destroys it.
        ServiceController<IMBackgroundService> d = GroupChatAndCallTest.device(user);
        devices.add(d);
        return d;
    }

    void stop(ServiceController<IMBackgroundService> device) {
        // Removed from the list first, so teardown does not destroy it a second time.
        devices.remove(device);
        device.destroy();
    }

    /**
     * The signed-in user's phone plays its sounds in a process of its own: the sender's phone, run in this
     * process before, must not count towards SoundVibrator's once a second per sound.
     */
    static SoundPool soundsOfThisPhone() {
        // Clearing the singleton makes getInstance build a new SoundVibrator, and the pool read
        // from it records only the sounds played after this point.
        ReflectionHelpers.setStaticField(SoundVibrator.class, "instance", null);
        return ReflectionHelpers.getField(SoundVibrator.getInstance(), "soundPool");
    }

    static void signIn(AuthorUser user) {
        // Sign-in goes through Peers with initialisation turned off, and DataStore is
        // reinitialized because earlier steps of the same test ran under another user.
        user.setNeedInit(false);
        Peers.signIn(user);
        DataStore.getInstance().reinitialize();
    }

    /** The signed-in user's IM service with the app bound to it, as BApplication.startImService does. */
    ServiceController<IMBackgroundService> boundDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is created first and its binder registered with the shadow, so the
        // bindService call inside startImService connects to this same instance.
        ServiceController<IMBackgroundService> c = Robolectric.buildService(IMBackgroundService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, IMBackgroundService.class), c.get().onBind(new Intent()));
        BApplication.getInstance().startImService();
        StartApp.idle();
        devices.add(c);
        // The controller is recorded before the start command, so teardown covers it whatever
        // startCommand does.
        return c.startCommand(0, 1);
    }

    /** Another device of the user, logged in to the IM server and otherwise idle. */
    static Socket online(AuthorUser user) throws Exception {
        // The login is a packet of type 0 whose body is the ConnMeta: user id, session id, Android
        // device type and the cipher's token bytes.
        ConnMeta meta = ConnMeta.newBuilder().setUid(user.getId()).setSessionId(user.getSessionId())
                .setDeviceType(ConnMeta.DeviceType.Android).setPublicKey(ProtoCipher.getInstance().getTokenBytes()).build();
        Packet login = new Packet();
        login.setType((short) 0);
        login.setBody(meta.toByteArray());
        // Nothing is read back; the socket is left open so the server keeps the user online until
        // the caller closes it.
        Socket s = new Socket("127.0.0.1", server.imPort());
        s.getOutputStream().write(login.getBytes());
        return s;
    }

    /** A text sent from one user's chat (no typing notice), acknowledged by the server while the receiver is offline. */
    void textFrom(AuthorUser from, final AuthorUser to, final String text) throws Exception {
        // The sender's service is started before the chat so the text can go out, and stopped
        // afterwards so later steps run without it.
        ServiceController<IMBackgroundService> d = device(from);
        FragmentChat chat = open(ActivitySingleChat.class, AppRouter.buildChatSingleUrl(to.getId(), 0)).chatFragment;
        // Sending through the fragment skips the input field, which is why no typing notice goes
        // out.
        chat.sendMessage(chat.createTextMessage(text));
        StartApp.waitFor("the text acknowledged", new Callable<Boolean>() {
            public Boolean call() {
                Message m = DataStore.getInstance().loadLatestMessage(to.getId(), 0);
                // The latest stored message of the chat must carry the text and status 3, the
                // acknowledged state.
                return m != null && text.equals(m.getText()) && m.getStatus() == 3;
            }
        });
        stop(d);
    }

    /** Clicks the view showing the text, or the first parent of it that takes clicks. */
    static void tap(View root, String text) {
        // withText can only find views after a layout, so the root is laid out at a fixed size
        // first.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View v = StartApp.withText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        StartApp.idle();
    }

    static <T extends View> T row(ListView list, Class<T> cls) {
        // Lays out the list so its rows exist as children, then returns the first view of the
        // class found depth-first, or null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return first(list, cls);
    }

    static <T extends View> T first(View v, Class<T> cls) {
        // Pre-order search: v itself is returned when it matches, before its children are
        // searched.
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T f = first(((ViewGroup) v).getChildAt(i), cls);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void groupChatListsTheOtherOnlineMemberFromThePresenceAck() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        final AuthorUser bob = Peers.register(server, "Bob");
        Peers.befriend(ann, bob);
        // Ann creates the group with Bob as its only other member.
        ChatGroup group = Peers.call(ann.getSessionId(), new CreateGroupRequest(Arrays.asList(bob.getId())));
        // Bob is online only through the raw socket, so the presence report for the group names
        // him.
        Socket bobOnline = online(bob);
        // The screen is opened after Ann's service is up, so presence can be reported for the
        // group once the chat is open.
        device(ann);
        ActivityGroupChat chat = open(ActivityGroupChat.class, AppRouter.buildChatUrl(Conversation.getConversationWithGroup(group)));
        final RecyclerView strip = (RecyclerView) chat.findViewById(R.id.group_online_list);
        StartApp.waitFor("Bob in the online strip", new Callable<Boolean>() {
            public Boolean call() {
                // The adapter stays null until the presence report arrives; after that it must
                // list Bob's id and no other, so Ann is left out.
                return strip.getAdapter() != null && ((UserListAdapter) strip.getAdapter()).getUserIds().equals(Arrays.asList(bob.getId()));
            }
        });
        // Closes Bob's connection so he does not stay online on the server.
        bobOnline.close();
    }

    @Test
    public void groupChatClosesWhenItsOwnerDismissesTheGroup() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        AuthorUser bob = Peers.register(server, "Bob");
        Peers.befriend(ann, bob);
        final ChatGroup group = Peers.call(ann.getSessionId(), new CreateGroupRequest(Arrays.asList(bob.getId())));
        Peers.signIn(ann);
        final ActivityGroupChat chat = open(ActivityGroupChat.class, AppRouter.buildChatUrl(Conversation.getConversationWithGroup(group)));
        // A non-null owner id means the group's details have been fetched into the cache; the
        // settings screen is opened only after that.
        StartApp.waitFor("the group in the cache", new Callable<Boolean>() {
            public Boolean call() { return GroupCache.getInstance().getGroup(group.getGroupId()).getOwnerId() != null; }
        });
        // clickMenuItem returns whether the menu item was handled; the settings screen is then
        // taken from the started activities.
        assertTrue(shadowOf(chat).clickMenuItem(R.id.menu_chat_setting));
        Activity edit = StartApp.next();
        // Taps the settings row showing that string resource, then the confirmation dialog's
        // button bearing the given text.
        tap(edit.getWindow().getDecorView(), edit.getString(2131165575));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        StartApp.waitFor("the group chat closes", new Callable<Boolean>() {
            public Boolean call() { return chat.isFinishing(); }
        });
        // Bob's group list must be empty afterwards, so the dismissal reached the server, not only
        // the screen.
        assertEquals(0, Peers.call(bob.getSessionId(), new UserGroupsRequest()).getGroupList().size());
    }

    @Test
    public void groupSettingsOpenedBeforeTheGroupIsFetchedShowItOnceItArrives() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        AuthorUser bob = Peers.register(server, "Bob");
        Peers.befriend(ann, bob);
        // Bob owns the group and Ann is a member, so Ann's cache has no owner id until the group
        // has been fetched.
        ChatGroup group = Peers.call(bob.getSessionId(), new CreateGroupRequest(Arrays.asList(ann.getId())));
        Peers.signIn(ann);
        ActivityGroupChat chat = open(ActivityGroupChat.class, AppRouter.buildChatUrl(Conversation.getConversationWithGroup(group)));
        assertNull(GroupCache.getInstance().getGroup(group.getGroupId()).getOwnerId());
        assertTrue(shadowOf(chat).clickMenuItem(R.id.menu_chat_setting));
        final Activity edit = StartApp.next();
        // The settings screen must stay open while the group is missing, and still be open once
        // its rows appear.
        assertFalse(edit.isFinishing());
        final View root = edit.getWindow().getDecorView();
        StartApp.waitFor("the group's rows on its settings screen", new Callable<Boolean>() {
            public Boolean call() {
                // The decor view is laid out on each poll so withText can see rows added after the
                // group arrives.
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
                return StartApp.withText(root, edit.getString(R.string.exit_group)) != null;
            }
        });
        assertFalse(edit.isFinishing());
    }

    @Test
    public void groupChatListsEachMessageOnceAfterItsSettingsScreenCloses() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        AuthorUser bob = Peers.register(server, "Bob");
        Peers.befriend(ann, bob);
        final ChatGroup group = Peers.call(ann.getSessionId(), new CreateGroupRequest(Arrays.asList(bob.getId())));
        // The helper reinitializes DataStore, so the two texts below are stored for Ann.
        signIn(ann);
        for (String text : Arrays.asList("one", "two")) {
            // Group messages from Bob, addressed to the group through its id as remote id.
            Message m = Message.generateMessage(1, 0, bob.getId());
            m.setRemoteId(group.getGroupId());
            m.setText(text);
            DataStore.getInstance().saveMessage(m);
        }
        final ActivityGroupChat chat = open(ActivityGroupChat.class, AppRouter.buildChatUrl(Conversation.getConversationWithGroup(group)));
        // The chat just opened is the last controller, kept so its lifecycle can be driven by
        // hand.
        ActivityController<?> screen = screens.get(screens.size() - 1);
        StartApp.waitFor("the group in the cache and its texts listed", new Callable<Boolean>() {
            public Boolean call() {
                return GroupCache.getInstance().getGroup(group.getGroupId()).getOwnerId() != null && count(chat, "two") == 1;
            }
        });
        assertTrue(shadowOf(chat).clickMenuItem(R.id.menu_chat_setting));
        // The chat is paused and stopped as it would be when the settings screen covers it, then
        // restarted and resumed once settings close.
        screen.pause().stop();
        Activity edit = StartApp.next();
        edit.onBackPressed();
        screen.restart().resume();
        final long back = System.currentTimeMillis();
        // Waits 1.5 seconds of real time so any reload the resume starts has time to add rows;
        // each text must then still appear exactly once.
        StartApp.waitFor("the chat back in front", new Callable<Boolean>() {
            public Boolean call() { return System.currentTimeMillis() - back > 1500; }
        });
        assertEquals(1, count(chat, "one"));
        assertEquals(1, count(chat, "two"));
    }

    static int count(ActivityGroupChat chat, String text) {
        // Counts adapter rows whose text equals the given one, so duplicates show up as counts
        // above 1.
        int n = 0;
        for (Message m : chat.chatFragment.adapter.getItems()) if (text.equals(m.getText())) n++;
        return n;
    }

    static Intent result(BaseType info) {
        // Builds the result a DataReturnActivity would return: the info as JSON plus its class
        // name, under the two extra keys.
        return new Intent().putExtra(DataReturnActivity.EXTRA_DATA, info.toJson()).putExtra(DataReturnActivity.EXTRA_TYPE, info.getClass().getName());
    }

    static String file(String name) throws Exception {
        // Writes the same decoded bytes under any name in the cache dir and returns the path.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(f);
        out.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0));
        out.close();
        return f.getPath();
    }

    /** Whether picture (3), video (2) and emotion (4) messages with the peer are stored, acknowledged if asked. */
    static boolean hasMedia(String remoteId, boolean acked) {
        // Each matching message sets the bit for its content type; 0x1c is bits 2, 3 and 4.
        // Example: video 1<<2=4, picture 1<<3=8 and emotion 1<<4=16 add up to 28, which is 0x1c,
        // while a text row's bit is masked out.
        int found = 0;
        for (Message m : DataStore.getInstance().loadMessages(0, remoteId, null, 50, false))
            if (!acked || m.getStatus() == 3) found |= 1 << m.getContentType();
        return (found & 0x1c) == 0x1c;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoVideoAndEmotionSentFromTheChatReachThePeerAsTheirKinds() throws Exception {
        final AuthorUser ann = Peers.register(server, "Ann");
        final AuthorUser bob = Peers.register(server, "Bob");
        Peers.befriend(ann, bob);
        // Ann's latest emotions are fetched from the server and cached under the key the picker
        // reads, so the picker has items.
        List<Emotion> emotions = Peers.call(ann.getSessionId(), new LatestEmotionsRequest()).getLists();
        ServiceController<IMBackgroundService> annDevice = device(ann);
        AppDataCache.getInstance().saveObjectToCacheByKey(emotions, "key_mine_emotion");
        // Camera and audio permissions are granted, so the camera button starts an activity for
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        final ActivitySingleChat chat = open(ActivitySingleChat.class, AppRouter.buildChatSingleUrl(bob.getId(), 0));
        StartApp.click(chat, R.id.camera_btn);
        // Both results are delivered to the same camera request: first the picture, then the
        // video.
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, result(new ImagePreviewSendInfo(null, bob.getId(), file("p.jpg"), "", 1, false, false, false, true)));
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, result(new VideoPreviewInfo(null, bob.getId(), file("v.mp4"), "30")));
        // An intrinsic width above 8 shows the emotion button has a real image loaded.
        assertTrue(((ImageView) chat.findViewById(R.id.emotion)).getDrawable().getIntrinsicWidth() > 8);
        StartApp.click(chat, R.id.emotion);
        StartApp.waitFor("the emotion picker", new Callable<Boolean>() {
            public Boolean call() {
                return chat.chatFragment.emotionInput != null && chat.chatFragment.emotionInput.getView() != null
                        && ((GridView) chat.chatFragment.emotionInput.getView().findViewById(R.id.gridview)).getCount() > 0;
            }
        });
        // The picker's cancel bar is opaque and lies over the whole input bar, not on it between its buttons.
        View cancel = chat.chatFragment.emotionInput.getView().findViewById(R.id.cancel_button);
        assertEquals(0xFF, ((ColorDrawable) cancel.getBackground()).getAlpha());
        Rect cancelAt = ChatJobsTest.inWindow(cancel), barAt = ChatJobsTest.inWindow(chat.findViewById(R.id.input_bar));
        assertTrue(cancelAt + " over " + barAt, cancelAt.contains(barAt));
        ((GridView) chat.chatFragment.emotionInput.getView().findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        // Waits until the picture, video and emotion are all stored with the acknowledged status.
        StartApp.waitFor("picture, video and emotion acknowledged", new Callable<Boolean>() {
            public Boolean call() { return hasMedia(bob.getId(), true); }
        });
        // Ann's service is stopped before Bob signs in; Bob's chat with Ann is open before his
        // service is bound, so the messages arrive while it is shown.
        stop(annDevice);
        signIn(bob);
        ActivitySingleChat bobChat = open(ActivitySingleChat.class, AppRouter.buildChatSingleUrl(ann.getId(), 0));
        boundDevice();
        StartApp.waitFor("the three on Bob's device", new Callable<Boolean>() {
            // Received copies need no acknowledged status, so acked is false here.
            public Boolean call() { return hasMedia(ann.getId(), false); }
        });
        final ListView list = (ListView) bobChat.findViewById(R.id.chat_room_list);
        StartApp.waitFor("the picture row", new Callable<Boolean>() {
            public Boolean call() { return row(list, ItemViewMessageImage.class) != null; }
        });
        // A camera picture not yet viewed is captioned as a burn-after-reading picture, not as destroyed.
        assertEquals("阅后即焚图片", row(list, ItemViewMessageImage.class).mediaContentView.statTextView.getText().toString());
    }

    static int status(ActivitySingleChat chat, String msgId) {
        // Returns the media status of the adapter row with this id, or -1 if the row is absent.
        for (Message m : chat.chatFragment.adapter.getItems()) if (msgId.equals(m.getMsgId())) return m.getMediaStatus();
        return -1;
    }

    static int stream() {
        // Reads AudioPlayer's static player by reflection and returns the audio stream type set on
        // it.
        return shadowOf((MediaPlayer) ReflectionHelpers.getStaticField(AudioPlayer.class, "mediaPlayer")).getTheAudioStreamType();
    }

    static void tapPlay(ListView list) {
        // Clicks the play button in the first voice row found after a forced layout, then drains
        // the looper.
        row(list, ItemViewAudioContent.class).findViewById(R.id.btn_play).performClick();
        StartApp.idle();
    }

    @Test
    public void voiceRowPlaysStopsPausesAndGoesToTheEarpieceWhenHeldNear() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        AuthorUser bob = Peers.register(server, "Bob");
        Peers.befriend(ann, bob);
        Peers.signIn(ann);
        String path = file("voice.amr");
        // Registers the path with ShadowMediaPlayer (60000 ms long, no preparation delay) so the
        // player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A content type 1 message from Bob that points at the local file and gives 35 as the
        // media length.
        Message voice = Message.generateMessage(0, 1, bob.getId());
        voice.setRemoteId(bob.getId());
        voice.setTempMediaId(path);
        voice.setMediaLength(35);
        DataStore.getInstance().saveMessage(voice);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        ((ShadowSensor) Shadow.extract(proximity)).setMaximumRange(5);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(proximity);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        ActivitySingleChat chat = open(ActivitySingleChat.class, AppRouter.buildChatSingleUrl(bob.getId(), 0));
        final ListView list = (ListView) chat.findViewById(R.id.chat_room_list);
        StartApp.waitFor("the voice row", new Callable<Boolean>() {
            public Boolean call() { return row(list, ItemViewAudioContent.class) != null; }
        });
        tapPlay(list);
        // One tap on play is expected to set media status 4.
        assertEquals(4, status(chat, voice.getMsgId()));
        // Near: playback moves to the voice-call stream, audio mode goes to in-communication and
        // the window is hidden.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{0}).build());
        StartApp.idle();
        assertEquals(AudioManager.STREAM_VOICE_CALL, stream());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertEquals(View.INVISIBLE, chat.getWindow().getDecorView().getVisibility());
        // Far again: the system stream, normal mode and a visible window all return.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{5}).build());
        StartApp.idle();
        assertEquals(AudioManager.STREAM_SYSTEM, stream());
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertEquals(View.VISIBLE, chat.getWindow().getDecorView().getVisibility());
        // The sensor changes must leave the media status at 4.
        assertEquals(4, status(chat, voice.getMsgId()));
        tapPlay(list);
        // A second tap is expected to give status 6; a third tap followed by pausing the chat, the
        // only screen in this test, is expected to give 5.
        assertEquals(6, status(chat, voice.getMsgId()));
        tapPlay(list);
        screens.get(0).pause();
        assertEquals(5, status(chat, voice.getMsgId()));
    }

    @Test
    public void earpieceOnAndOffKeepsTheUsersAutomaticBrightness() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        AuthorUser bob = Peers.register(server, "Bob");
        Peers.befriend(ann, bob);
        Peers.signIn(ann);
        ContentResolver settings = RuntimeEnvironment.getApplication().getContentResolver();
        // Automatic brightness is set first; turning the earpiece on and off must leave that mode
        // in place.
        Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        open(ActivitySingleChat.class, AppRouter.buildChatSingleUrl(bob.getId(), 0));
        EventBus.getDefault().post(new SpeakerEvent(true));
        EventBus.getDefault().post(new SpeakerEvent(false));
        StartApp.idle();
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE));
    }

    @Test
    public void anotherChatsMessageShowsABannerWithSoundAndVibration() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        AuthorUser bob = Peers.register(server, "Bob");
        AuthorUser carol = Peers.register(server, "Carol");
        // Carol's text reaches the server while Ann is offline; Ann then signs in with the chat
        // with Bob open, so the message belongs to another chat.
        textFrom(carol, ann, "hi ann");
        signIn(ann);
        // Taken before the service is bound, so only sounds played for Ann count.
        SoundPool pool = soundsOfThisPhone();
        open(ActivitySingleChat.class, AppRouter.buildChatSingleUrl(bob.getId(), 0));
        boundDevice();
        final Application app = RuntimeEnvironment.getApplication();
        StartApp.waitFor("the banner", new Callable<Boolean>() {
            public Boolean call() {
                PopupWindow p = shadowOf(app).getLatestPopupWindow();
                // The banner's text must end with that string resource.
                return p != null && ((TextView) p.getContentView().findViewById(R.id.contentTxt)).getText().toString().endsWith(app.getString(2131165607));
            }
        });
        // Vibration of 200 ms together with the sound from the raw resource is expected for the
        // banner.
        assertEquals(200, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.audio_jingyan_big));
    }

    @Test
    public void messageWhileTheScreenIsLockedRaisesANotification() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        AuthorUser carol = Peers.register(server, "Carol");
        Peers.befriend(ann, carol);
        textFrom(carol, ann, "are you there");
        signIn(ann);
        Application app = RuntimeEnvironment.getApplication();
        // The screen is turned off before the service is bound, so the message arrives while the
        // device is locked.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        boundDevice();
        final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        StartApp.waitFor("the notification", new Callable<Boolean>() {
            // The notification is expected under id 1.
            public Boolean call() { return shadowOf(notifications).getNotification(1) != null; }
        });
        String text = shadowOf(shadowOf(notifications).getNotification(1)).getContentText().toString();
        // The notification text must end with the given suffix.
        assertTrue(text, text.endsWith("的新消息"));
        // Sends the broadcast for an unlocked device once the check is done.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
    }

    @Test
    public void messageWhileTheAppIsInTheBackgroundPlaysThePushSound() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        AuthorUser bob = Peers.register(server, "Bob");
        Peers.befriend(ann, bob);
        textFrom(bob, ann, "later");
        signIn(ann);
        open(ActivitySingleChat.class, AppRouter.buildChatSingleUrl(bob.getId(), 0));
        // Removed from the list because this test drives the chat's lifecycle itself and destroys
        // it at the end.
        ActivityController<?> chat = screens.remove(screens.size() - 1);
        // Losing window focus, then pausing and stopping, puts the app in the background before
        // any message arrives.
        chat.windowFocusChanged(false).pause().stop();
        // The pool is taken after the chat stops and before the service is bound, so only the push
        // sound for the arriving text is looked for.
        final SoundPool pool = soundsOfThisPhone();
        boundDevice();
        StartApp.waitFor("the push sound", new Callable<Boolean>() {
            public Boolean call() { return shadowOf(pool).wasResourcePlayed(R.raw.msg_push); }
        });
        chat.destroy();
    }

    @Test
    public void incomingCallInTheChatOpensTheCallScreenAnswersItAndItsOverlayPrompts() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        AuthorUser bob = Peers.register(server, "Bob");
        Peers.befriend(ann, bob);
        Peers.signIn(ann);
        open(ActivitySingleChat.class, AppRouter.buildChatSingleUrl(bob.getId(), 0));
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("MtcCallIncomingNotification").putExtra("extra_info", "{\"MtcCallIdKey\":7}"));
        // The next started activity must be ActivitySingleCall, or the cast fails.
        final ActivitySingleCall call = (ActivitySingleCall) StartApp.next();
        StartApp.waitFor("the answered call talking", new Callable<Boolean>() {
            public Boolean call() {
                // The call counts as answered when it holds id 7 and its status text equals the
                // video-paused hint.
                return call.callId == 7 && call.getString(R.string.video_is_paused_hint).equals(call.tvVideostatusDesc.getText().toString());
            }
        });
        // The other party's view must be showing.
        assertTrue(call.isOtherShow);
        final View overlay = call.chatFragment.getView();
        // The mute button sits above the overlay's input bar, off its emotion button.
        Rect muteAt = ChatJobsTest.inWindow(call.btnMute), emotionAt = ChatJobsTest.inWindow(overlay.findViewById(R.id.btn_emotion));
        assertEquals(View.VISIBLE, call.btnMute.getVisibility());
        assertTrue(((ImageView) overlay.findViewById(R.id.btn_emotion)).getDrawable().getIntrinsicWidth() > 8);
        // The mute button's bottom edge must not go below the top of the overlay's emotion button.
        assertTrue(muteAt + " off " + emotionAt, muteAt.bottom <= emotionAt.top);
        // A click on the overlay's send button is expected to show the tips layout with the
        // screen-cache alert.
        overlay.findViewById(R.id.btn_send).performClick();
        StartApp.waitFor("the overlay's prompt", new Callable<Boolean>() {
            public Boolean call() {
                View tips = overlay.findViewById(R.id.layout_tips);
                return tips.getVisibility() == View.VISIBLE
                        && call.getString(R.string.did_you_screen_cache_alert).equals(((TextView) tips.findViewById(R.id.text)).getText().toString());
            }
        });
        // A long click on the same button must turn on the user's own view.
        overlay.findViewById(R.id.btn_send).performLongClick();
        assertTrue(call.isSelfShow);
    }
}
