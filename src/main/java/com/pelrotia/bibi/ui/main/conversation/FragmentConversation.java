/*
 * Shows the conversation list, with upload-status header rows for media drafts above it and a
 * network warning view. initView must run before initData, because initView creates the
 * ConversationCacheLoader and adapter, builds the draft headers and wires list clicks. initData
 * then registers on the EventBus and starts the cache load, whose result fills the adapter in
 * onLoadSuccess. From then on, EventBus events either ask the loader to add, sync, remove or
 * update conversations or just redraw rows, until onDestroy unregisters. Draft headers are found
 * through the draft id used as their view tag, and they leave through a delayed collapse.
 */
package com.pelrotia.bibi.ui.main.conversation;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.i.api.model.MediaGroupDraft;
import com.talvetra.event.ConnectionEvent;
import com.talvetra.model.Conversation;
import com.media.core.utils.NetworkUtils;
import com.media.core.utils.TransitionType;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.i.core.loader.LoadType;
import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseFragment;
import com.pelrotia.bibi.base.b.ListDialogBuilder;
import com.pelrotia.bibi.base.c.MediaSendEvent;
import com.pelrotia.bibi.base.c.PairUpdateAllEvent;
import com.pelrotia.bibi.base.c.PairUpdateEvent;
import com.pelrotia.bibi.base.event.RefreshEvent;
import com.pelrotia.bibi.base.c.UserActionEvent;
import com.pelrotia.bibi.conversation.sync.ConversationCacheLoader;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.MessageSession;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.chart.ItemViewMediaSentStatus;
import com.pelrotia.bibi.ui.group.GroupEvent;
import com.pelrotia.bibi.ui.web.ActivityWebView;
import com.pelrotia.bibi.view.listview.AutoLoadListView;

import de.greenrobot.event.EventBus;
import me.drakeet.materialdialog.MaterialDialog;

import java.util.List;

public class FragmentConversation extends BaseFragment implements LoadCallback<List<Conversation>> {

    @Bind(R.id.network_error_tips)
    View viewNetworkStatus;

    /**
     * Opens a local network settings page from the app's assets in the in-app web view.
     */
    @OnClick(R.id.network_error_tips)
    public void viewNetworkStatusClick() {
        AppRouter.openUrlInActivityWithTransition(AppRouter.buildWebUrl("file:///android_asset/network_setting.html"),
                ActivityWebView.class, TransitionType.PUSH_IN);
    }

    @Bind(R.id.listView)
    AutoLoadListView listView;

    /**
     * Loads and maintains the conversation list, and reports results back through this fragment's
     * LoadCallback methods.
     */
    ConversationCacheLoader presenter;

    BaseListAdapter<Conversation> adapter;
    private List<MediaGroupDraft> drafts;

