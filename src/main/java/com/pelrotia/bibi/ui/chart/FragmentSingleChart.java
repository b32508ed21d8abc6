/*
 * A one-to-one chat screen that shows a relationship header, keeps the peer's display name in the
 * title and loads stored messages through a SavedMessageLoader. initChat settles the conversation
 * and its relationship, then shows the header for "none", "fans" or "follow". Event handlers
 * running on the main thread refresh the title and header when cached user data changes.
 * onLoadSuccess merges each loaded page into messages, then registerMediaObserver sizes the empty
 * footer from savedCount, measuredCount and accumulatedHeight, which carry over between calls.
 * onBeforeSend2 collapses a visible header and onAfterSend2 expands it again, sharing
 * headerCollapsed and headerHeight.
 */
package com.pelrotia.bibi.ui.chart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.api.request.GuideInitRequest;
import com.i.api.model.User;
import com.media.core.utils.DebugLog;
import com.media.core.utils.DensityUtils;
import com.i.core.utils.animation.AnimationUtil;
import com.talvetra.model.Conversation;
import com.talvetra.model.Message;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadType;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.c.PairUpdateAllEvent;
import com.pelrotia.bibi.base.c.UserActionEvent;
import com.pelrotia.bibi.conversation.sync.BaseMessageLoader;
import com.pelrotia.bibi.conversation.sync.SavedLoadedEvent;
import com.pelrotia.bibi.conversation.sync.SavedMessageLoader;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.ui.guide.GuideTips;

import java.util.List;

public class FragmentSingleChart extends FragmentBaseChat {

    @Bind(R.id.header_relationship)
    HeaderRelationShip headerRelationShip;

    @Bind(R.id.reset_guild_view)
    TextView resetGuildView;

    boolean headerCollapsed = false;
    int headerHeight;

    private String displayName;

    /**
     * Only remoteId and the chat type are set, so initChat must load or build the conversation.
     */
    public static FragmentSingleChart createByRemoteId(String remoteId) {
        FragmentSingleChart fragment = new FragmentSingleChart();
        fragment.remoteId = remoteId;
        fragment.chatType = Message.MESSAGE_CHAT_TYPE_SINGLE;
        return fragment;
    }

    /**
     * The conversation must be non-null, because its remote id is read at once to fill remoteId.
     */
    public static FragmentSingleChart createWithConversation(Conversation conversation) {
        FragmentSingleChart fragment = new FragmentSingleChart();
        fragment.conversation = conversation;
        fragment.remoteId = conversation.getRemoteId();
        fragment.chatType = Message.MESSAGE_CHAT_TYPE_SINGLE;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_single, container, false);

