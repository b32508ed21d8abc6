/*
 * Shows a list of users loaded by a FollowListTask. onCreate binds the AutoLoadListView, then
 * initViews creates the task with this activity as its LoadCallback, attaches a BlackUserAdapter,
 * starts the load and shows the loading indicator. The result arrives in onLoadSuccess, which
 * replaces the adapter's contents, or in onLoadError, which shows the error. Both hide the
 * indicator. showUnblockDialog asks for confirmation for one user and row.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.User;
import com.i.core.loader.LoadCallback;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadType;
import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.ToolbarActivity;
import com.pelrotia.bibi.conversation.sync.FollowListTask;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.view.listview.AutoLoadListView;

import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

public class ActivitySettingBlackUsers extends ToolbarActivity implements LoadCallback<List<User>> {

    @Bind(R.id.activity_setting_listView)
    AutoLoadListView listView;

    BaseListAdapter<User> adapter;

    FollowListTask blockService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_blocked_user);
        ButterKnife.bind(this);
        initViews();
        loadUsers();
    }

    private void initViews() {
        // The null checks let initViews run again without replacing an existing task or adapter.
        if (blockService == null) {
            blockService = new FollowListTask(this, this);
        }
        if (adapter == null) {
            adapter = new BlackUserAdapter(this, this);
        }
        listView.setAdapter(adapter);
        listView.setDisableFooterLoading();
        listView.setFooterListener(new BlackUserFooterListener(this));
        // The footer starts from a count of zero; onLoadSuccess later updates it with the real
        // count.
        listView.changeFooterView(0);
        blockService.startLoad();
        ToastManager.getInstance().showLoading(this);
    }

    private void loadUsers() {
    }

    /**
     * The OK listener receives the user id, the row position and the dialog. The cancel listener
     * receives only the dialog.
     */
    final void showUnblockDialog(String userId, int position) {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle(R.string.setting_cancelblack_title);
        dialog.setPositiveButton(R.string.dialog_ok, new UnblockClickListener(this, userId, position, dialog));
        dialog.setNegativeButton(R.string.dialog_cancel, new BlackUsersDismissListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onLoadSuccess(AsyncLoader loader, List<User> list, LoadType loadType) {
        ToastManager.getInstance().hideLoading();
        // Clears any earlier result first, so the list shows only the latest load. The null check
        // skips clearing when the adapter has no list yet.
        if (adapter.getItems() != null) {
            adapter.getItems().clear();
        }
        adapter.addItems(list);
        adapter.notifyDataSetChanged();
        // Passes the loaded user count to the footer, for example 5 after loading five users.
        listView.changeFooterView(list.size());
    }

    @Override
    public void onLoadError(AsyncLoader loader, Exception e, LoadType loadType) {
        ToastManager.getInstance().hideLoading();
        ToastManager.getInstance().showError(e);
    }

    @Override
    public int getNavigationBarColor() {
        return getResources().getColor(R.color.navigation_bar_bg_setting_reset);
    }
    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.status_bar_bg_setting);
    }
    @Override
    public int getToolbarColor() {
        return getResources().getColor(R.color.setting_toolbar_bg);
    }
    public int getNavigationColor() {
        return getResources().getColor(R.color.setting_toolbar_bg);
    }
}
