/*
 * Lists conversations as friend notices. ConversationLoader reads them from cache with this
 * fragment as its callback, and each successful load replaces the adapter's items. EventBus events
 * keep the list current: a Conversation event starts a new cache load, while an update-all event
 * only redraws the rows.
 */
package com.pelrotia.bibi.ui.addfriend;

import butterknife.Bind;

import com.i.api.model.MediaGroupDraft;
import com.i.core.loader.LoadCallback;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadType;
import com.i.core.ui.BaseListAdapter;
import com.talvetra.model.Conversation;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseFragment;
import com.pelrotia.bibi.base.c.PairUpdateAllEvent;
import com.pelrotia.bibi.conversation.sync.ConversationLoader;
import com.pelrotia.bibi.view.listview.AutoLoadListView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FragmentAddFriendNotice extends BaseFragment implements LoadCallback<List<Conversation>> {

    @Bind(R.id.list_view)
    AutoLoadListView listView;

    BaseListAdapter<Conversation> adapter;

    private ConversationLoader presenter;

    private List<MediaGroupDraft> drafts;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    public void initView() {
        // The loader and the adapter are created only once and reused when the view is built
        // again; a new list view just gets the existing adapter.
        if (presenter == null) {
            presenter = new ConversationLoader(this);
        }
        if (adapter == null) {
            adapter = new FriendNoticeAdapter(this, getContext());
        }

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new NoticeItemClickListener(this));
    }

    /**
     * Relies on initView having created presenter. Registering with EventBus here is paired with
     * unregistering in onDestroy.
     */
    @Override
    public void scheduleLoad() {
        EventBus.getDefault().register(this);
        // 加载数据
        presenter.loadCacheAsync();
    }

    @Override
    public void onLoadSuccess(AsyncLoader loader, List<Conversation> data, LoadType type) {
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Load errors are ignored, so the list keeps its previous items.
     */
    @Override
    public void onLoadError(AsyncLoader loader, Exception e, LoadType loadType) {

    }

    public void onEventMainThread(Conversation conversation) {
        //有用户回话更新，刷新列表
        presenter.loadCacheAsync();
    }

    public void onEventMainThread(PairUpdateAllEvent event) {
        // Only the EVENT_UPDATE_ALL key redraws the rows, and the data is not reloaded.
        if ("EVENT_UPDATE_ALL".equals(event.key)) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws the rows each time the screen resumes, including when FragmentAddFriends
        // forwards its own onResume here. The null check covers the time before initView creates
        // the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
