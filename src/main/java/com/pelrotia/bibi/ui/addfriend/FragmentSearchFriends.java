/*
 * Searches users by a typed keyword and lists the results. The keyboard action reaches
 * performSearch through SearchEditorActionListener. performSearch rejects blank input, hands the
 * keyword to SearchUsersTask and shows a progress dialog. The task answers through onLoadSuccess,
 * which replaces the adapter's rows, or through onLoadError, which shows the error, and both
 * dismiss the progress.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.text.TextUtils;

import butterknife.Bind;

import com.i.api.model.User;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.i.core.loader.LoadType;
import com.i.core.ui.BaseListAdapter;
import com.media.core.utils.KeyboardUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseFragment;
import com.pelrotia.bibi.conversation.sync.SearchUsersTask;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.view.ClearEditText;
import com.pelrotia.bibi.view.listview.AutoLoadListView;

import java.util.List;

public class FragmentSearchFriends extends BaseFragment implements LoadCallback<List<User>> {

    @Bind(R.id.listview)
    AutoLoadListView listView;
    @Bind(R.id.clear_edit)
    ClearEditText clearEditText;
    BaseListAdapter<User> resultAdapter;
    SearchUsersTask searchLoader;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_friends;
    }

    @Override
    public void initView() {
        // The loader and the adapter are built once and kept if the view is set up again.
        if (searchLoader == null) {
            searchLoader = new SearchUsersTask(this, getContext());
        }
        if (resultAdapter == null) {
            resultAdapter = new SearchFriendAdapter(this, getContext());
        }
        listView.setAdapter(resultAdapter);
        listView.setDisableFooterLoading();

        listView.setOnItemClickListener(new SearchResultClickListener(this));

        setupSearchBox();
    }

    private void setupSearchBox() {
        // The keyboard opens on the search box as soon as the view is set up.
        KeyboardUtils.showKeyboard(getActivity(), clearEditText);
        clearEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    public void performSearch() {
        // The blank check trims the text, but the keyword set next is the untrimmed text, so
        // surrounding spaces reach the loader.
        if (TextUtils.isEmpty(clearEditText.getText().toString().trim())) {
            ToastManager.getInstance().showToast(R.string.text_not_null);
            return;
        }
        searchLoader.setKeyword(clearEditText.getText().toString());
        searchLoader.startLoad();
        ToastManager.getInstance().showProgress(getContext());
    }

    /**
     * Left empty: nothing loads until the user submits a search.
     */
    @Override
    public void scheduleLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadSuccess(AsyncLoader loader, List<User> data, LoadType type) {
        ToastManager.getInstance().cancelProgress();
        // Each result set replaces the previous one instead of being appended.
        if (resultAdapter.getItems() != null) {
            resultAdapter.getItems().clear();
        }
        resultAdapter.addItems(data);
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError(AsyncLoader loader, Exception error, LoadType type) {
        ToastManager.getInstance().cancelProgress();
        ToastManager.getInstance().showError(error);
    }
}
