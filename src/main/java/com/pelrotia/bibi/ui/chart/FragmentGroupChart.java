/*
 * Group chat screen. Static factories set the group chat type and remote id, and optionally a
 * conversation, before the fragment is shown. It inflates the group layout with an online-members
 * list, loads pages through ChatMessageLoader, and merges each loaded page into messages, choosing
 * the scroll position by load type and tracking scrollOffset. The title comes from GroupCache on
 * resume and on group or pair update events. Online acknowledgements keep the members adapter in
 * step with the acknowledged ids, leaving out the current user.
 */
package com.pelrotia.bibi.ui.chart;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.i.api.model.ChatGroup;
import com.i.api.model.User;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadType;
import com.media.core.utils.AppUtils;
import com.media.core.utils.DebugLog;
import com.media.core.utils.DensityUtils;
import com.media.core.utils.SpanUtil;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.model.Conversation;
import com.talvetra.model.Message;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.c.PairUpdateEvent;
import com.pelrotia.bibi.bitmap.CommonUtils;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.conversation.sync.BaseMessageLoader;
import com.pelrotia.bibi.conversation.sync.ChatMessageLoader;
import com.pelrotia.bibi.im.MessageItem;
import com.pelrotia.bibi.im.MessageSession;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.SoundVibrator;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.GroupCache;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.system.settings.AccountSettings;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.pelrotia.bibi.ui.group.ActivityGroupChat;
import com.pelrotia.bibi.ui.group.GroupEvent;
import com.pelrotia.bibi.ui.group.UserListAdapter;

import de.greenrobot.event.EventBus;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import java.util.ArrayList;
import java.util.List;

public class FragmentGroupChart extends FragmentBaseChat {

    /**
     * Found in onCreateView; it gets its layout manager and adapter only on the first online
     * acknowledgement.
     */
    private OnlineRecyclerView onlineList;
    /**
     * Null until the first OnlineReqAck, which creates it from that acknowledgement's ids.
     */
    private UserListAdapter onlineAdapter;
    private boolean isLoaded;
    /**
     * Set to the group's display name each time the title is refreshed.
     */
    private String subject;

    public static FragmentGroupChart createByRemoteId(String remoteId) {
        FragmentGroupChart fragmentChat = new FragmentGroupChart();
        // The conversation is left null here; initChat later loads or builds one.
        fragmentChat.remoteId = remoteId;
        fragmentChat.chatType = Message.MESSAGE_CHAT_TYPE_GROUP;
        return fragmentChat;
    }

    public static FragmentGroupChart createByConversation(Conversation conversation) {
        FragmentGroupChart fragmentChat = new FragmentGroupChart();
        fragmentChat.conversation = conversation;
        fragmentChat.remoteId = conversation.getRemoteId();
        fragmentChat.chatType = Message.MESSAGE_CHAT_TYPE_GROUP;
        return fragmentChat;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached to the container by the
        // framework.
        View view = inflater.inflate(R.layout.fragment_chat_group, container, false);
        onlineList = (OnlineRecyclerView) view.findViewById(R.id.group_online_list);
        return view;
    }

    @Override
    public BaseMessageLoader createPresenter() {
        // The loader receives this fragment and the group id.
        return new ChatMessageLoader(this, remoteId);
    }

    @Override
    public void initChat() {
        super.initChat();

        // A conversation is resolved in order: the one given to the factory, then a stored one
        // from the DataStore, then a new one built from the chat type and id.
        if (conversation == null)
            conversation = DataStore.getInstance().loadConversation(remoteId);

        if (conversation == null)
            conversation = Conversation.getConversationType(chatType, remoteId);
        listView.setDisableHeaderLoading();
    }

    @Override
    public void onResumeChat() {
        super.onResumeChat();

        // The title is refreshed on every resume, and the group id is handed to GroupCache as
        // pending.
        initMediaObserver();
        GroupCache.getInstance().addPendingGroupId(remoteId);
    }

    private void initMediaObserver() {
        // The group must already be in GroupCache, because its result is dereferenced without a
        // check.
        ChatGroup chatGroup = GroupCache.getInstance().getGroup(remoteId);
        subject = chatGroup.getGroupDecorateName();
        getActivity().setTitle(chatGroup.getGroupDecorateName());
        notifyHostActivity();
    }

