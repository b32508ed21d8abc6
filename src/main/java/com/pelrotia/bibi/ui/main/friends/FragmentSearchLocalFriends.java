/*
 * Searches the user's local friends while they type into an EditText owned by the host activity.
 * initView creates a ContactSearchLoader, runs its cache load, shows the keyboard and attaches a
 * SearchTextWatcher to the box. refreshSearchResults passes the typed text to the loader, and
 * onLoadSuccess redraws the flow layout with one ItemViewUser per match. A hint row, shown by
 * searchById and hidden by hideSearchHint, sends a SearchUserProfileRequest when tapped.
 * setSearchEdit must be called before the view is created.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.api.a.relation.SearchUserProfileRequest;
import com.i.api.model.User;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.i.core.loader.LoadType;
import com.i.core.model.RangeItem;
import com.i.core.ui.flow.FlowLayout;
import com.media.core.utils.KeyboardUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseFragment;
import com.pelrotia.bibi.conversation.sync.ContactSearchLoader;
import com.pelrotia.bibi.system.ToastManager;

import java.util.List;

public class FragmentSearchLocalFriends extends BaseFragment implements LoadCallback<List<RangeItem>> {
    @Bind(R.id.folowlayout)
    FlowLayout flowLayout;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.line)
    View line;
    ContactSearchLoader presenter;
    EditText searchEdit;
    SearchUserProfileRequest searchRequest;
    private SearchTextWatcher searchTextWatcher;

    @OnClick({R.id.text})
    public void textClick() {
        // The request uses the trimmed text from the box, not the id passed to searchById. Its
        // result goes to SearchUserCallback, and the field keeps only the latest request.
        this.searchRequest = new SearchUserProfileRequest(this.searchEdit.getText().toString().trim());
        this.searchRequest.execute(getContext(), new SearchUserCallback(this));
    }

    public void setSearchEdit(EditText editText) {
        this.searchEdit = editText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_local_friend;
    }

    @Override
    public void initView() {
        if (this.presenter == null) {
            this.presenter = new ContactSearchLoader(this, getContext());
        }
        // The cache load starts before any keyword is set. The loading spinner stays up until
        // onLoadSuccess or onLoadError dismisses it.
        this.presenter.runCacheLoad();
        ToastManager.getInstance().showLoading(getContext());
        initSearchBox();
    }

    @Override
    public void initData() {
    }

    private void initSearchBox() {
        KeyboardUtils.showKeyboard(getActivity(), this.searchEdit);
        // The watcher is kept in a field so that onDestroyView can detach it from the activity's
        // box.
        this.searchTextWatcher = new SearchTextWatcher(this);
        this.searchEdit.addTextChangedListener(this.searchTextWatcher);
    }

    void searchById(String id) {
        // The hint and its divider line are always shown together, and hideSearchHint hides them
        // together.
        this.text.setText("添加流星号 " + id);
        this.text.setVisibility(View.VISIBLE);
        this.line.setVisibility(View.VISIBLE);
    }

    final void hideSearchHint() {
        this.text.setVisibility(View.GONE);
        this.line.setVisibility(View.GONE);
    }

    public void refreshSearchResults() {
        // Blank input clears the results without a load. For example, "  " trims to empty, so the
        // views are removed and no spinner appears. Non-blank text is passed to the loader
        // untrimmed, so " ab " keeps its spaces.
        if (TextUtils.isEmpty(this.searchEdit.getText().toString().trim())) {
            this.flowLayout.removeAllViews();
            return;
        }
        this.presenter.setKeyword(this.searchEdit.getText().toString());
        this.presenter.startLoad();
        ToastManager.getInstance().showLoading(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The box belongs to the activity and can outlive this view, so the watcher is removed and
        // stops calling into a fragment whose views are unbound.
        if (this.searchEdit != null && this.searchTextWatcher != null) {
            this.searchEdit.removeTextChangedListener(this.searchTextWatcher);
            this.searchTextWatcher = null;
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadSuccess(AsyncLoader loader, List<RangeItem> items, LoadType loadType) {
        ToastManager.getInstance().dismissLoading();
        // A null list, or a view already unbound, leaves the results unchanged, but the spinner is
        // still dismissed.
        if (items != null && this.flowLayout != null) {
            if (this.flowLayout.getChildCount() > 0) {
                this.flowLayout.removeAllViews();
            }
            for (RangeItem item : items) {
                // Each RangeItem's range interface is cast to User, so an item of any other type
                // throws ClassCastException.
                User rangeInterface = (User) item.getRangeInterface();
                ItemViewUser itemViewUser = (ItemViewUser) LayoutInflater.from(getContext()).inflate(R.layout.item_view_user, null);
                this.flowLayout.addView(itemViewUser);
                // Each match gets a ChatClickListener for its own User.
                itemViewUser.setOnClickListener(new ChatClickListener(this, rangeInterface));
                itemViewUser.bindUser(rangeInterface);
            }
        }
    }

    @Override
    public void onLoadError(AsyncLoader loader, Exception ex, LoadType loadType) {
        ToastManager.getInstance().dismissLoading();
        ToastManager.getInstance().showError(ex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has built the view, so the fields are ready before
        // initView runs.
        ButterKnife.bind(this, view);
        return view;
    }
}
