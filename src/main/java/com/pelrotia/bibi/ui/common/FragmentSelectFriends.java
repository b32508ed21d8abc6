/*
 * Fragment that shows a checkable list of friends and groups, loaded by a FriendListLoader into a
 * SelectUserAdapter on an AutoLoadListView. setupList builds the loader and adapter only once and
 * copies the public option fields into the loader, so those fields must be set before it first
 * runs. onRefresh starts a cache load, and onLoadSuccess replaces the adapter items with the
 * result. FriendItemClickListener changes check states and keeps selectedCount current. The
 * getters read checked items straight from the adapter and join ids or names with commas, skipping
 * duplicates.
 */
package com.pelrotia.bibi.ui.common;

import butterknife.Bind;

import com.i.api.model.SelectInfoInterface;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.i.core.loader.LoadType;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseFragment;
import com.pelrotia.bibi.conversation.sync.FriendListLoader;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.ui.media.SelectUserAdapter;
import com.pelrotia.bibi.view.listview.AutoLoadListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：通用的好友/群组选择界面
 */
public class FragmentSelectFriends extends BaseFragment implements LoadCallback<List<SelectInfoInterface>> {

    FriendListLoader friendLoader;
    SelectUserAdapter adapter;
    @Bind(R.id.list) AutoLoadListView listView;

    /**
     * setupList passes this to the loader as its excludedIds.
     */
    public String searchKeyword;
    public String extraParam;
    public String selectedFriendIds;
    public String selectedGroupIds;
    public String selectedNames;
    public String selectedDisplayNames;
    /**
     * FriendItemClickListener enforces this by undoing any toggle that pushes selectedCount above
     * it.
     */
    public int maxSelectCount = -1;//至多可选人数; -1为不限制

    //是否是单选模式
    public boolean singleChoice = false;
    /**
     * setupList passes this to the loader's setUseAllFriends.
     */
    public boolean showCheckbox = true;
    public boolean showOnline = false;
    /**
     * setupList uses this as the loader's showRecentGroups flag.
     */
    public boolean showHeader = false;
    /**
     * setupList uses this for both the loader's showChatGroups and showRecent flags.
     */
    public boolean enableSearch = false;

    public int selectedCount = 0; //当前选中人数

    /**
     * Optional. It is told after each multi-choice toggle, before the max-count check may undo
     * that toggle.
     */
    SelectionChangeListener selectionListener;

    public void setSelectionListener(SelectionChangeListener listener) {
        this.selectionListener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.widget_common_list;
    }

    @Override
    public void setupList() {
        // The loader is created only on the first call, so option fields changed afterwards do not
        // reach it.
        if (friendLoader == null) {
            friendLoader = new FriendListLoader(this, getContext());
            friendLoader.setUseAllFriends(showCheckbox);
            friendLoader.excludedIds = searchKeyword;
            friendLoader.showChatGroups = enableSearch;
            friendLoader.showRecent = enableSearch;
            friendLoader.showRecentGroups = showHeader;
        }
        if (adapter == null) {
            adapter = new SelectUserAdapter(getContext());
        }
        //单选模式，无选择框。
        adapter.setCheckable(!singleChoice);
        listView.setAdapter(adapter);
        listView.setDisableFooterLoading();
        listView.setOnItemClickListener(new FriendItemClickListener(this));
        listView.setFooterListener(new FriendFooterListener(this));
        // The footer starts in its count-0 state until a load result supplies the real item count.
        listView.changeFooterView(0);
    }


    /**
     * 更新选中状态
     *
     * @param item 选中的条目
     */
    void updateSelection(SelectInfoInterface item) {
        // Copies the given item's check state onto every adapter entry that has the same id and
        // the same type, so repeated entries for one person or group keep a single state.
        for (SelectInfoInterface info : adapter.getItems()) {
            // Both id and type must match, so a user and a group that share an id stay separate.
            if (item.getSelectInfoId().equals(info.getSelectInfoId()) && item.getType()==info.getType()) {
                info.setIsChecked(item.getIsChecked());
            }
        }
    }

    @Override
    public void onRefresh() {
        // The loading indicator shown here is hidden again in onLoadSuccess, in onLoadError, or in
        // onStop.
        ToastManager.getInstance().showLoading(getContext());
        friendLoader.runCacheLoad();
    }