        return view;
    }

    @Override
    public void initChat() {
        super.initChat();
        // Nothing is set up without a remote id, including the text watcher.
        if (remoteId != null) {
            if (conversation == null) {
                conversation = DataStore.getInstance().loadConversation(remoteId);
            }
            // A conversation that was not passed in and is not stored is built fresh, with its id
            // set to the remote id.
            if (conversation == null) {
                conversation =
                        Conversation.getConversationType(chatType, remoteId);
                conversation.setChatType(Message.MESSAGE_CHAT_TYPE_SINGLE);
                conversation.setId(remoteId);
            }
            // A missing relationship is filled from the cached user, or set to "none" when the
            // user is not cached or has an empty value.
            if (conversation.getRelationShip() == null) {
                User user = UserCache.getInstance().getUser(remoteId);
                if (user != null && !TextUtils.isEmpty(user.getRelationShip())) {
                    conversation.setRelationShip(user.getRelationShip());
                } else {

                    conversation.setRelationShip("none");
                }
            }
            // The header is shown only for these three values; for "both" or any other value its
            // visibility is left as the layout sets it.
            if (conversation != null && conversation.getRelationShip() != null && (conversation.getRelationShip().equals("none") || conversation.getRelationShip().equals("fans") || conversation.getRelationShip().equals("follow"))) {
                headerRelationShip.setVisibility(View.VISIBLE);
                headerRelationShip.bindConversation(conversation);
                UserCache.getInstance().getUser(conversation.getRemoteId());
                // A "fans" relationship also deletes the stored add-friend news entry for this
                // peer.
                if (conversation.getRelationShip().equals("fans")) {
                    DataStore.getInstance().deleteNewsAddFriendById(conversation.getRemoteId());
                }
            }

            inputEditText.addTextChangedListener(new SingleChartTextWatcher(this));
        }
    }


    /**
     * The title is updated only when the user is already cached, but fetchUser runs whenever
     * remoteId is set, even after a cache hit.
     */
    @Override
    public void onResumeChat() {
        super.onResumeChat();
        User user = null;
        if (remoteId != null) {
            user = UserCache.getInstance().getUser(remoteId);
            if (getActivity() != null && user != null) {
                getActivity().setTitle(user.getDisplayName());
                notifyHostActivity();
            }

            UserCache.getInstance().fetchUser(remoteId);

        }
    }

    /**
     * Only remark-name events are handled; the cached user for remoteId must exist here, since its
     * display name is read without a null check.
     */
    public void onEventMainThread(UserActionEvent event) {
        if ("EVENT_REMARKNAME".equals(event.type)) {
            adapter.notifyDataSetChanged();
            displayName = UserCache.getInstance().getUser(remoteId).getDisplayName();
            getActivity().setTitle(displayName);
            notifyHostActivity();
        }
    }

    /**
     * Returns early when the user is not cached; otherwise it refreshes the title and copies the
     * relationship, with an empty value stored as "none".
     */
    public void onEventMainThread(PairUpdateAllEvent event) {
        User user = UserCache.getInstance().getUser(remoteId);
        if (user == null) {
            return;
        }
        displayName = user.getDisplayName();
        getActivity().setTitle(displayName);
        notifyHostActivity();


        if (!TextUtils.isEmpty(user.getRelationShip())) {

            conversation.setRelationShip(user.getRelationShip());
        } else {

            conversation.setRelationShip("none");
        }
        // Reaching "both" animates the header closed; the header is rebound in every case so its
        // text follows the new relationship.
        if (conversation.getRelationShip().equals("both")) {
            if (headerRelationShip != null) {

                AnimationUtil.collapse(headerRelationShip, new SingleChartHeaderHideAnimationListener(this));
            }
        }
        if (headerRelationShip != null) {
            headerRelationShip.bindConversation(conversation);
        }
    }

    public void initMediaObserver() {
    }

    public void onEventMainThread(SavedLoadedEvent event) {
        resetGuildView.setVisibility(View.VISIBLE);
    }

    /**
     * Expands back to the headerHeight recorded in onBeforeSend2, and only when that call
     * collapsed the header.
     */
    @Override
    public void onAfterSend2() {
        super.onAfterSend2();
        if (headerCollapsed) {
            headerCollapsed = false;
            AnimationUtil.expandToBottom(headerRelationShip, headerHeight, new ExpandListener(this));
        }
    }

    /**
     * The height is read before collapsing, since it cannot be measured once the header has
     * shrunk.
     */
    @Override
    public void onBeforeSend2() {
        super.onBeforeSend2();
        if (headerRelationShip.getVisibility() == View.VISIBLE) {
            headerHeight = headerRelationShip.getHeight();
            headerCollapsed = true;
            AnimationUtil.collapseToTop(headerRelationShip, new SingleChartAnimationFlagListener(this));
        }
    }


    boolean emptyHeaderFlag;

    /**
     * onLoadSuccess casts its loader to SavedMessageLoader, so the presenter must stay of that
     * type.
     */
    @Override
    public BaseMessageLoader createPresenter() {
        return new SavedMessageLoader(this, remoteId);
    }

    /**
     * savedCount is the loader's listCount from the last load; measuredCount and accumulatedHeight
     * count the rows after the saved ones already measured and their total height in pixels.
     */
    int savedCount = 0;
    int measuredCount = 0;
    int accumulatedHeight = 0;

    // Measures the rows after the saved messages and shrinks the empty footer to fill the rest of the list.
    protected void registerMediaObserver() {

        // The list height is cached once, on the first call that sees a non-zero value.
        if (listHeight == 0) {
            listHeight = listView.getHeight();
        }
        // Footer sizing stops once isAtBottom is set or the measured rows already fill the list.
        if (emptyFooterView != null && savedCount > 0 && !isAtBottom && accumulatedHeight < listHeight) {
            DebugLog.debug("change empty View Height");
            int startPosition = savedCount;

            // The list shrank below the rows already counted, so measuring restarts from the first
            // row after the saved ones. Example: savedCount 5, measuredCount 4, adapter count 7
            // gives 9 > 7.
            if (savedCount + measuredCount > adapter.getCount()) {
                measuredCount = 0;
                accumulatedHeight = 0;
            }
            startPosition += measuredCount;
            int totalCount = adapter.getCount();

            // Each row is built and measured with unspecified size. The row that pushes the total
            // past the list height is added to accumulatedHeight but not to measuredCount, and the
            // loop stops there.
            for (int i = startPosition; i < totalCount; i++) {
                View view = adapter.getView(i, null, listView);
                view.measure(0, 0);

                accumulatedHeight += view.getMeasuredHeight();
                if (accumulatedHeight > listHeight) {
                    break;
                }
                measuredCount++;
            }

            // The footer takes the space left over, but never less than 9dp. Example: listHeight
            // 1000 and accumulatedHeight 700 give 300; accumulatedHeight 1100 gives -100, which is
            // raised to 9dp and sets isAtBottom, so later calls skip sizing.
            emptyFooterHeight = listHeight - accumulatedHeight;
            emptyFooterHeight = Math.max(DensityUtils.dipToPx(getActivity(), 9.0F), emptyFooterHeight);
            if (emptyFooterHeight == DensityUtils.dipToPx(getActivity(), 9.0F))
                isAtBottom = true;
            // The width of -1 is MATCH_PARENT.
            emptyFooterView.setLayoutParams(new AbsListView.LayoutParams(-1, emptyFooterHeight));
        }


        DebugLog.debug("changefooter" + " - footer height");
    }


    @Override
    public void onLoadSuccess(AsyncLoader asyncLoader, List<Message> dataList, LoadType loadtype) {
        SavedMessageLoader savedPresenter = (SavedMessageLoader) asyncLoader;
        // savedCount is refreshed on every load, before any branch uses it.
        savedCount = savedPresenter.listCount;
        DebugLog.debug("saveCount" + savedCount);
        // A cache load appends the page, sizes the footer and jumps to the last row; scrollOffset
        // records the row count so that later pages can tell how far the list has grown.
        if (loadtype == LoadType.LOAD_CACHE) {
            if (!savedPresenter.hasMore) {
                listView.setDisableHeaderLoading();
            }
            messages.addAll(dataList);
            refreshAdapter();
            registerMediaObserver();


            listView.setSelection(listView.getCount() - 1);
            int remainingCount = getPresenter().remainingCount();
            if (remainingCount > 0) {
                showAnimatedIcon();
            }
            scrollOffset = messages.size() + listView.getHeaderViewsCount();
        } else if (loadtype == LoadType.LOAD_NEW) {
            if (!savedPresenter.hasMore) {
                listView.setDisableHeaderLoading();
                unregisterScreenshotObserver();
            }
            messages.addAll(0, dataList);

            // When more can be loaded, the list jumps to the top and header loading is turned back
            // on if loadMore returns false.
            if (getPresenter().canLoadMore) {
                createAdapter().setItems(messages);
                createAdapter().notifyDataSetChanged();
                listView.setSelection(0);
                if (!getPresenter().loadMore())
                    listView.enableHeaderLoading();
            } else {
                refreshAdapter();
                // Otherwise it selects the row at dataList.size() + 1 (21 for 20 new items),
                // placed at the header's height from the top, to keep the view near the messages
                // already shown.
                listView.setSelectionFromTop(dataList.size() + 1, listView.getHeaderHeight());
            }
            scrollOffset = 0;
        } else if (loadtype == LoadType.LOAD_MORE) {
            // The batch counts as a screenshot case only when more than 5 rows have been added
            // since scrollOffset was recorded and it holds a received message. Example:
            // scrollOffset 30 with 36 messages and no header views gives 30 < 31.
            boolean isScreenShot = false;
            if (scrollOffset < (messages.size() + listView.getHeaderViewsCount() - 5))
                for (Message m : dataList) {
                    if (m.getType() == Message.MESSAGE_TYPE_RECV) {
                        isScreenShot = true;
                        break;
                    }
                }


            messages.addAll(dataList);
            refreshAdapter();
            registerMediaObserver();

            // In the screenshot case scrollOffset is left unchanged, so the next page is compared
            // against the same point.
            if (isScreenShot) {
                createScreenshotObserver();


            } else {

                DebugLog.debug("listView Height" + listView.getHeight() + "listViewHeight" + listHeight);
                // A list shorter than the cached height is scrolled with scrollToRightPlace; with
                // the footer at 10dp or less, it scrolls by one list height.
                if (listView.getHeight() < listHeight) {
                    scrollToRightPlace();
                } else if (emptyFooterHeight <= DensityUtils.dipToPx(getActivity(), 10.0F)) {
                    DebugLog.debug("scroll to bottom");
                    listView.smoothScrollByOffset(listView.getHeight());
                }
                scrollOffset = messages.size() + listView.getHeaderViewsCount();
            }


        }

        // These steps run after every load type.
        getPresenter().updateTimeRange(messages);
        listView.changeFooterView(messages.size());
        if (messages != null && messages.size() > 0) {
            // A last message that is not a decorate message becomes the conversation's last
            // message. The relationship is copied from the cached user, which must exist.
            Message lastMessage = messages.get(messages.size() - 1);
            if (!lastMessage.isDecorateMessage()) {
                conversation.setLastMessage(lastMessage);
                User user = UserCache.getInstance().getUser(remoteId);
                conversation.setRelationShip(user.getRelationShip());

            }
        }

    }


    /**
     * Shows a loading toast, then sends GuideInitRequest; SingleChartRequestCallback handles the
     * reply.
     */
    @OnClick(R.id.reset_guild_view)
    public void resetGuildView() {
        ToastManager.getInstance().showLoading(getActivity());
        new GuideInitRequest().execute(this, new SingleChartRequestCallback(this));
    }


    /**
     * Tip 8 appears only when the cached relationship is "both" and GuideTips allows it, and is
     * recorded so the same check blocks it later.
     */
    @Override
    public void onViewClick(View v) {
        User user = UserCache.getInstance().getUser(remoteId);
        if (user != null && "both".equals(user.getRelationShip()))

            if (GuideTips.canShowTip(8)) {
                onTextChanged(getString(R.string.love_tips));
                GuideTips.recordTipShown(8);
            }
    }

}
