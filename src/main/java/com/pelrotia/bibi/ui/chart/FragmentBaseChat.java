/*
 * Shared chat fragment that shows a message list, a camera or send button, and sliding tip labels.
 * Messages flow through a lazily created SavedMessageLoader presenter and a cached
 * DecoratedChatAdapter. Outgoing messages go to the presenter first, then to saveMessageAsync,
 * then to the onMessageSaved hook. EventBus handlers turn recorder results, save-state changes and
 * queued messages into dispatches. Lifecycle callbacks pair a MediaStore image observer and
 * waveMask listeners with their release. Send animations swap the send button drawable and restore
 * it after the summed frame durations. A one-time guide is shown on the first send tip.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.i.api.model.User;
import com.i.core.ui.BaseListAdapter;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.i.core.loader.LoadType;
import com.talvetra.model.Message;
import com.media.core.utils.DebugLog;
import com.media.core.utils.DensityUtils;
import com.media.core.utils.KeyboardUtils;
import com.media.core.utils.TransitionType;
import com.i.core.utils.animation.AnimationUtil;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.BuildConfig;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.ToolbarActivity;
import com.pelrotia.bibi.base.c.PointWrapper;
import com.pelrotia.bibi.bitmap.ScreenshotObserver;
import com.pelrotia.bibi.conversation.sync.BaseMessageLoader;
import com.pelrotia.bibi.conversation.sync.SavedMessageLoader;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.pelrotia.bibi.ui.guide.ActivityBaseGuide;
import com.pelrotia.bibi.ui.guide.GuideTips;
import com.pelrotia.bibi.ui.media.ActivityAudioRecorder;
import com.pelrotia.bibi.ui.media.ActivityCamera;
import com.pelrotia.bibi.ui.media.RecordInfo;
import com.pelrotia.bibi.view.ChatSwipeLayout;
import com.pelrotia.bibi.view.WaterWave;
import com.pelrotia.bibi.view.listview.AutoLoadHeaderListView;
import com.pelrotia.bibi.view.listview.NoticeFootView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends FragmentChat and receives loader callbacks for lists of messages; onLoadSuccess is a
 * no-op here and errors become toasts.
 */
public class FragmentBaseChat extends FragmentChat implements LoadCallback<List<Message>> {
    public static int CHAT_MODE_TEXT = 1;
    public static int CHAT_MODE_VOICE = 2;
    private static final String LAST_MESSAGE_TIME_KEY = "KEY_LAST_MESSAGE_TIME";
    @Bind(R.id.chat_room_list)
    public AutoLoadHeaderListView listView;
    @Bind(R.id.new_tip)
    TextView newCountTipView;
    @Bind(R.id.scrollBottomTip)
    TextView moreMsgTipView;
    @Bind(R.id.buttonTip)
    LinearLayout btnTipsView;
    @Bind(R.id.tv_chattips)
    TextView chatTipsView;
    @Bind(R.id.umbrella)
    WaterWave waveMask;
    /**
     * Starts at 0; scrollToRightPlace subtracts emptyFooterHeight from it to place the last row.
     */
    protected int listHeight = 0;
    int pendingScroll = 0;
    public int selectionIndex = 0;
    @Bind(R.id.swipe_container)
    ChatSwipeLayout swipeRefreshLayout;
    private ScreenshotObserver mediaObserver;
    boolean isLoadingMore;
    protected View emptyFooterView;
    /**
     * Height in pixels of the 10dp spacer footer added in initChat.
     */
    protected int emptyFooterHeight;
    protected int scrollOffset;
    protected int unreadIndex;
    /**
     * True between onBeforeSend and onAfterSend.
     */
    boolean isRecording;
    boolean isAtBottom = false;
    NoticeFootView footView;

    /**
     * Opens the camera for result with request code 1. If the input box holds text, the sticker
     * route is used and that text is passed along; in either case the tips bar is then hidden.
     */
    public void onUnusedHook() {
        DebugLog.debug("openCameraopenCamera");
        if(!TextUtils.isEmpty(this.inputEditText.getText())){
            AppRouter.openUrlForResultWithTransition(AppRouter.buildCameraWithStickerUrl(this.remoteId,this.chatType+"",this.inputEditText.getText().toString() ), 1, ActivityCamera.class, TransitionType.GROW_FADE);
        }else {
            AppRouter.openUrlForResultWithTransition(AppRouter.buildCameraUrl(this.remoteId,this.chatType+""), 1, ActivityCamera.class, TransitionType.GROW_FADE);
        }
        hideTipsView();
    }