    @Override
    public void onLoadSuccess(AsyncLoader loader, List<SelectInfoInterface> result, LoadType loadType) {

        // The old items are cleared before the new result is set, so none of them carry over into
        // the new list.
        if (adapter.getItems() != null) adapter.getItems().clear();
        adapter.setItems(result);
        adapter.notifyDataSetChanged();
        ToastManager.getInstance().hideLoading();
        // listView may be null if a load finishes after the view binder's unbind has cleared it.
        if (listView != null) {
            listView.changeFooterView(adapter.getCount());
        }
    }

    @Override
    public void onLoadError(AsyncLoader loader, Exception exception, LoadType loadType) {
        ToastManager.getInstance().hideLoading();
        ToastManager.getInstance().showError(exception);
        if (listView != null) {
            listView.changeFooterView(adapter.getCount());
        }
    }

    /**
     * Returns the unique ids of all checked items of any type; its size is what selectedCount
     * stores. Example: if user "a", group "a" and user "b" are checked, the result is [a, b] and
     * the size is 2.
     */
    public List<String> getCheckedIds() {
        List<String> ids = new ArrayList<String>();
        for (SelectInfoInterface info : adapter.getItems()) {
            if (info.getIsChecked() && !ids.contains(info.getSelectInfoId())) ids.add(info.getSelectInfoId());
        }
        return ids;
    }

    /**
     * 获得选中的用户Ids串(",")
     */
    public String getSelectedFriendIds() {
        // Only checked TYPE_USER items count, and added makes each id appear once. Example:
        // checked users 7, 9 and 7 give "7,9,", and the trailing comma is then trimmed to give
        // "7,9".
        StringBuilder fids = new StringBuilder();
        List<String> added = new ArrayList<String>();
        for (SelectInfoInterface info : adapter.getItems()) {
            if (info.getIsChecked() && info.getType()==SelectInfoInterface.TYPE_USER && !added.contains(info.getSelectInfoId())) {
                added.add(info.getSelectInfoId());
                fids.append(info.getSelectInfoId()).append(",");
            }
        }
        // The trailing comma is removed only when something was appended. With nothing selected
        // the builder is empty and "" is returned.
        if (fids.length() > 1)
            fids.replace(fids.length() - 1, fids.length(), "");
        return fids.toString();
    }

    /**
     * 获得选中的群id串
     */
    public String getSelectedGroupIds() {
        // Works the same way as getSelectedFriendIds but keeps only TYPE_GROUP items; for example,
        // checked groups 3 and 5 give "3,5".
        StringBuilder gids = new StringBuilder();
        List<String> added = new ArrayList<String>();
        for (SelectInfoInterface info : adapter.getItems()) {
            if (info.getIsChecked() && info.getType()==SelectInfoInterface.TYPE_GROUP && !added.contains(info.getSelectInfoId())) {
                added.add(info.getSelectInfoId());
                gids.append(info.getSelectInfoId()).append(",");
            }
        }
        if (gids.length() > 1)
            gids.replace(gids.length() - 1, gids.length(), "");

        return gids.toString();
    }

    /**
     * 获得选中的用户昵称串(",")
     */
    public String getSelectedDisplayNames() {
        // Removes duplicates by display string rather than by id, and includes users and groups
        // alike. Two checked entries with the same display name therefore appear only once.
        StringBuilder names = new StringBuilder();
        List<String> added = new ArrayList<String>();
        for (SelectInfoInterface info : adapter.getItems()) {
            if (info.getIsChecked() && !added.contains(info.getDisplayStr())) {
                added.add(info.getDisplayStr());
                names.append(info.getDisplayStr()).append(",");
            }
        }
        if (names.length() > 1) {
            names.replace(names.length() - 1, names.length(), "");
        }
        return names.toString();
    }

    /**
     * Returns the stored count, which FriendItemClickListener refreshes after each click; the
     * count is not recomputed here.
     */
    public int getSelectedCount() {
        return selectedCount;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides any loading indicator left by onRefresh if the fragment stops before the load has
        // finished.
        ToastManager.getInstance().hideLoading();
    }

}
