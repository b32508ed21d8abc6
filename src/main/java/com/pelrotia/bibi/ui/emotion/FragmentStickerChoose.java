/*
 * Shows stickers from StickerLoader in a four-column grid; item taps go to
 * StickerItemClickListener. The close button or a tap on the root view removes the fragment. From
 * loadData until onDestroyView it listens on EventBus and reloads on EVENT_UPDATE.
 */
package com.pelrotia.bibi.ui.emotion;

import android.support.v4.app.FragmentTransaction;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

import com.i.api.model.Emotion;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.i.core.loader.LoadType;
import com.i.core.ui.BaseListAdapter;
import com.media.core.utils.DensityUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseFragment;
import com.pelrotia.bibi.conversation.sync.StickerLoader;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.ui.media.ActivityImagePreview;

import java.util.List;

/**
 * 贴纸选择Fragment
 */
public class FragmentStickerChoose extends BaseFragment implements LoadCallback<List<Emotion>> {

    @Bind(R.id.gridview) GridView gridView;
    BaseListAdapter<Emotion> adapter;
    StickerLoader loader;
    public String tag;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_sticker;
    }

    @Override
    public void initView() {
        // The loader and adapter are created once and reused if the view is rebuilt.
        if (loader == null) {
            loader = new StickerLoader(this, getActivity());
        }

        if (adapter == null) {
            adapter = new StickerChooseAdapter(this, getContext());
        }

        int screenWidth = DensityUtils.getScreenWidth(getContext());

        // Each column is a quarter of the screen width, for example 270 px on a 1080 px screen.
        gridView.setColumnWidth(screenWidth / 4);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new StickerItemClickListener(this));
    }

    @OnClick(R.id.btn_close)
    public void btnClose() {
        hideFragment();
    }
    @OnClick(R.id.root_view)
    public void rootClick() {
        hideFragment();
    }

    @Override
    public void loadData() {
        loader.load();
        // Registering here rather than in initView means loadData may run only once per view,
        // because a second register before the unregister in onDestroyView would throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onLoadSuccess(AsyncLoader loader, List<Emotion> data, LoadType loadType) {
        adapter.getData().clear();
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError(AsyncLoader loader, Exception exception, LoadType loadType) {
        ToastManager.getInstance().dismiss();
        ToastManager.getInstance().showError(exception);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    public void hideFragment() {
        // When hosted by ActivityImagePreview, that activity restores its bars before the fragment
        // is removed.
        if (getActivity() instanceof ActivityImagePreview) {
            ((ActivityImagePreview) getActivity()).restoreBars();
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.remove(this);
        transaction.commit();
    }

    /**
     * The reloaded stickers replace the adapter data in onLoadSuccess.
     */
    public void onEvent(EventMessage message) {
        if ("EVENT_UPDATE".equals(message.name)) {
            loader.load();
        }
    }
}
