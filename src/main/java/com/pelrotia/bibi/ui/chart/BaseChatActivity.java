/*
 * Hosts a chat screen whose content is a FragmentChat placed in R.id.container, with subclasses
 * supplying the layout and creating the fragment. injectQueryParams reads the conversation, remote
 * id and chat type from the intent URI, and after recreation onCreate takes the remote id and chat
 * type from the saved bundle. An empty remote id, or a remote id equal to the user's own, closes
 * the screen. While resumed it remembers the system brightness and mode, and it restores them on
 * pause or when the speaker turns off. SpeakerEvent dims the screen to zero and hides the window
 * while the speaker is on. Closing through finish marks messages, purges expired ones, refreshes
 * badges and posts the conversation on EventBus.
 */
package com.pelrotia.bibi.ui.chart;

import android.app.Activity;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.talvetra.model.Conversation;
import com.media.core.utils.AppUtils;
import com.media.core.utils.DebugLog;
import com.media.core.utils.JsonUtils;
import com.media.core.utils.KeyboardUtils;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.ToolbarActivity;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.base.c.UserActionEvent;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.MessageMediaManager;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.UnreadBadgeManager;
import com.pelrotia.bibi.ui.group.GroupEvent;
import com.pelrotia.bibi.ui.media.AudioPlayer;
import com.pelrotia.bibi.ui.media.ImagePreviewSendInfo;
import com.pelrotia.bibi.ui.media.SpeakerEvent;
import com.pelrotia.bibi.ui.media.VideoPreviewInfo;
import com.pelrotia.bibi.view.ChatSwipeLayout;

import de.greenrobot.event.EventBus;
import me.drakeet.materialdialog.MaterialDialog;

public abstract class BaseChatActivity extends ToolbarActivity {

    /**
     * Filled by injectQueryParams, either from JSON in the KEY_CHAT_CONVERSATION query parameter
     * or from the remote id and chat type. A group dismissal sets it to null, and onDestroy and
     * finishWithAnimation then skip it.
     */
    @FieldMeta(label = "KEY_CHAT_CONVERSATION")
    private Conversation conversation;

    public Conversation getConversation() {
        return conversation;
    }