    /**
     * 处理收发消息事件
     */
    @Override
    public void onEventMainThread(MessageSession messageSession) {

        if (isDetached() || getActivity().isFinishing()) {
            return;
        }
        // get(0) requires the session to carry at least one message.
        Message realMessage = messageSession.getMessages().get(0);

        // Unlike the base handler, this reloads for every session before any notice, not only for
        // sessions that name this group.
        presenter.startReload();

        for (Message message : messageSession.getMessages()) {
            // There is no branch for this chat's own remote id here, so the first message that
            // passes the activity check ends the loop, with a notice only if it is a single-chat
            // message.
            if (createAdapter() != null
                    && (AppUtils.getCurrentActivity() instanceof ActivityGroupChat || AppUtils.getCurrentActivity() instanceof ActivitySingleChat)
                    && getActivity() == AppUtils.getCurrentActivity()) {
                // 检查当前优先activity是否属于聊天界面 且 与该聊天界面为同一实例
                if (message.getChatType() == Message.MESSAGE_CHAT_TYPE_SINGLE) {
                    User user = UserCache.getInstance().getUser(message.getRemoteId());
                    String chatUrl = AppRouter.buildChatSingleUrl(user.getId(), 0);
                    AccountSettings accountSettings = SettingsManager.getInstance().getAccountSettings();
                    if (accountSettings.getBoolean("save_setting_push_in_app_enable", true)) {
                        if (CommonUtils.isRefreshExpiredShort(message.getRemoteId())) {
                            CommonUtils.saveRefreshTime2(message.getRemoteId());
                            Spannable spannable = SpanUtil.colorSpan(user.getDisplayName() + " " + getString(R.string.new_msg), user.getDisplayName(), BApplication.getInstance().getResources().getColor(R.color.purple));
                            ToastManager.getInstance().showToast(spannable, 6, chatUrl);
                            boolean vibrate = accountSettings.getBoolean("save_setting_push_VIBRATION", true);
                            boolean sound = accountSettings.getBoolean("save_setting_push_sound", true);
                            SoundVibrator.getInstance().playNotification(R.raw.audio_jingyan_big, sound, vibrate);
                        }
                    }
                }
                break;
            }
        }
    }

    public void onEventMainThread(GroupEvent event) {
        // The posted conversation is a new local object built from type and id, not the
        // conversation field.
        Conversation conversation = Conversation.getConversationType(chatType, remoteId);
        initMediaObserver();
        EventBus.getDefault().post(conversation);
    }

    public void onEventMainThread(PairUpdateEvent event) {
        DebugLog.debug("onEventMainThread->GroupCacheUpdateEvent1");
        // The title is refreshed only when the update's value contains this group's id.
        if (event.value.contains(remoteId)) {
            initMediaObserver();
            DebugLog.debug("onEventMainThread->GroupCacheUpdateEvent2");
        }
    }

    @Override
    public void onEventMainThread(MessageItem messageItem) {
        // Matched on the item's key with type 1, where the base handler uses value and type 0.
        if (remoteId.equals(messageItem.key) && 1 == messageItem.type) {
            registerMediaObserver();
        }
    }

    private void registerMediaObserver() {
        final ImageView animatedView = new ImageView(getContext());
        ((ImageView) animatedView).setImageResource(R.drawable.screenshot_notice_icon);
        // This uses the same sizing as the base icon: a 720 px wide screen gives 540 × 270 px,
        // centred and then scaled in by a spring with tension 100 and friction 15.
        int width = (int) ((float) DensityUtils.getScreenWidth(getContext()) * 3 / 4);
        int height = width / 2;
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                width, height);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentView.addView(animatedView, rlp);

