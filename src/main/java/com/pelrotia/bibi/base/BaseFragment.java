package com.pelrotia.bibi.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. Inflates getLayoutId() and binds ButterKnife in onViewCreated (so
 * subclasses that inflate their own layout are bound too), then runs the view hooks on every new
 * view. Chat fragments (getDefaultType() 0) get initChat, and onResumeChat on each resume. The
 * one-time hooks (events, onPrepared) run with the first view; the data hooks run once, when the
 * prepared fragment is first visible to the user.
 */
public abstract class BaseFragment extends Fragment {

    public static final int TYPE_CHAT = 0;

    protected boolean isPrepared;
    private boolean loaded;

    public int getLayoutId() {
        return 0;
    }

    public int getDefaultType() {
        return -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (getDefaultType() == TYPE_CHAT) {
            initChat();
        } else {
            initView();
            initViews();
            initPaint();
            setupList();
        }
        if (!isPrepared) {
            isPrepared = true;
            registerEvents();
            registerEventBus();
            onPrepared();
        }
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isPrepared) {
            onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDefaultType() == TYPE_CHAT) {
            onResumeChat();
        }
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initPaint() {
    }

    public void setupList() {
    }

    public void initChat() {
    }

    public void onResumeChat() {
    }

    public void registerEvents() {
    }

    public void registerEventBus() {
    }

    public void onPrepared() {
    }

    /**
     * Called each time the prepared fragment is shown to the user.
     */
    public void onVisible() {
        lazyLoad();
    }

    /**
     * Runs the data hooks the first time only.
     */
    public void lazyLoad() {
        if (loaded || !isPrepared) {
            return;
        }
        loaded = true;
        initData();
        scheduleLoad();
        loadData();
        onRefresh();
    }

    public void initData() {
    }

    public void scheduleLoad() {
    }

    public void loadData() {
    }

    public void onRefresh() {
    }
}
