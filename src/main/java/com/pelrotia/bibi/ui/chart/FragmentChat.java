/*
 * Abstract base for a chat screen. It owns the bound input and list views, the message list with
 * its adapter, and a message loader for one remote id, and it builds and sends typed messages.
 * initChat must run after the views are bound and remoteId and chatType are set, because it builds
 * the loader and adapter through subclass factories and registers for EventBus events. Each send
 * passes through the onMessageBuilt hook, a background save on the shared pool, and then the
 * onMessageSent hook. Main-thread event handlers replace, remove or redraw messages matched by id,
 * reload when a session touches this chat, and react to screenshots.
 */
package com.pelrotia.bibi.ui.chart;

import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.i.api.model.Emotion;
import com.i.api.model.User;
import com.app.api.request.PunishRequest;
import com.i.api.dot.DotMediaRequest;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.i.core.loader.LoadType;
import com.i.core.reference.ThreadPools;
import com.i.core.ui.BaseListAdapter;
import com.media.core.utils.AppUtils;
import com.media.core.utils.DebugLog;
import com.media.core.utils.DensityUtils;
import com.media.core.utils.KeyboardUtils;
import com.media.core.utils.SpanUtil;
import com.media.core.utils.StringUtil;
import com.talvetra.event.MessageHolder;
import com.talvetra.model.Conversation;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.model.Message;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseFragment;
import com.pelrotia.bibi.base.ToolbarActivity;
import com.pelrotia.bibi.bitmap.CommonUtils;
import com.pelrotia.bibi.bitmap.ScreenshotEvent;
import com.pelrotia.bibi.bitmap.ScreenshotObserver;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.conversation.sync.BaseMessageLoader;
import com.pelrotia.bibi.im.MessageItem;
import com.pelrotia.bibi.im.MessageSession;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.SoundVibrator;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.system.settings.AccountSettings;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.pelrotia.bibi.ui.emotion.EmotionPickListener;
import com.pelrotia.bibi.ui.emotion.FragmentEmotionInput;
import com.pelrotia.bibi.ui.group.ActivityGroupChat;
import com.pelrotia.bibi.ui.media.ImagePreviewSendInfo;
import com.pelrotia.bibi.ui.media.VideoPreviewInfo;

import de.greenrobot.event.EventBus;