        Spring spring = SpringSystem.create().createSpring();
        spring.setSpringConfig(new SpringConfig(100, 15));
        spring.addListener(new GroupChartImageSpringListener(this, animatedView));
        spring.setEndValue(1);
    }

    /**
     * 这个paginate的回调， 实在太长了
     */

    @Override
    public void onLoadSuccess(AsyncLoader loader, List<Message> messages, LoadType loadType) {
        // The callback loader is cast to ChatMessageLoader, so this callback only works with the
        // loader created in createPresenter.
        ChatMessageLoader m = (ChatMessageLoader) loader;
        /**
         * 首次打开会话
         */
        if (loadType == LoadType.LOAD_CACHE) {
            // On the first cached page, header loading follows hasMore. The page is appended and
            // the last row selected: 20 messages with 1 header select position 20.
            if (!m.hasMore) {
                listView.setDisableHeaderLoading();
            } else {
                listView.enableHeaderLoading();
            }
            this.messages.addAll(messages);
            refreshAdapter();
            listView.setSelection(this.messages.size() + listView.getHeaderViewsCount() - 1);
            // An icon is shown when the loader reports remaining messages after the cached page.
            if (getPresenter().remainingCount() > 0) {
                showAnimatedIcon();
            }
            // 更新scroll值
            scrollOffset = this.messages.size() + listView.getHeaderViewsCount();
        }

        else if (loadType == LoadType.LOAD_NEW) {
            // An older page is prepended at index 0. While the loader can still load more, the
            // list jumps to the top and asks for more, falling back to startLoad when loadMore
            // returns false.
            if (!m.hasMore) {
                listView.setDisableHeaderLoading();
            }
            if (m.remainingCount() > 0) {

            } else {
                // 没有剩余消息时不再继续加载
                unregisterScreenshotObserver();
                m.canLoadMore = false;
            }

            this.messages.addAll(0, messages);
            if (m.canLoadMore) {
                createAdapter().setItems(this.messages);
                createAdapter().notifyDataSetChanged();
                listView.setSelection(0);
                if (!getPresenter().loadMore()) {
                    getPresenter().startLoad();
                }
            } else {
                refreshAdapter();
                // Here messages is the page parameter, not the field. With 15 prepended messages,
                // row 16 is placed at the header's height, which keeps the earlier first row in
                // view.
                listView.setSelectionFromTop(messages.size() + 1, listView.getHeaderHeight());
            }
            // scrollOffset is reset to 0 after an older page is prepended.
            scrollOffset = 0;
        }

        else if (loadType == LoadType.LOAD_MORE) {
            boolean hasScreenShot = false;
            // The check runs only when the stored offset is more than 5 rows above the end,
            // measured before the page is added. With offset 30, 40 messages and 1 header, 30 <
            // 36, so the page is scanned for a received message.
            if (scrollOffset < this.messages.size() + listView.getHeaderViewsCount() - 5) {
                for (Message message : messages) {
                    if (message.getType() == Message.MESSAGE_TYPE_RECV) {
                        hasScreenShot = true;
                        break;
                    }
                }
            }

            this.messages.addAll(messages);
            refreshAdapter();

            if (hasScreenShot) {
                createScreenshotObserver();
            } else {
                // With no such message, the list scrolls by one list height and the offset is
                // moved to the new end.
                listView.smoothScrollByOffset(listView.getHeight());
                // 再一次scroll更新
                scrollOffset = this.messages.size() + listView.getHeaderViewsCount();
            }
        }

        /**
         * 更新分页器
         */
        getPresenter().updateTimeRange(this.messages);
        // These run after every load type, using the merged list.
        listView.changeFooterView(this.messages.size());

        if (this.messages != null && this.messages.size() > 0) {
            // The conversation's last message is set from the end of the merged list; this relies
            // on initChat having resolved the conversation.
            conversation.setLastMessage(this.messages.get(this.messages.size() - 1));
        }
    }

    public void onEventMainThread(BibiProtoApplication.OnlineReqAck onlineReqAck) {
        DebugLog.debug("zk meeting state changed");
        List<String> list = new ArrayList<>();
        DebugLog.debug("ActivityGroupChat:~~~~~~~~~");
        // The current user is read first so that their own id can be kept out of the online list.
        User user = AccountManager.getUser2(getContext());
        if (onlineReqAck != null && onlineReqAck.getMemberIdsList() != null) {
            for (BibiProtoApplication.Member member : onlineReqAck.getMemberIdsList()) {
                String id = member.getMemberId();
                DebugLog.debug("ActivityGroupChat:" + member.getMemberId());
                list.add(id);
                // Once the adapter exists, new ids are added at once, skipping ids it already
                // holds and the current user.
                if (onlineAdapter != null && !onlineAdapter.getUserIds().contains(id) && !user.getId().equals(id)) {
                    onlineAdapter.addUser(id);
                }
            }
        }
        DebugLog.debug("ActivityGroupChat:~~~~~~~~~");
        // remove(Object) drops only the first occurrence of the user's id.
        list.remove(user.getId());
        if (onlineAdapter == null) {
            // On the first acknowledgement the list is stacked from the end and new rows slide in
            // with an overshoot animation.
            onlineAdapter = new UserListAdapter(getContext(), list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setStackFromEnd(true);
            onlineList.setLayoutManager(linearLayoutManager);
            onlineList.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(1)));
            onlineList.setAdapter(onlineAdapter);
        } else {
            int currentCount = onlineAdapter.getItemCount();
            // Iterating backward keeps removals from shifting indexes not yet visited. For
            // example, with ids [a, b, c] and an acknowledgement listing only a, c is removed and
            // then b.
            for (int i = currentCount - 1; i >= 0; i--) {
                String userId = onlineAdapter.getUserIds().get(i);
                if (!list.contains(userId)) {
                    onlineAdapter.removeUser(userId);
                }
            }
        }
    }

}