    @FieldMeta(label = "KEY_REMOTE_ID")
    private String remoteId;
    @FieldMeta(label = "KEY_CHAT_TYPE")
    private int chatType;
    /**
     * Fragment currently in R.id.container. onNewIntent sets it to null on the background path so
     * that showChatFragment creates a new one through createChatFragment.
     */
    public FragmentChat chatFragment;


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getToolbar().setNavigationOnClickListener(new ChatActionClickListener(this));
    }

    @Override
    public void injectQueryParams() {
        if (getIntent() != null) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String json = uri.getQueryParameter("KEY_CHAT_CONVERSATION");
                // When this gives null, the conversation is rebuilt from the separate
                // KEY_REMOTE_ID and KEY_CHAT_TYPE parameters below.
                conversation = JsonUtils.getInstance().fromJson(json, Conversation.class);
                if (conversation == null) {
                    remoteId = uri.getQueryParameter("KEY_REMOTE_ID");
                    String text = uri.getQueryParameter("KEY_CHAT_TYPE");
                    // Integer.parseInt throws NumberFormatException when KEY_CHAT_TYPE is missing
                    // or not a number.
                    chatType = Integer.parseInt(text);
                    // A template conversation supplies the id for the stored lookup. The lookup
                    // result overwrites it, so when the store has nothing the template is built
                    // again.
                    conversation = Conversation.getConversationType(chatType, remoteId);
                    conversation = DataStore.getInstance().loadConversation(conversation.getId());
                    if (conversation == null) {
                        conversation = Conversation.getConversationType(chatType, remoteId);
                    }
                }
                // Whichever path produced the conversation, remoteId and chatType are read back
                // from it, so the JSON path sets them too.
                remoteId = conversation.getRemoteId();
                chatType = conversation.getChatType();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DebugLog.debug("onDetachedFromWindow");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Badges for the previous remote id are refreshed before the new intent moves the fields
        // to the new conversation.
        if (remoteId != null) {
            UnreadBadgeManager.getInstance().onUnreadUpdated(remoteId);
        }
        injectQueryParams();
        // When this activity is in front, a new fragment replaces the old one with the chat enter
        // and exit animations, and the keyboard is hidden. Otherwise the fragment is cleared and
        // showChatFragment builds one without animation.
        if (AppUtils.getCurrentActivity() == this) {
            chatFragment = createChatFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.chat_enter, R.anim.chat_exit);
            transaction.replace(R.id.container, chatFragment);
            transaction.commit();
            KeyboardUtils.hideKeyboard(this);
        } else {
            chatFragment = null;
            showChatFragment();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // A restored screen takes remoteId and chatType from the keys written in
        // onSaveInstanceState. finish() only requests closing, so onCreate returns right after it.
        if (savedInstanceState != null) {
            remoteId = savedInstanceState.getString("KEY_REMOTE_ID");
            chatType = savedInstanceState.getInt("KEY_CHAT_TYPE");
        }
        if (TextUtils.isEmpty(remoteId)) {
            finish();
            return;
        }

        // Picks up a FragmentChat found by findFragmentByClass. showChatFragment creates one only
        // when this is null.
        chatFragment = (FragmentChat) findFragmentByClass(FragmentChat.class);
        showChatFragment();

        // Chatting with your own user id closes the screen and shows a toast. There is no return
        // here, so initGestureBridge still runs.
        if (remoteId.equals(AccountManager.getUserId(this))) {
            finish();
            ToastManager.getInstance().show(R.string.chat_string_index73);
        }

        initGestureBridge();
    }

    /**
     * Starts a login through the account package's AccountManager, with a null second argument,
     * when that manager reports no login.
     */
    private void initGestureBridge() {
        if (!com.pelrotia.bibi.system.account.AccountManager.getInstance().isLogin()) {
            com.pelrotia.bibi.system.account.AccountManager.getInstance().login(this, null);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    public abstract int getLayoutId();

    public abstract FragmentChat createChatFragment();

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Puts chatFragment into the container, creating it first when it is null. No animation is set
     * here, unlike the in-front path of onNewIntent.
     */
    protected void showChatFragment() {
        if (chatFragment == null) {
            chatFragment = createChatFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, chatFragment).commit();
    }

    @Override
    public void onFirstFocus() {
        super.onFirstFocus();
        // Refreshes the unread badge for the current remote id when the base class reports first
        // focus.
        UnreadBadgeManager.getInstance().onUnreadUpdated(remoteId);
    }

    @Override
    public int getNavigationBarColor() {
        return getResources().getColor(R.color.chat_bg);
    }


    @Override
    protected void onDestroy() {
        // The media folder is keyed by conversation id. After a group dismissal conversation is
        // null, so that folder is kept.
        if (conversation != null) {
            MessageMediaManager.deleteFolder(conversation.getId());
        }
        ChatSwipeLayout.GestureBridge.getInstance().clearListener();

        super.onDestroy();
    }

    /**
     * Every finish() call passes through here. Before the clearing of the gesture listener and the
     * EventBus post, it stores status 8 for the remote's messages, deletes expired messages and
     * refreshes the badge, using copies of remoteId and chatType.
     */
    @Override
    public void finishWithAnimation(final TransitionType transitionType) {
        super.finishWithAnimation(transitionType);
        AudioPlayer.release();
        final String _remoteId = this.remoteId;

        final int chatType = this.chatType;

        DataStore.getInstance().updateMessageStatusByRemote(8, _remoteId, chatType);
        DataStore.getInstance().deleteExpiredMessages(_remoteId, chatType);
        UnreadBadgeManager.getInstance().onUnreadUpdated(_remoteId);

        ChatSwipeLayout.GestureBridge.getInstance().clearListener();
        // The conversation is posted only when it carries a last update time.
        if (conversation != null && conversation.getLastUpdateTime() != null)
            EventBus.getDefault().post(conversation);
    }


    @Override
    protected void onPause() {
        super.onPause();
        DebugLog.debug("onPause");
        // Writes back the brightness and mode captured in onResume and makes the window visible
        // again. This undoes any speaker-on dimming before the screen leaves.
        writeBrightness(savedBrightness);
        writeBrightnessMode(savedBrightnessMode);

        getWindow().getDecorView().setVisibility(View.VISIBLE);
        AudioPlayer.pause();
        AudioPlayer.unregisterSensor();

        // Pushes the total unread count to the application-level badge.
        BApplication.getInstance().updateBadgeCount(UnreadBadgeManager.getInstance().getUnreadTotal());
    }

    /**
     * Captured in onResume and again when the speaker turns on. Restored when the speaker turns
     * off and in onPause.
     */
    int savedBrightness;
    /**
     * Captured only in onResume. Restored when the speaker turns off and in onPause.
     */
    int savedBrightnessMode;

    @Override
    protected void onResume() {
        super.onResume();
        savedBrightness = getScreenBrightness();
        // Falls back to manual mode when the setting cannot be read.
        savedBrightnessMode = Settings.System.getInt(getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

        // Unregistering first keeps the observer from being registered twice when the activity
        // resumes again without stopping.
        getContentResolver().unregisterContentObserver(brightnessObserver);
        getContentResolver().registerContentObserver(Settings.System.getUriFor
                        (Settings.System.SCREEN_BRIGHTNESS), true,
                brightnessObserver);
        ChatSwipeLayout.GestureBridge.getInstance().clearListener();

    }

    @Override
    protected void onStop() {
        super.onStop();
        getContentResolver().unregisterContentObserver(brightnessObserver);
    }

    /**
     * Watches the system brightness setting and its descendant URIs from onResume to onStop. Its
     * Handler is bound to the thread that builds the activity.
     */
    private ContentObserver brightnessObserver = new BrightnessObserver(this, new Handler());

    @Override
    public void finish() {
        // Sends every finish, including those in onCreate and confirmExit, through
        // finishWithAnimation with POP_OUT, so its cleanup runs each time.
        finishWithAnimation(TransitionType.POP_OUT);
    }

    /**
     * Only read through isLocked; this class never assigns it.
     */
    protected boolean locked = false;

    @Override
    public void onBackPressed() {
        // Requires chatFragment to be set. An emotion input that is attached is hidden first, and
        // so is one when the fragment list is null. Otherwise the exit path runs.
        if (chatFragment.emotionInput != null && (getSupportFragmentManager().getFragments() == null
                || getSupportFragmentManager().getFragments().contains(chatFragment.emotionInput))) {
            chatFragment.emotionInput.hideFragment();
        } else {
            confirmExit();
        }
    }

    private void confirmExit() {
        // Asks for confirmation only while the fragment reports input enabled.
        // DialogDismissFinishListener and DialogCancelClickListener each get this activity and the
        // dialog. A tap outside cancels.
        if (chatFragment != null && chatFragment.isInputEnabled()) {

            MaterialDialog dialog = new MaterialDialog(this);
            dialog.setTitle(R.string.chat_string_back_confirm);
            dialog.setCanceledOnTouchOutside(true);

            dialog.setPositiveButton(R.string.chat_string_index88, new DialogDismissFinishListener(this, dialog));
            dialog.setNegativeButton(R.string.chat_string_index26, new DialogCancelClickListener(this, dialog));

            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public boolean shouldShowNetworkTitle() {
        return true;
    }

    public void onEventMainThread(SpeakerEvent event) {
        // Acts only when the front activity is a chat screen, and it always forces manual
        // brightness mode first. Speaker on saves the current level, sets brightness 0 and hides
        // the window. Speaker off restores the saved level and mode and shows the window again.
        if (AppUtils.getCurrentActivity() instanceof BaseChatActivity) {
            writeBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            if (event.getSpeakerOn()) {
                savedBrightness = getScreenBrightness();
                writeBrightness(0);
                getWindow().getDecorView().setVisibility(View.INVISIBLE);
            } else {
                writeBrightness(savedBrightness);
                writeBrightnessMode(savedBrightnessMode);
                getWindow().getDecorView().setVisibility(View.VISIBLE);

            }

        }

    }

    /**
     * Returns 255 when the setting cannot be read, because Settings.System.getInt without a
     * default throws SettingNotFoundException.
     */
    int getScreenBrightness() {
        int mBrightness = 255;
        try {
            mBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
        }
        return mBrightness;
    }


    /**
     * Any exception from the settings write is printed and ignored, and the current value stays in
     * place.
     */
    private void writeBrightnessMode(int value) {
        try {
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, value);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same handling as writeBrightnessMode: a failed write is printed and the brightness is left
     * as it was.
     */
    private void writeBrightness(int value) {
        try {
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        DebugLog.debug("ActivityCycle onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // Saves only the two keys that onCreate reads back. The conversation object is not stored.
        outState.putString("KEY_REMOTE_ID", remoteId);
        outState.putInt("KEY_CHAT_TYPE", chatType);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        DebugLog.debug("ActivityCycle onRestoreInstanceState");
    }

    public View getChatView() {
        // Returns the fragment's send button. LongClickRegistrar attaches a long-click listener to
        // it and StopMeetingRunnable clears that listener.
        return chatFragment.findSendButton();
    }


    public void onChatExit() {

    }


    public void onEventMainThread(final GroupEvent message) {
        if (message.getAction().equals("KEY_EVENT_DISMISS") || message.getAction().equals("KEY_USER_EXIT")) {
            conversation = null;
            // Calls the superclass directly, so the message updates, badge refresh and EventBus
            // post in this class's finishWithAnimation are skipped. With conversation null,
            // onDestroy also keeps the media folder.
            super.finishWithAnimation(TransitionType.NONE);
        }
    }

    public void onEventMainThread(UserActionEvent message) {
        if (message.type.equals("EVENT_DELETE")) {
            // Also closes through the superclass without this class's finish cleanup. The
            // conversation is kept, so onDestroy still deletes its media folder.
            super.finishWithAnimation(TransitionType.NONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1 with RESULT_OK, the extras carry a JSON payload plus the class name to
        // decode it into. Both must be non-empty and a fragment must exist.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String action = (data == null ? null : data.getStringExtra("ACTION_REQUEST_DATA"));
                String type = (data == null ? null : data.getStringExtra("ACTION_REQUEST_TYPE"));
                if (chatFragment != null && !TextUtils.isEmpty(action) && !TextUtils.isEmpty(type)) {
                    Object o = null;
                    // Example: a type equal to ImagePreviewSendInfo's full class name decodes into
                    // that class and goes to the fragment's image handler. Unknown names give
                    // null, so neither branch runs.
                    Class<?> resultClass = resultDataClass(type);
                    if (resultClass != null) {
                        o = JsonUtils.getInstance().fromJson(action, resultClass);
                    }
                    if (o instanceof ImagePreviewSendInfo) {
                        chatFragment.onEventMainThread((ImagePreviewSendInfo) o);
                    } else if (o instanceof VideoPreviewInfo) {
                        chatFragment.onEventMainThread((VideoPreviewInfo) o);
                    }
                }

            }
        }
    }

    /**
     * Only the two preview classes are accepted, matched against the full name returned by
     * getName().
     */
    private static Class<?> resultDataClass(String type) {
        if (ImagePreviewSendInfo.class.getName().equals(type)) {
            return ImagePreviewSendInfo.class;
        }
        if (VideoPreviewInfo.class.getName().equals(type)) {
            return VideoPreviewInfo.class;
        }
        return null;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * This and the next three hooks do nothing here. ChatTimerTask and StopMeetingRunnable call
     * onFlagChanged and onMeetingStarted on ActivitySingleChat.
     */
    public void onCallStateChanged(int state) {

    }

    public void onMeetingEnded() {

    }

    public void onFlagChanged(boolean isInBuffer) {

    }

    public void onMeetingStarted() {

    }

    /**
     * This and handleStringUpdate forward to the fragment only when it exists; otherwise the
     * update is dropped.
     */
    public void handleIdsUpdate(int ids[]) {
        if (chatFragment != null) {
            chatFragment.onSelectionChanged(ids);
        }
    }

    public void handleStringUpdate(String url) {
        if (chatFragment != null) {
            chatFragment.onTextChanged(url);
        }
    }
}