    /**
     * Jumps to position 0, the top of the list, asks the presenter for older messages, and slides
     * the unread-count tip out.
     */
    @OnClick(R.id.new_tip)
    public void scrollToLastViewMessage() {
        listView.setSelection(0);
        this.getPresenter().onRequestMore();
        unregisterScreenshotObserver();
    }

    /**
     * Slides the new-message tip out, then selects the last position; getCount() includes the
     * spacer footer, so the footer is what gets selected.
     */
    @OnClick(R.id.scrollBottomTip)
    public void scrollToBottomViewMessage() {
        registerScreenshotObserver();
        listView.setSelection(listView.getCount() - 1);
    }

    /**
     * Label text is an up arrow plus the presenter's remainingCount, followed by a fixed
     * unread-messages suffix.
     */
    public void showAnimatedIcon() {
        this.newCountTipView.setVisibility(View.VISIBLE);
        this.newCountTipView.setText("⬆ " + this.getPresenter().remainingCount() + "条未读消息");
    }

    /**
     * Acts only when the tip is GONE, so repeated calls do not restart the animation. It slides in
     * from the label's width plus 30dp to 0 over 300 ms; for example, a 200px label at density 3
     * starts 290px to the right. setFillAfter keeps the final position.
     */
    public void createScreenshotObserver() {
        if(moreMsgTipView.getVisibility() == View.GONE){
            moreMsgTipView.setVisibility(View.VISIBLE);
            moreMsgTipView.setText("⬇ 有新消息");
            Animation animation = AnimationUtil.translateXAnimation(moreMsgTipView.getWidth() + DensityUtils.dipToPx(getActivity(), 30), 0, 300, "LinearInterpolation");
            animation.setFillAfter(true);
            moreMsgTipView.startAnimation(animation);
        }
    }

    /**
     * Mirror of the slide-in; it runs only while the tip is VISIBLE, and
     * MoreMsgTipHideAnimationListener receives the end of the slide.
     */
    public void registerScreenshotObserver() {
        if(moreMsgTipView.getVisibility() == View.VISIBLE){
            Animation animation = AnimationUtil.translateXAnimation(0, moreMsgTipView.getWidth() + DensityUtils.dipToPx(getActivity(), 30), 300, "LinearInterpolation");
            animation.setFillAfter(true);
            animation.setAnimationListener(new MoreMsgTipHideAnimationListener(this));
            moreMsgTipView.startAnimation(animation);
        }
    }

    /**
     * Same slide-out for the unread-count tip, using its own listener.
     */
    public void unregisterScreenshotObserver() {
        if(newCountTipView.getVisibility() == View.VISIBLE){
            Animation animation = AnimationUtil.translateXAnimation(0, newCountTipView.getWidth() + DensityUtils.dipToPx(getActivity(), 30), 300, "LinearInterpolation");
            animation.setFillAfter(true);
            animation.setAnimationListener(new NewCountTipHideAnimationListener(this));
            newCountTipView.startAnimation(animation);
        }
    }