    @Override
    public void initView() {
        // The null checks keep an existing loader and adapter, together with their items, if
        // initView runs again on the same instance.
        if (null == presenter) {
            presenter = new ConversationCacheLoader(this);
        }
        if (null == adapter) {
            adapter = new ConversationAdapter(this, getContext());
        }

        drafts = DataStore.getInstance().loadMediaGroupDrafts();
        for (MediaGroupDraft draft : drafts) {
            // A draft loaded as sending is shown as failed, which gives its header the click
            // listener that offers retry or delete. This method does not write the new status back
            // to the database.
            if (draft.getStatus() == MediaGroupDraft.STATUS_SENDING) {
                draft.setStatus(MediaGroupDraft.STATUS_FAILED);
            }
            // Headers are added here, before setAdapter below, which ListView requires on older
            // Android versions.
            updateDraftItem(draft);
        }

        listView.setAdapter(adapter);
        listView.setDisableFooterLoading();
        listView.setOnItemClickListener(new ConversationItemClickListener(this));
        listView.setOnItemLongClickListener(new ConversationItemLongClickListener(this));
        // Sets the warning's starting state from current connectivity; later changes arrive as
        // ConnectionEvent.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            setNetworkStatusVisible(true);
        } else {
            setNetworkStatusVisible(false);
        }
    }

    /**
     * 会话删除弹窗
     *
     * @param conversation 需要删除的会话
     */
    public void showDeleteDialog(Conversation conversation, View view) {
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setTitle(getResources().getString(R.string
                .delete_conversation_title));
        // The confirm listener receives the row view so it can collapse that row before the
        // conversation is deleted.
        dialog.setPositiveButton(R.string.delete_confirm,
                new DeleteDialogConfirmListener(this, view, conversation, dialog));
        dialog.setNegativeButton(R.string.cancel, new DismissDialogListener(
                this, dialog));
        dialog.show();
    }

    @Override
    public void initData() {
        // Registration needs presenter, which initView creates, because the event handlers forward
        // work to it.
        EventBus.getDefault().register(this);
        presenter.loadCacheAsync();
    }

    @Override
    public void onLoadSuccess(AsyncLoader loader, List<Conversation> conversations, LoadType loadType) {
        // The loaded list replaces all of the adapter's items; loadType is not consulted.
        adapter.setItems(conversations);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError(AsyncLoader loader, Exception e, LoadType loadType) {
    }

    /**
     * EventBus calls each onEventMainThread overload on the main thread, choosing the overload by
     * the posted object's type.
     */
    public void onEventMainThread(Conversation conversation) {
        if (null != presenter) {
            presenter.addConversationAsync(conversation);
        }
    }

    public void onEventMainThread(MessageSession session) {
        if (null != presenter) {
            presenter.syncConversationsAsync(session);
        }
    }

    public void onEventMainThread(RefreshEvent event) {
        // Type 2 only redraws the rows, type 1 passes event.data to the loader to update message
        // states, and any other type is ignored.
        if (event.type == 2) {
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        } else if (event.type == 1) {
            if (null != presenter) {
                presenter.updateMessageStatesAsync(event.data);
            }
        }
    }

    public void onEventMainThread(PairUpdateAllEvent event) {
        if ("EVENT_UPDATE_ALL".equals(event.key)) {
            adapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(UserActionEvent event) {
        if (event.type.equals("EVENT_DELETE")) {
            // The conversation for a deleted user is rebuilt with getConversationType from 0 and
            // the user's id. Unlike a row delete, no collapse animation runs and unread counts are
            // not refreshed.
            Conversation conversation = Conversation.getConversationType(0, event.user.getId());
            DataStore.getInstance().deleteConversation(conversation);
            presenter.removeConversationAsync(conversation);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(GroupEvent event) {
        // Leaving or dismissing a group removes its conversation through the loader only; this
        // handler does not touch the database.
        if ("KEY_USER_EXIT".equals(event.getAction()) || "KEY_EVENT_DISMISS".equals(event.getAction())) {
            Conversation conversation = Conversation.getConversationWithGroup(event.getGroup());
            presenter.removeConversationAsync(conversation);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(PairUpdateEvent event) {
        if ("EVENT_UPDATE_ALL".equals(event.key)) {
            adapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(MediaSendEvent event) {
        // Each upload progress event creates or refreshes the header for that event's draft.
        updateDraftItem(event.draft);
        adapter.notifyDataSetChanged();
    }

    /**
     * The header is looked up by the draft id as its view tag. When no view carries that tag, a
     * new header is inflated and added, so the tag is what keeps each draft to one header.
     */
    private void updateDraftItem(MediaGroupDraft draft) {
        ItemViewMediaSentStatus headerView = (ItemViewMediaSentStatus) listView.findViewWithTag(draft.getId());
        if (null == headerView) {
            // The header is inflated with a null parent because addHeaderView takes a detached
            // view.
            headerView = (ItemViewMediaSentStatus) LayoutInflater.from(getContext()).inflate(R.layout.item_view_media_send_status, null);
            listView.addHeaderView(headerView);
        }
        headerView.bindDraft(draft);

        // A succeeded draft is bound before removal, so its final state shows during the 200 ms
        // delay before the collapse.
        if (draft.getStatus() == MediaGroupDraft.STATUS_SUCCESS) {
            animateRemoveDraft(draft);
        } else if (draft.getStatus() == MediaGroupDraft.STATUS_FAILED) {
            headerView.setOnClickListener(new DraftItemClickListener(this, draft));
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; events posted after this no longer reach the
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows on resume so that changes made while the fragment was paused appear.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    public void onEventMainThread(ConnectionEvent event) {
        // Only SEND_CONNECTION_CONNECTED hides the warning; any other key shows it.
        if ("SEND_CONNECTION_CONNECTED".equals(event.getKey())) {
            setNetworkStatusVisible(true);
        } else {
            setNetworkStatusVisible(false);
        }
    }

    /**
     * Passing true hides the warning view (GONE) and passing false shows it; callers pass true
     * when the network is available or connected.
     */
    private void setNetworkStatusVisible(boolean status) {
        if (status) {
            viewNetworkStatus.setVisibility(View.GONE);
        } else {
            viewNetworkStatus.setVisibility(View.VISIBLE);
        }
    }

    public void showDraftOptions(final MediaGroupDraft draft) {
        ListDialogBuilder dialog = new ListDialogBuilder(getContext());
        // The options listener receives the dialog so it can dismiss it after acting on a choice.
        dialog.setOnItemClickListener(new DraftOptionClickListener(this, draft, dialog));
        dialog.setItemsRes(R.array.media_draft_click_options);
        dialog.show();
    }

    final void animateRemoveDraft(MediaGroupDraft draft) {
        // A header tagged with the draft's id must already exist, or this throws. The 200 ms post
        // runs CollapseDraftRunnable, which collapses the header and then removes it.
        final ItemViewMediaSentStatus headerViewMediaSentStatus = (ItemViewMediaSentStatus) listView.findViewWithTag(draft.getId());
        headerViewMediaSentStatus.postDelayed(new CollapseDraftRunnable(this, draft), 200);
    }
}
