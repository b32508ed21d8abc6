/*
 * Shows a three-column grid of avatars that the current user picks from, with pull-to-refresh.
 * AvatarPresenter loads the data and reports back through onDataLoaded or onLoadFailed. A
 * successful load refills avatarList and the adapter's items, adds the models to AvatarCache, and
 * marks the entry that matches avatarId as selectedPosition. avatarId starts as a
 * preference-backed field and is replaced by the current user's avatar ID when that ID is
 * non-empty. The click, refresh and menu listeners are each given the activity itself.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.AvatarModel;
import com.i.api.model.User;
import com.i.core.loader.DataLoadListener;
import com.i.core.loader.LoadRequest;
import com.i.core.loader.LoadType;
import com.i.core.ui.ListAdapter;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.presenter.setting.AvatarPresenter;
import com.pelrotia.bibi.base.BaseActivity2;
import com.pelrotia.bibi.base.annotation.PrefKey;
import com.pelrotia.bibi.system.AppContext;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.AvatarCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择我的头像页面
 */
public class ActivityChangeAvatar extends BaseActivity2 implements DataLoadListener<List<AvatarModel>> {

    @PrefKey("KEY_AVATAR_AID") private String avatarId;
    User currentUser;

    @Bind(R.id.gridView_avatar) GridView mGridView;
    @Bind(R.id.swipe_layout_avatar) SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stays -1 when no loaded avatar matches avatarId. It is never reset, so a later load with no
     * match keeps the old index.
     */
    int selectedPosition = -1;
    AvatarPresenter presenter;
    ListAdapter<AvatarModel> adapter;
    List<AvatarModel> avatarList = new ArrayList<>();

    @Override
    public int getToolbarColor() {
        return getResources().getColor(R.color.translucent);
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.colorPrimaryDark);
    }

    @Override
    public int getBackgroundColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    public int getTextColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupMenu();
    }

    private void setupMenu(){
        titleBar.setMenuClick(new AvatarMenuClickListener(this));
        titleBar.setMenuText(R.string.live_call_tips_desc);
        titleBar.setMenuTextColor(R.color.black);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar);
        ButterKnife.bind(this);
        currentUser = AppContext.getCurrentUser(this);
        // When the user has no avatar ID, the preference value is kept.
        if (!TextUtils.isEmpty(currentUser.getAvatarId())) {
            avatarId = currentUser.getAvatarId();
        }
        // The activity is passed twice. Load results come back through this class's
        // DataLoadListener methods.
        presenter = new AvatarPresenter(this, this);
        adapter = new AvatarListAdapter(this, this);
        // Spacing is in pixels. Each cell makes itself square at one third of the screen width, in
        // ItemeViewChangeAvatar.
        mGridView.setNumColumns(3);
        mGridView.setHorizontalSpacing(4);
        mGridView.setVerticalSpacing(4);
        mGridView.setOnItemClickListener(new AvatarItemClickListener(this));
        // The adapter gets avatarList while it is still empty, so the grid stays blank until the
        // first successful load.
        adapter.setData(avatarList);
        mGridView.setAdapter(adapter);
    }

    @Override
    public void loadAvatars() {
        super.loadAvatars();
        // The spinner is turned off again in both onDataLoaded and onLoadFailed.
        swipeRefreshLayout.setRefreshing(true);
        presenter.loadData();
        // The refresh listener is attached only after the first load has been started.
        swipeRefreshLayout.setOnRefreshListener(new AvatarRefreshListener(this));
    }

    //读取头像列表
    @Override
    public void onDataLoaded(LoadRequest request, List<AvatarModel> data, LoadType loadType) {
        ToastManager.getInstance().dismissLoading();
        swipeRefreshLayout.setRefreshing(false);
        // Cache results and new results are handled the same way when they have data. Only an
        // empty new result differs.
        if (LoadType.LOAD_CACHE == loadType) {
            //will put cache for data which avatarCache doesn't contain
            if (data != null && data.size() > 0) {
                avatarList.clear();
                avatarList.addAll(data);
                // A model is put into AvatarCache when its ID is missing or maps to null. An
                // existing non-null entry is never overwritten.
                for (AvatarModel cacheData : avatarList) {
                    if (AvatarCache.getInstance().contains(cacheData.getId())) {
                        if (AvatarCache.getInstance().getAvatar(cacheData.getId()) == null) {
                            AvatarCache.getInstance().put(cacheData);
                        }
                    } else {
                        AvatarCache.getInstance().put(cacheData);
                    }
                }
                adapter.getItems().clear();
                adapter.getItems().addAll(data);
                // The last matching index wins. For example, IDs a, b, c with avatarId "b" give
                // selectedPosition 1.
                for(int i = 0;i<avatarList.size();i++){
                    if(!TextUtils.isEmpty(avatarList.get(i).getId())){
                        if(avatarList.get(i).getId().equals(avatarId)){
                            selectedPosition = i;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else if (LoadType.LOAD_NEW == loadType) {
            if (data != null && data.size() > 0) {
                avatarList.clear();
                avatarList.addAll(data);
                for (AvatarModel cacheData : avatarList) {
                    if (AvatarCache.getInstance().contains(cacheData.getId())) {
                        if (AvatarCache.getInstance().getAvatar(cacheData.getId()) == null) {
                            AvatarCache.getInstance().put(cacheData);
                        }
                    } else {
                        AvatarCache.getInstance().put(cacheData);
                    }
                }
                adapter.getItems().clear();
                adapter.getItems().addAll(data);
                for(int i = 0;i<avatarList.size();i++){
                    if(!TextUtils.isEmpty(avatarList.get(i).getId())){
                        if(avatarList.get(i).getId().equals(avatarId)){
                            selectedPosition = i;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }else {
                ToastManager.getInstance().showToast(getResources().getString(R.string.setting_cell_pic_wactch_count));
                finish();
            }
        }
    }

    @Override
    public void onLoadFailed(LoadRequest request, Exception e, LoadType loadType) {
        // The spinner is stopped, but the list and the selection keep whatever the last successful
        // load set.
        swipeRefreshLayout.setRefreshing(false);
        ToastManager.getInstance().showError(e);
    }
}
