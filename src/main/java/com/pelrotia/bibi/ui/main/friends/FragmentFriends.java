/*
 * Shows the friend list as FriendGroup sections and keeps it in step with cache loads and EventBus
 * events. initView builds the adapter, the badge header and the footer. initData starts the
 * FriendListTask and registers for events. The task reports back through onLoadSuccess or
 * onLoadError, which refresh the rows and the footer. User action events remove a user from the
 * list in memory, while add, refresh and remark-name events and every resume reload from the
 * cache. initData and onResume call presenter without a null check, so initView must already have
 * run.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.LayoutInflater;

import butterknife.Bind;

import com.i.api.model.User;
import com.i.core.loader.LoadCallback;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadType;
import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseFragment;
import com.pelrotia.bibi.base.c.FriendEvent;
import com.pelrotia.bibi.base.c.UserActionEvent;
import com.pelrotia.bibi.conversation.sync.FriendListTask;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.UnreadBadgeManager;
import com.pelrotia.bibi.view.listview.AutoLoadListView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FragmentFriends extends BaseFragment implements LoadCallback<List<FriendGroup>> {
    @Bind(R.id.lv_friends)
    AutoLoadListView listView;
    /**
     * Both adapter and presenter are created only when null, so when the view is rebuilt the
     * loaded groups are reused.
     */
    BaseListAdapter<FriendGroup> adapter;
    FriendListTask presenter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_friends_list;
    }

    @Override
    public void initView() {
        if (presenter == null) {
            presenter = new FriendListTask(this, getContext());
        }

        if (adapter == null)
            adapter = new FriendGroupAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setDisableFooterLoading();
        // The header is handed to UnreadBadgeManager so that badge counts are drawn there, and
        // updateBadges(false) pushes the current counts at once.
        ItemViewFriendsHeader header = (ItemViewFriendsHeader) LayoutInflater.from(getContext()).inflate(R.layout.item_view_friends_header,null,false);
        listView.addHeaderView(header);
        UnreadBadgeManager.getInstance().setFriendsHeaderView(header);
        UnreadBadgeManager.getInstance().updateBadges(false);
        listView.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.empty_listview_foot, null));
        listView.setFooterListener(new FriendsFooterListener(this));
        // The footer starts with a count of 0 until a load reports the adapter's real item count.
        listView.changeFooterView(0);
    }



    @Override
    public void initData() {
        presenter.startLoad();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onLoadSuccess(AsyncLoader loader, List<FriendGroup> result, LoadType loadType) {
        ToastManager.getInstance().dismissLoading();
        adapter.setData(result);
        adapter.notifyDataSetChanged();
        // The null check covers a load that finishes after the binder's unbind has cleared
        // listView; the adapter data is still updated in that case.
        if (listView != null) {
            listView.changeFooterView(adapter.getCount());
        }
    }

    @Override
    public void onLoadError(AsyncLoader loader, Exception e, LoadType loadType) {
        ToastManager.getInstance().dismissLoading();
        ToastManager.getInstance().showError(e);
        if (listView != null) {
            listView.changeFooterView(adapter.getCount());
        }
    }

    public void onEventMainThread(UserActionEvent event) {
        // Delete, report and shield events only remove the user from memory; no reload is made.
        if ("EVENT_DELETE".equals(event.type) || "EVENT_REPOART".equals(event.type) || "EVENT_SHIELD".equals(event.type)) {
            List<FriendGroup> friendGroups = adapter.getData();
            int i, ii;
            // drop the user from its group, or the whole group when it was the only member
            for (i = friendGroups.size(); i > 0; i--) {
                List<User> users = friendGroups.get(i - 1).getUsers();
                for (ii = users.size(); ii > 0; ii--) {
                    User model = users.get(ii - 1);
                    if (event.targetId.equals(model.getId())) {
                        if (users.size() == 1) {
                            friendGroups.remove(i - 1);
                            adapter.notifyDataSetChanged();
                            return;
                        } else {
                            users.remove(ii - 1);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        } else if ("EVENT_REMARKNAME".equals(event.type)) {
            // A remark-name change reloads from the cache instead of editing the row in place.
            presenter.loadCacheAsync();
        }
    }

    public void onEventMainThread(FriendEvent msg) {
        // For this event the userId field carries the event kind. Both handled kinds reload the
        // cache, and any other value is ignored.
        if ("EVENT_ADD_FRIEND".equals(msg.userId)) {
            if (presenter != null) {
                presenter.loadCacheAsync();
            }
        } else if ("EVENT_REFLESH_LOCALFRIEND".equals(msg.userId)) {
            if (presenter != null) {
                presenter.loadCacheAsync();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData, so the bus stops calling the handlers once the
        // fragment is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cache on every resume, so changes made on other screens appear when the user
        // comes back.
        presenter.loadCacheAsync();
    }
}