    @OnClick(R.id.camera_btn)
    public void openCameraRecorderCheck() {
        PackageManager pm = BApplication.getAppContext().getPackageManager();
        // Both CAMERA and RECORD_AUDIO must be granted to this package name; if either is missing,
        // only a toast is shown.
        boolean canCamera = ( PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.CAMERA", "com.pelrotia.bibi"));
        boolean canAudio = ( PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.RECORD_AUDIO", "com.pelrotia.bibi"));
        if(!canAudio || !canCamera){
            ToastManager.getInstance().show("没有权限,请尝试在权限中心中开启");
        } else{
            onUnusedHook();
        }

    }

    @Override
    public void notifyHostActivity() {
        if (getActivity() instanceof ToolbarActivity) {
            ((ToolbarActivity) getActivity()).updateTitle();
        }

    }

    /**
     * The order is fixed: the presenter sees the message first, then saveMessageAsync runs, then
     * the onMessageSaved hook, which is empty here.
     */
    @Override
    public void sendMessage(Message message) {
        this.dispatchMessage2(message);
        this.saveMessageAsync(message);
        onMessageSaved(message);
    }

    @Override
    public BaseListAdapter<Message> createAdapter() {
        // Created once per fragment; later calls, including both calls in refreshAdapter, return
        // the same adapter.
        if (this.adapter == null) {
            this.adapter = new DecoratedChatAdapter(getActivity(), messages);
        }
        return this.adapter;
    }

    @Override
    public BaseMessageLoader createPresenter() {
        // Returns a new loader for remoteId on every call; getPresenter keeps the first one.
        return new SavedMessageLoader(this, this.remoteId);
    }

    public BaseMessageLoader getPresenter() {
        if (this.presenter == null) {
            this.presenter = createPresenter();
        }
        return this.presenter;
    }

    @Override
    public int getDefaultType() {
        return 0;
    }

    @Override
    public void initChat() {
        super.initChat();
        // Keeps an existing list, for example one restored by the parent, and only allocates when
        // none exists.
        if (this.messages == null) {
            this.messages = new ArrayList<Message>();
        }
        DebugLog.debug("init SwipeRefreshLayout" + swipeRefreshLayout.getHeight());
        // Listeners from here on are package classes holding this fragment, so they all see the
        // same fields.
        swipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ChatKeyboardLayoutListener(this));
        swipeRefreshLayout.waterWave = waveMask;
        listView.setFooterListener(new ChatHeaderStateListener(this));
        listView.enableHeaderLoading();
        // The 10dp spacer is added as a footer so the last message can sit above the bottom edge;
        // emptyFooterHeight mirrors its height for scrollToRightPlace.
        emptyFooterView = new View(getActivity());
        emptyFooterHeight = DensityUtils.dipToPx(getActivity(), 10);
        emptyFooterView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(getActivity(), 10)));
        listView.addFooterView(emptyFooterView);
        listView.setFlingDetector(new GestureDetector(getActivity(), new ChatFlingGestureListener(this)));
        listView.setOnScrollListener(new ChatListScrollListener(this));
        waveMask.setOnTouchListener(new ChatTouchBlockListener(this));

    }

    /**
     * Places the last list row, which is the spacer footer. If listHeight minus the footer height
     * is less than the view height minus 10dp, the row's top goes at that difference; otherwise it
     * goes at the view height minus 10dp. Example at density 3: listHeight 600 and footer 30 give
     * 570, which is below 1000 - 30 = 970 for a 1000px view, so the top lands at 570.
     */
    protected void scrollToRightPlace() {
        DebugLog.debug("changefooter - scroll to right place");
        int paddingHeight = listHeight - emptyFooterHeight;
        DebugLog.debug("subHeight" + paddingHeight);
        DebugLog.debug("listViewHeight" + listHeight + "emptyFooterHeight" + emptyFooterHeight + "listHeight" + listView.getHeight());
        if (listHeight - emptyFooterHeight < listView.getHeight() - DensityUtils.dipToPx(getActivity(), 10)) {
            listView.setSelectionFromTop(listView.getCount() - 1, paddingHeight);
        } else {
            listView.setSelectionFromTop(listView.getCount() - 1, listView.getHeight() - DensityUtils.dipToPx(getActivity(), 10));
        }
    }

    @Override
    public void onResumeChat() {
        // Without a remoteId no pre-draw listener or screenshot observer is installed.
        if (this.remoteId != null) {
            listView.getViewTreeObserver().addOnPreDrawListener(new ChatPreDrawListener(this));
            initMediaObserver();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void dispatchMessage2(Message message) {
        this.getPresenter().onNewMessage(message);
    }

    public void onMessageSaved(Message message) {

    }

    /**
     * Pushes the current messages list into the cached adapter and redraws it.
     */
    protected void refreshAdapter() {
        this.createAdapter().setData(this.messages);
        this.createAdapter().notifyDataSetChanged();
    }

    @Override
    public void onLoadSuccess(AsyncLoader loader, List<Message> data, LoadType type) {

    }

    @Override
    public void onLoadError(AsyncLoader loader, Exception e, LoadType type) {
        ToastManager.getInstance().show(e);
    }

    private void startAudioRecording(Point startPoint) {
        PackageManager pm = BApplication.getAppContext().getPackageManager();
        boolean canAudio = ( PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.RECORD_AUDIO", "com.pelrotia.bibi"));
        if(canAudio){
            openAudioRecorder(startPoint);
        }else{
            ToastManager.getInstance().show("录制音频权限未开启,请尝试在权限中心中开启");
        }
    }

    /**
     * Expects x at index 0 and y at index 1.
     */
    @Override
    public void onSelectionChanged(int[] startPoint) {
        openAudioRecorder(new Point(startPoint[0], startPoint[1]));
    }

    private void openAudioRecorder(Point startPoint) {
        int[] clickPoint = new int[]{startPoint.x, startPoint.y};
        Intent intent = new Intent(getActivity(), ActivityAudioRecorder.class);
        intent.putExtra("start_point", clickPoint);
        intent.putExtra("remote_id", this.remoteId);
        this.startActivity(intent);
        // Passing 0 and 0 suppresses the activity transition animation.
        getActivity().overridePendingTransition(0, 0);
    }

    public void onEventMainThread(PointWrapper wrapper) {
        startAudioRecording(wrapper.getPoint());
    }

    /**
     * Only recordings whose getThumbPath equals this chat's remoteId are sent, so events meant for
     * other chats are ignored.
     */
    public void onEventMainThread(RecordInfo recordInfo) {
        if (recordInfo.getThumbPath().equals(this.remoteId)) {
            Message toSend = createAudioMessage(recordInfo.getFilePath());
            toSend.setMediaLength(recordInfo.getDuration());
            sendMessage(toSend);
        }
    }

    /**
     * Builds an action message of type 1 that refers to the saved message by id and time, and also
     * takes that time as its own. It goes through dispatchMessage, not sendMessage, so
     * saveMessageAsync is not called for it here.
     */
    public void onEventMainThread(SaveStateEvent state) {
        Message saveMessage = createActionMessage(1);
        saveMessage.setIsSaved(state.isSaved());
        saveMessage.setReferenceMsgId(state.getMessage().getMsgId());
        saveMessage.setReferenceTime(state.getMessage().getTime());
        saveMessage.setTime(state.getMessage().getTime());
        saveMessage.setChatType(Message.MESSAGE_CHAT_TYPE_SINGLE);
        DebugLog.debug("saveMessage" + saveMessage.toJson());
        dispatchMessage(saveMessage);
    }

    /**
     * Rebinds one visible row in place instead of refreshing the whole list. The child index is
     * the adapter index minus the first visible position plus the header count; for example, first
     * 5, one header and index 7 give child 3. Rows above the visible range are skipped, and
     * getChildAt returning null skips rows below it.
     */
    @Override
    public void refreshItem(int index, Message message) {
        int first = this.listView.getFirstVisiblePosition();
        int padding = this.listView.getHeaderViewsCount();
        if (index - first >= 0) {
            int childIndex = index - first + padding;
            Message previous = null;
            // The first message has no predecessor, so it is bound with null.
            if (index > 0) {
                previous = this.adapter.getItem(index - 1);
            }
            ItemViewMessage item = (ItemViewMessage) this.listView.getChildAt(childIndex);
            if (item != null) {
                item.bindMessage(message, previous);
            }
        }
        // Reads the field directly so no presenter is created just to update the time range.
        if (this.presenter != null) {
            this.presenter.updateTimeRange(this.adapter.getData());
        }
    }

    @Override
    public void onDestroy() {

        // Unregisters the image observer, releases the presenter and leaves EventBus, all after
        // the parent has finished onDestroy.
        super.onDestroy();
        unregisterMediaObserver();
        if (this.getPresenter() != null) {
            this.getPresenter().release();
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

    /**
     * Unregistering first ensures at most one ScreenshotObserver from this fragment listens at a
     * time.
     */
    private void initMediaObserver() {
        unregisterMediaObserver();
        mediaObserver = new ScreenshotObserver(getActivity());
        registerMediaObserver();
    }

    private void registerMediaObserver() {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The false argument means only the external images URI itself is observed, not its
        // descendants.
        getActivity().getContentResolver().registerContentObserver(uri, false, mediaObserver);
    }

    private void unregisterMediaObserver() {
        if (mediaObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(mediaObserver);
        }

    }

    /**
     * Input is enabled only while the presenter reports a remainingCount above zero.
     */
    @Override
    public boolean isInputEnabled() {
        return this.getPresenter() != null && this.getPresenter().remainingCount() > 0;
    }

    @Override
    public View findSendButton() {
        return getView().findViewById(R.id.camera_btn);
    }

    /**
     * Plays the send_active animation, sums its frame durations, and posts a stop and a switch to
     * arrow_white after that total; for example, 10 frames of 50 ms give 500 ms. The drawable must
     * be an AnimationDrawable, or the cast fails.
     */
    @Override
    public void onBeforeSend() {
        isRecording = true;
        sendBtn.setImageResource(R.drawable.send_active);
        AnimationDrawable anim = (AnimationDrawable) sendBtn.getDrawable();
        anim.start();
        int duration = 0;
        for (int i = 0; i < anim.getNumberOfFrames(); i++) {
            duration = duration + anim.getDuration(i);
        }

        DebugLog.debug("duration" + duration);
        // The Handler is created on the calling thread's looper, so this is expected to run on the
        // UI thread.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                AnimationDrawable anim = (AnimationDrawable) sendBtn.getDrawable();
                anim.stop();
                sendBtn.setImageResource(R.drawable.arrow_white);
            }
        };
        handler.postDelayed(runnable, duration);

        showSendTip();
    }

    public void onEventMainThread(MessageHolder holder) {
        this.dispatchMessage2(holder.getMessage());
    }

    public void onBeforeSend2() {

    }

    /**
     * Same timing scheme as onBeforeSend: arrow_white must also be an AnimationDrawable, and
     * camera_white replaces it once its frames have played.
     */
    @Override

    public void onAfterSend() {
        isRecording = false;
        sendBtn.setImageResource(R.drawable.arrow_white);
        AnimationDrawable anim = (AnimationDrawable) sendBtn.getDrawable();
        anim.start();
        int duration = 0;
        for (int i = 0; i < anim.getNumberOfFrames(); i++) {
            duration = duration + anim.getDuration(i);
        }
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                AnimationDrawable anim = (AnimationDrawable) sendBtn.getDrawable();
                anim.stop();
                sendBtn.setImageResource(R.drawable.camera_white);
            }
        };
        handler.postDelayed(runnable, duration);
        this.hideTipsView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with resetListener in onResume, so waveMask only listens while the fragment is
        // resumed.
        waveMask.clearListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        waveMask.resetListener();
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                if (BuildConfig.DEBUG) {
                    createScreenshotObserver();
                }
            }
        };
        // After 400 ms the new-message tip is slid in, but only in debug builds.
        handler.postDelayed(runnable, 400);
    }

    public void onAfterSend2() {

    }

    /**
     * Runs unless the chat is the special id in a non-single chat type. The first call stores the
     * flag and opens the guide screen, which is skipped if the activity is finishing or the
     * fragment is detached; the flag is stored even then. Every later call goes to onViewClick,
     * which is empty here.
     */
    public void showSendTip() {
        if (!isSpecialChat() || this.chatType == Message.MESSAGE_CHAT_TYPE_SINGLE) {
            boolean skipCount = SettingsManager.getInstance().globalSettings.getBoolean("KEY_TIP_TYPE_CHAT_BUTTON", false);
            if (!skipCount) {
                SettingsManager.getInstance().globalSettings.putBoolean("KEY_TIP_TYPE_CHAT_BUTTON", true);
                if (getActivity() != null && !getActivity().isFinishing() && !this.isDetached()) {
                    AppRouter.openUrlInActivityWithTransition(AppRouter.buildGuildSettingUrl(0), ActivityBaseGuide.class, TransitionType.NONE);
                }
            } else {
                onViewClick(sendBtn);
            }
        }

    }

    /**
     * Fails with a NullPointerException if remoteId is null.
     */
    public boolean isSpecialChat() {
        return remoteId.equals("10000");
    }

    @Override
    public void onDismiss() {
        if (emotionInput != null) {
            emotionInput.hideFragment();
        }
        KeyboardUtils.hideKeyboard(getActivity(), inputEditText);
    }

    /**
     * Does nothing for the special id. In single chats it also requires a cached user whose
     * relationship is exactly both. Guide tip step 7 is then shown through the tips bar at most as
     * often as GuideTips allows, and recorded.
     */
    public void onChatClick(View v) {
        if (!this.remoteId.equals("10000")) {
            if (this.chatType == Message.MESSAGE_CHAT_TYPE_SINGLE) {
                User user = UserCache.getInstance().getUser(remoteId);
                if (user != null) {
                    String relation = user.getRelationShip();
                    if (!relation.equals("both")) {
                        return;
                    }
                } else {
                    return;
                }
            }

            int step = 7;
            if (GuideTips.canShowTip(step)) {
                onTextChanged(getString(R.string.tip_keep_alive));
                GuideTips.recordTipShown(step);
            }


        }
    }

    public void onViewClick(View view) {
    }

    @Override
    public void onTextChanged(String text) {
        this.btnTipsView.setVisibility(View.VISIBLE);
        this.chatTipsView.setText(text);
        AnimationUtil.showAlphaAnimation(btnTipsView);
    }

    /**
     * The null check covers calls made after unbind has cleared the view;
     * BtnTipsHideAnimationListener receives the end of the fade.
     */
    protected void hideTipsView() {
        if(btnTipsView != null && btnTipsView.getVisibility() == View.VISIBLE){
            AnimationUtil.hiddenAlphaAnimation(btnTipsView, new BtnTipsHideAnimationListener(this));
        }
    }

}