import me.drakeet.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class FragmentChat extends BaseFragment implements LoadCallback<List<Message>>, EmotionPickListener {
    /**
     * The view binder assigns these four fields and nulls them again on unbind.
     */
    @Bind(R.id.listview)
    public ListView listView;
    @Bind(R.id.input_edittext)
    public EditText inputEditText;
    @Bind(R.id.send)
    public ImageView sendBtn;
    @Bind(R.id.action_container)
    public RelativeLayout contentView;

    /**
     * Created lazily in initChat through createPresenter, released in onDestroy, and asked to
     * reload when a MessageSession names this chat.
     */
    protected BaseMessageLoader presenter;
    /**
     * Backing list for the adapter. initChat replaces it with a new empty list on every call, and
     * the single-message handler may repoint it at the adapter's own list.
     */
    public List<Message> messages;
    public FragmentEmotionInput emotionInput;

    /**
     * Passed as the chat argument of every generateMessage call, and paired with remoteId to match
     * MessageSession entries.
     */
    protected int chatType;//聊天信息type
    protected String remoteId;//联系人/群id

    /**
     * updateMessageState dereferences this without a null check, so it must be set before any
     * deletion event arrives.
     */
    protected Conversation conversation;
    private ScreenshotObserver screenshotObserver;
    protected BaseListAdapter<Message> adapter;

    @Override
    public int getDefaultType() {
        return 0;
    }

    @OnClick(R.id.showEmotion)
    public void emotionBtnClick() {
        // The delay depends on the list height. With a 1920 px screen (half is 960) and a list 700
        // px tall, the emotion panel is posted 500 ms after the keyboard hide request; a list 1000
        // px tall gets no delay.
        int delay = 0;

        final int height = listView.getHeight();
        final int halfHeight = DensityUtils.getScreenHeight(getActivity()) / 2;
        if (height < halfHeight) {
            delay = 500;
        }

        KeyboardUtils.hideKeyboard(this.getActivity());
        // A Handler created without a looper binds to the calling thread, which for a click
        // handler is the main thread.
        new Handler().postDelayed(new ChatShowEmotionRunnable(this), delay);
    }

    @Override
    public void initChat() {
        // Without a remote id nothing is set up: no loader, no adapter, no EventBus registration
        // and no editor listener.
        if (remoteId == null)
            return;

        if (presenter == null)
            presenter = createPresenter();

        EventBus.getDefault().register(this);

        // The adapter is created only once, so on a repeated call it keeps its old items until the
        // next setItems, while messages starts out empty.
        messages = new ArrayList<>();
        if (adapter == null)
            adapter = createAdapter();

        listView.setAdapter(adapter);
        //EMOJI:添加输入框键盘Enter监听器
        inputEditText.setOnEditorActionListener(new ChatEditorActionListener(this));
    }

    @Override
    public void onResumeChat() {
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops event delivery once the views are gone, because the handlers
        // touch listView, adapter and inputEditText.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 发送输入框中文字内容
     */
    public void sendInputText() {
        // Empty text is not sent, but the field is cleared in every case.
        if (!StringUtil.isEmpty(inputEditText.getText().toString())) {
            Message message = createTextMessage(inputEditText.getText().toString());
            sendMessage(message);
        }
        inputEditText.setText("");
    }

    /**
     * 更新title
     */
    public void notifyHostActivity() {
        // The title is refreshed only when the host activity is a ToolbarActivity; any other host
        // is left alone.
        if (getActivity() instanceof ToolbarActivity) {
            ((ToolbarActivity) getActivity()).updateTitle();
        }
    }

    /**
     * 发送消息
     */
    public void sendMessage(Message message) {
        // onMessageSent runs as soon as the save has been queued, not after it finishes, so hooks
        // must not rely on the message being stored yet.
        onMessageBuilt(message);
        saveMessageAsync(message);
        onMessageSent(message);
    }

    public void onBeforeSend() {

    }

    public void onMessageBuilt(Message message) {

    }

    public void saveMessageAsync(Message message) {
        // The save runs on the shared main pool, so the calling thread is not blocked while the
        // message is stored.
        ThreadPools.getMainPool().execute(new ChatSendMessageRunnable(this, message));
    }

    /**
     * 发送动作消息
     */
    public void dispatchMessage(Message message) {
        DebugLog.debugWithObject("send action msg", message);
        // Action messages, such as the screenshot notice built with action type 0, go through
        // ChatPostActionRunnable on the same pool instead of the normal send path.
        ThreadPools.getMainPool().execute(new ChatPostActionRunnable(this, message));
    }

    public void onMessageSent(Message message) {

    }

    public void onAfterSend() {

    }

    private void onUnusedHook() {

    }

    /**
     * The second argument of generateMessage is the content type used by these factories: 0 text,
     * 1 audio, 2 video, 3 image, 4 emotion, 5 action. findLastMessage skips type 5.
     */
    public Message createActionMessage(int actionType) {
        // Built from the current user's id with the Notice content type; the caller's action type
        // is stored on the message.
        Message message = Message.generateMessage(chatType, BibiProtoApplication.MessageHeader.MessageType.Notice_VALUE, AccountManager.getUserId2(this.getActivity()));
        message.setRemoteId(this.remoteId);
        message.setActionType(actionType);
        return message;
    }

    public Message createTextMessage(String text) {
        Message message = Message.generateMessage(chatType, BibiProtoApplication.MessageHeader.MessageType.Text_VALUE, AccountManager.getUserId2(this.getActivity()));
        message.setRemoteId(this.remoteId);
        message.setText(text);
        return message;
    }

    public Message createAudioMessage(String file) {
        Message message = Message.generateMessage(chatType, BibiProtoApplication.MessageHeader.MessageType.Audio_VALUE, AccountManager.getUserId2(this.getActivity()));
        message.setRemoteId(this.remoteId);
        // The recording's path serves both as the temporary media id and as the source file.
        message.setTempMediaId(file);
        message.setMediaSourceFile(file);
        return message;
    }

    public Message createImageMessage(String file) {
        Message message = Message.generateMessage(chatType, BibiProtoApplication.MessageHeader.MessageType.Pic_VALUE, AccountManager.getUserId2(this.getActivity()));
        message.setRemoteId(this.remoteId);
        message.setMediaSourceFile(file);
        return message;
    }

    public Message createVideoMessage(String file) {
        Message message = Message.generateMessage(chatType, BibiProtoApplication.MessageHeader.MessageType.Video_VALUE, AccountManager.getUserId2(this.getActivity()));
        message.setRemoteId(this.remoteId);
        message.setMediaSourceFile(file);
        return message;
    }

    public Message createEmotionMessage(String packageId, String emotionId) {
        Message message = Message.generateMessage(chatType, BibiProtoApplication.MessageHeader.MessageType.Emotion_VALUE, AccountManager.getUserId2(getActivity()));
        message.setRemoteId(remoteId);
        message.setEmotionUrl(emotionId);
        message.setEmotionPackageId(packageId);
        return message;
    }

    /**
     * 针对部分FragmentBaseChat不需using的方法
     * 此处void实现
     */
    public void onSelectionChanged(int[] selectedTextArray) {

    }

    public void onTextChanged(String newtext) {

    }

    public boolean isInputEnabled() {
        // The default is false; a subclass overrides this to enable input.
        return false;
    }

    @Override
    public void onLoadError(AsyncLoader loader, Exception exception, LoadType loadType) {
        // These defaults only log an error, so a concrete chat screen must override both callbacks
        // to handle loaded pages.
        DebugLog.error("should rewrite by sub class");
    }

    @Override
    public void onLoadSuccess(AsyncLoader loader, List<Message> messages, LoadType loadType) {
        DebugLog.error("should rewrite by sub class");
    }

    /**
     * Both factories are supplied by subclasses; initChat calls each of them only when its field
     * is still null.
     */
    public abstract BaseListAdapter<Message> createAdapter();

    public abstract BaseMessageLoader createPresenter();

    public void onEventMainThread(MessageHolder messageHolder) {
        Message newMessage = messageHolder.getMessage();
        // A status of 1 routes the message to removal. Any other status takes the in-place replace
        // path of the single-message handler.
        if (messageHolder.status == 1) {
            updateMessageState(newMessage);
        } else {
            onEventMainThread(newMessage);
        }
    }


    public void updateMessageState(Message message) {
        // The row is deleted from the DataStore first. Its id is then looked up in messages, and
        // when several entries share the id, the last match is the one removed.
        DataStore.getInstance().deleteMessage(message);
        Message needDeleteMsg = message;
        for (Message msg : messages) {
            String msgId = msg.getMsgId();
            if (TextUtils.isEmpty(msgId)) {
                continue;
            }
            if (msgId.equals(message.getMsgId())) {
                needDeleteMsg = msg;
            }
        }
        // needDeleteMsg starts as the argument, so it is null only for a null argument. With no id
        // match, remove falls back to the list's equals check against the passed object.
        if (needDeleteMsg != null) {
            messages.remove(needDeleteMsg);
        }
        adapter.setItems(messages);
        adapter.notifyDataSetChanged();
        // The last eligible message decides the conversation state. For example, deleting text A
        // from [A, notice N] leaves only N, which is skipped, so the else branch writes state 7.
        Message lastMessage = findLastMessage(adapter.getItems());
        if (lastMessage != null) {
            conversation.setLastMessage(lastMessage);
            DataStore.getInstance().updateConversationState(conversation.getId(), lastMessage.getStatus());
            EventBus.getDefault().post(conversation);
            DebugLog.debug("update conversation state" + conversation.getId() + "--" + conversation.getLastMessageState());
        } else { //当一条最新的消息被删除后，然后会话列表中的状态要更新
            DataStore.getInstance().updateConversationState(conversation.getId(), 7);
            EventBus.getDefault().post(conversation);
            DebugLog.debug("update conversation state " + conversation.getId() + "--7");
        }
    }

    private Message findLastMessage(List<Message> messageList) {
        /*从后往前找到最新的一条非装饰、非动作消息，没有则返回null*/
        Message lastMessage;
        // Scans from the end. [Text, Pic, Notice] returns the Pic message; an empty list starts at
        // index -1, so the loop never runs and null is returned.
        int lastMessageIndex = messageList.size() - 1;
        for (int i = lastMessageIndex; i >= 0; i--) {
            DebugLog.debug("lastMessageIndex i" + i);
            lastMessage = messageList.get(i);
            if (!lastMessage.isDecorateMessage() && lastMessage.getContentType() != BibiProtoApplication.MessageHeader.MessageType.Notice_VALUE) {
                return lastMessage;
            }
        }
        return null;
    }

    public void onEventMainThread(Message newMessage) {
        // Events that arrive after the fragment is detached are dropped.
        if (isDetached())
            return;

        Message oldMessage = null;

        // The match is by message id, and the last adapter item with that id wins; items without
        // an id are skipped.
        for (Message msg : adapter.getItems()) {
            String msgId = msg.getMsgId();
            if (TextUtils.isEmpty(msgId)) {
                continue;
            }
            if (msgId.equals(newMessage.getMsgId())) {
                oldMessage = msg;
            }
        }

        // A message this list does not already hold is ignored here.
        if (oldMessage == null)
            return;

        if (oldMessage != newMessage) {
            // replaceAll compares with equals, so every equal entry is swapped for the new object.
            // messages is then pointed at the adapter's list so that both stay the same list.
            Collections.replaceAll(adapter.getItems(), oldMessage, newMessage);
            this.messages = adapter.getItems();
        }
        // indexOf uses equals and returns the first matching position; refreshItem then redraws
        // only that row if it is visible.
        int index = adapter.getItems().indexOf(newMessage);
        refreshItem(index, newMessage);
    }

    public void onEventMainThread(MessageSession messageSession) {
        // The isFinishing check also dereferences getActivity(), which is only reached once
        // isDetached is false.
        if (isDetached() || getActivity().isFinishing()) {
            return;
        }

        for (Message message : messageSession.getMessages()) {

            // Messages for this chat fall through without a notice and do not stop the loop.
            if (message.getRemoteId().equals(remoteId)) {
                //与当前回话一致
            } else if (createAdapter() != null
                    && (AppUtils.getCurrentActivity() instanceof ActivityGroupChat || AppUtils.getCurrentActivity() instanceof ActivitySingleChat)
                    && getActivity() == AppUtils.getCurrentActivity()) {
                // 检查当前优先activity是否属于聊天界面 且 与该聊天界面为同一实例
                if (message.getChatType() == Message.MESSAGE_CHAT_TYPE_SINGLE) {
                    // This is reached only for a message from another chat while this fragment's
                    // activity is the foreground chat activity. Only single-chat messages lead to
                    // a notice, and the sender is read from UserCache.
                    User user = UserCache.getInstance().getUser(message.getRemoteId());
                    String chatUrl = AppRouter.buildChatSingleUrl(user.getId(), 0);
                    AccountSettings accountSettings = SettingsManager.getInstance().getAccountSettings();
                    // The in-app notice, its vibration and its sound all default to on when the
                    // account settings hold no value.
                    if (accountSettings.getBoolean("save_setting_push_in_app_enable", true)) {
                        // The check and the stored refresh time are both keyed by the sender's
                        // remote id, which spaces out notices for a sender who posts several
                        // messages in a row.
                        if (CommonUtils.isRefreshExpiredShort(message.getRemoteId())) {
                            CommonUtils.saveRefreshTime2(message.getRemoteId());
                            // The text is the display name plus the new-message string, with the
                            // display name passed as the part to colour purple.
                            Spannable spannable = SpanUtil.colorSpan(user.getDisplayName() + " " + getString(R.string.new_msg), user.getDisplayName(), BApplication.getInstance().getResources().getColor(R.color.purple));
                            ToastManager.getInstance().showToast(spannable, 6, chatUrl);
                            boolean vibrate = accountSettings.getBoolean("save_setting_push_VIBRATION", true);
                            boolean sound = accountSettings.getBoolean("save_setting_push_sound", true);
                            SoundVibrator.getInstance().playNotification(R.raw.audio_jingyan_big, sound, vibrate);
                        }
                    }
                }
                // The loop stops at the first message from another chat that passes the activity
                // check, whether or not a notice was shown, so one session event yields at most
                // one notice.
                break;
            }
        }

        // The reload runs after the notice loop for any session that holds an entry for this
        // chat's type and id.
        if (messageSession.containsEntry(chatType, remoteId)) {
            presenter.startReload();
        }

    }

    public void onEventMainThread(ImagePreviewSendInfo imagePreviewSendInfo) {
        // Only previews addressed to this chat's remote id become an image message, followed by a
        // DotMediaRequest that reports the source, chat type, "pic" and the preview flags.
        if (imagePreviewSendInfo.getReceiver().equals(remoteId)) {
            Message imageMessage = createImageMessage(imagePreviewSendInfo.getImagePath());
            imageMessage.setMediaSource(imagePreviewSendInfo.getSource());
            sendMessage(imageMessage);

            boolean withMessage = !TextUtils.isEmpty(imagePreviewSendInfo.content);//是否带文字
            DotMediaRequest dotRequest = new DotMediaRequest(imagePreviewSendInfo.getSource(), chatType + "", "pic", imagePreviewSendInfo.enabled, withMessage, imagePreviewSendInfo.hasStickers, imagePreviewSendInfo.swiped, imagePreviewSendInfo.tipChecked);
            dotRequest.execute(new ChatBaseModelCallback(this));
        }
        // The input is cleared whenever the preview carried text, even if the receiver did not
        // match.
        if (!TextUtils.isEmpty(imagePreviewSendInfo.getContent())) {
            inputEditText.setText("");
        }
    }

    public void onEventMainThread(VideoPreviewInfo videoPreviewInfo) {
        if (videoPreviewInfo.getVideoPath().equals(remoteId)) {
            Message videoMessage = createVideoMessage(videoPreviewInfo.getVideoName());
            // parseInt throws NumberFormatException unless the video description is a plain
            // integer.
            videoMessage.setMediaLength(Integer.parseInt(videoPreviewInfo.getVideoDesc()));
            videoMessage.setMediaSource(Message.MEDIA_SOURCE_GALLERY);
            sendMessage(videoMessage);
        }
    }

    @Override
    public void onEmotionPicked(String packageId, Emotion emotion, int pos) {
        if (packageId.equals(packageId)) {
            // The picked emotion's id and url are passed, in that order, as the two arguments of
            // createEmotionMessage.
            sendMessage(createEmotionMessage(emotion.getId(), emotion.getUrl()));
        }
    }

    public void onEventMainThread(ScreenshotEvent event) {
        // The tip dialog shows only while the global flag is false, and the flag is set to true
        // right after, so it appears once. The action message and the PunishRequest are sent on
        // every screenshot event.
        boolean showTip = SettingsManager.getInstance().globalSettings.getBoolean("SHOW_SCREEN_SHOT_TIP", false);
        if (!showTip) {
            MaterialDialog dialog = new MaterialDialog(getActivity());
            dialog.setTitle(R.string.screen_shot_tips);
            dialog.setMessage(R.string.notice);
            dialog.setPositiveButton(R.string.confirm, new ChatDialogDismissListener(this, dialog));
            dialog.show();
            SettingsManager.getInstance().globalSettings.setBoolean("SHOW_SCREEN_SHOT_TIP", true);
        }

        dispatchMessage(createActionMessage(0));
        new PunishRequest(1).execute(new ChatResourceViewCountCallback(this));
    }

    public void onEventMainThread(MessageItem messageItem) {
        // Only type 0 items whose value equals this chat's remote id show the icon.
        if (remoteId.equals(messageItem.value) && messageItem.type == 0) {
            showAnimatedIcon();
        }
    }

    private void showAnimatedIcon() {
        final ImageView animatedView = new ImageView(getContext());
        ((ImageView) animatedView).setImageResource(R.drawable.screenshot_notice_icon);
        // The width is three quarters of the screen and the height half of that. A 1080 px screen
        // gives an image of 810 × 405 px, centred in contentView.
        int width = (int) ((float) DensityUtils.getScreenWidth(getContext()) * 3 / 4);
        int height = width / 2;
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                width, height);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentView.addView(animatedView, rlp);

        Spring spring = SpringSystem.create().createSpring();
        // A Rebound spring with tension 100 and friction 15 moves from 0 toward an end value of 1,
        // and ChatImageScaleSpringListener receives its updates together with the new view.
        spring.setSpringConfig(new SpringConfig(100, 15));
        spring.addListener(new ChatImageScaleSpringListener(this, animatedView));
        spring.setEndValue(1);
    }

    public View findSendButton() {
        // The send button is looked up from the root view on each call, so it only works while the
        // fragment's view exists.
        return getView().findViewById(R.id.send);
    }

    public void refreshItem(int position, Message item) {
        // List positions have to be turned into child indexes. For example, position 12 with the
        // first visible position at 10 and 1 header gives child 3. Positions above the first
        // visible row are skipped.
        int first = listView.getFirstVisiblePosition();
        int headerCount = listView.getHeaderViewsCount();
        /*为position下标提供一个防护措施，某些情况下position-first会得到负值*/
        if (position - first >= 0) {
            int childIndex = position - first + headerCount;
            Message previous = null;
            if (position > 0) {
                // The previous item is passed along with the row's message; the first row gets
                // null.
                previous = adapter.getItem(position - 1);
            }
            // getChildAt returns null when the index is past the visible children, in which case
            // no row is redrawn. The cast requires every message row to be an ItemViewMessage.
            ItemViewMessage itemViewMessage = (ItemViewMessage) listView.getChildAt(childIndex);
            if (itemViewMessage != null) {
                itemViewMessage.bindMessage(item, previous);
            }
        }
        // The loader's time range is updated from the full list even when no row was redrawn.
        if (presenter != null) presenter.updateTimeRange(adapter.getItems());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterScreenshotObserver();
        if (null != presenter) {
            presenter.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void createScreenshotObserver() {
        // The observer is created for the current activity and registered right away.
        screenshotObserver = new ScreenshotObserver(getActivity());
        registerScreenshotObserver();
    }

    private void registerScreenshotObserver() {
        // The observer watches the external images store; false means changes under descendant
        // URIs are not reported.
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        getActivity().getContentResolver().registerContentObserver(uri, false, screenshotObserver);
    }

    private void unregisterScreenshotObserver() {
        // The null check covers screens where no observer was ever created.
        if (screenshotObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(screenshotObserver);
        }
    }
}
