/*
 * Shows items from an AsyncLoader in a pull-to-refresh AutoLoadListView through a BaseListAdapter;
 * subclasses supply the loader and the adapter. onViewCreated binds views and creates the loader
 * and adapter only if absent, so a rebuilt view reuses them. onVisible registers on EventBus and
 * schedules a delayed refresh, and the loader callbacks fill the adapter and set the footer state.
 * Two EventBus events find an item by an id read through reflection: one swaps in a new copy of
 * the item, the other animates a row's removal. onDestroy unregisters and releases the loader.
 */
package com.pelrotia.bibi.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.i.core.loader.LoadType;
import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.view.listview.AutoLoadListView;
import com.pelrotia.bibi.view.listview.NoticeFootView;

import de.greenrobot.event.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Implements LoadCallback so that onLoadSuccess and onLoadError receive the loader's results
 * together with the load type.
 */
public abstract class PagedListFragment<T> extends BaseFragment implements LoadCallback<List<T>> {
    @Bind(R.id.ptr_list) SwipeRefreshLayout ptrLayout;
    @Bind(R.id.list) public        AutoLoadListView   listView;

    public int pageState = 0;

    AsyncLoader<T>   dataLoader;
    BaseListAdapter<T> adapter;

    private AbsListView.OnScrollListener scrollListener;

    private int pageCounter;
    private final Handler                handler          = new Handler();
    /**
     * Removed from handler in onDestroy so it cannot run after the fragment is destroyed.
     */
    private final Runnable               delayedTask      = new FocusListRunnable(this);
    /**
     * Built once per fragment instance and reattached to each new list in onViewCreated.
     */
    private final AdapterView.OnItemClickListener        itemClickListener       = new ItemClickListener(this);
    private final AdapterView.OnItemLongClickListener    itemLongClickListener   = new ItemLongClickListener(this);

    /**
     * Once set, onLoadSuccess disables footer loading after every load, whatever the loader
     * reports.
     */
    private boolean footerDisabled;

    public abstract BaseListAdapter<T> createAdapter();

    public abstract AsyncLoader<T> createLoader();

    public void disableFooter() {
        footerDisabled = true;
    }

    protected boolean canItemClick(ListView l, View v, int position, T item) {
        return true;
    }

    protected void onItemClicked(ListView l, View v, int position, T item) {

    }

    public AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    /**
     * Stored so that onViewCreated can apply it to a list bound later, and applied at once when a
     * list is already bound.
     */
    public void setScrollListener(AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        if (listView != null) {
            listView.setOnScrollListener(scrollListener);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void onVisible() {
        super.onVisible();
        // Registered when the fragment becomes visible, unless already registered. The
        // onEventMainThread handlers below receive events only while registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!TextUtils.isEmpty(getSearchKey()) && getIdType() != null) {
            List<T> list = null;
            if (null != list && list.size() > 0) {
                adapter.setItems(null);
                adapter.notifyDataSetChanged();
            }
        }

        // Posted through a new Handler rather than the handler field, so this post is not among
        // the callbacks onDestroy removes.
        new Handler().postDelayed(new DelayedRefreshRunnable(this), 100);
    }

    /**
     * Does nothing while no loader exists; otherwise shows the spinner before starting the load so
     * the spinner is visible during it.
     */
    public void refreshIfLoaderReady() {
        if (dataLoader != null) {
            ptrLayout.setRefreshing(true);
            dataLoader.startLoad();
        }
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // A loader kept from an earlier view is reused, so a rebuilt view does not start a fresh
        // loader.
        if (dataLoader == null) {
            dataLoader = createLoader();
        }
        ptrLayout.setColorSchemeResources(R.color.color_refresh_prox0, R.color.color_refresh_prox1, R.color.color_refresh_prox2, R.color.color_refresh_prox3);
        ptrLayout.setOnRefreshListener(new SwipeRefreshListener(this));
        // adapterCreated ends up true only when an adapter already existed from an earlier view,
        // that is, when the view is being rebuilt.
        boolean adapterCreated = false;
        if (adapter == null) {
            adapter = createAdapter();
        } else {
            adapterCreated = true;
        }

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnItemLongClickListener(itemLongClickListener);
        listView.setFooterListener(new FooterStateListenerImpl(this));
        if (scrollListener != null) {
            listView.setOnScrollListener(scrollListener);
        }

        // Only on a rebuilt view, where the adapter already holds items: the new list's footer is
        // set from that item count.
        if (adapterCreated) {
            listView.changeFooterView(adapter.getCount());
        }
    }

    public NoticeFootView createNoDataFooter() {
        NoticeFootView footView = NoticeFootView.newInstance(getActivity());
        footView.setMsgLine1Text("没有数据");
        return footView;
    }

    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        return view;
    }

    /**
     * data replaces the adapter's items as a whole and must be non-null because its size is read.
     * The footer is first set from the loader's noData flag and then forced off if footerDisabled
     * is set. LOAD_NEW then calls onDataChanged, and any other type calls onLoadMoreDone.
     */
    @Override public void onLoadSuccess(AsyncLoader loader, List<T> data, LoadType loadType) {
        ptrLayout.setRefreshing(false);
        adapter.setItems(data);
        if (loader.noData) {
            listView.setDisableFooterLoading();
        } else {
            listView.enableFooterLoading();
        }

        if (footerDisabled) {
            listView.setDisableFooterLoading();
        }
        listView.changeFooterView(data.size());
        adapter.notifyDataSetChanged();
        if (loadType == LoadType.LOAD_NEW) {
            onDataChanged();
            if (!TextUtils.isEmpty(getSearchKey())) {
            }
        } else {
            onLoadMoreDone();
        }
    }

    public void onLoadError(AsyncLoader loader, String error, LoadType loadType) {
        ptrLayout.setRefreshing(false);
        // The error notice appears only when the list is empty; with items already shown, they
        // stay and the error is not displayed.
        if (adapter.getCount() == 0) {
            listView.setNoticeFooter(error, null, null, null, null);
        }
    }

    /**
     * Delegates to the loader's startReload without the spinner, while refresh uses startLoad and
     * shows the spinner first.
     */
    public void loadMore() {
        dataLoader.startReload();
    }

    public void refresh() {
        ptrLayout.setRefreshing(true);
        dataLoader.startLoad();
    }

    protected View createMessageView(String message) {
        return buildMessageLayout(message);
    }

    protected View createRetryView() {
        return buildRetryLayout();
    }

    private View createLoadingLayout() {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        RelativeLayout layout         = (RelativeLayout) layoutInflater.inflate(R.layout.layout_loading, null);
        return layout;
    }

    private View createPlaceholderView(String message) {
        LayoutInflater    layoutInflater = getActivity().getLayoutInflater();
        RelativeLayout    layout         = ((RelativeLayout) layoutInflater.inflate(R.layout.view_place_holder, null));
        return layout;
    }

    private View buildRetryLayout() {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        RelativeLayout layout         = (RelativeLayout) layoutInflater.inflate(R.layout.view_loader_retry_view, null);
        // Height copies the list's current height so the view fills the list area; a list not yet
        // laid out reports 0.
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, listView.getHeight()));
        layout.setOnClickListener(new RefreshClickListener(this));
        return layout;
    }

    private View buildMessageLayout(String message) {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        RelativeLayout layout         = (RelativeLayout) layoutInflater.inflate(R.layout.view_place_holder_error, null);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, listView.getHeight()));
        layout.setOnClickListener(new RetryClickListener(this));
        ((TextView) layout.findViewById(R.id.text_empty_message)).setText(message);
        return layout;
    }

    /**
     * Returns null by default, so the search-key branches in onVisible and onLoadSuccess are
     * skipped unless a subclass overrides this.
     */
    public String getSearchKey() {
        return null;
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onStop() {
        super.onStop();
        // Stops the spinner and drops any sticky ViewDataHolder event, so a removal posted earlier
        // is not delivered when the fragment registers again.
        ptrLayout.setRefreshing(false);
        EventBus.getDefault().removeStickyEvent(ViewDataHolder.class);

    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(delayedTask);
        }
        EventBus.getDefault().removeStickyEvent(ViewDataHolder.class);
        EventBus.getDefault().removeStickyEvent(DataContextHolder.class);
        // Pairs with the registration in onVisible; after this, neither onEventMainThread handler
        // receives events.
        EventBus.getDefault().unregister(this);
        if (dataLoader != null) {
            dataLoader.release();
        }
    }

    /**
     * Replaces an item with a new copy whose id matches. For example, with items of ids A, empty,
     * B and an event whose item has id B, the third item becomes oldItem. Collections.replaceAll
     * then puts the event's object in its place, and the list is redrawn. The loop does not stop
     * at a match, so with duplicate ids the last match wins. If the event carries the same
     * instance, only the redraw happens.
     */
    public void onEventMainThread(DataContextHolder<T> data) {
        String targetId = getItemId(data.data);
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        T   oldItem  = null;
        int index = 0;

        for (T item : adapter.getItems()) {
            String itemId = getItemId(item);
            if (TextUtils.isEmpty(itemId)) {
                // Items with an empty id are skipped.
                index++;
                continue;
            }
            if (itemId.equals(targetId)) {
                oldItem = item;
            }
            index++;
        }
        if (oldItem != null) {
            if (oldItem != data.data) {
                Collections.replaceAll(adapter.getItems(), oldItem, data.data);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 通过反射调用以 getId 开头的方法获取条目 ID
     */
    @SuppressWarnings("unchecked")
    public String getItemId(T data) {
        // Every public method, inherited ones included, whose name starts with getId is invoked
        // with no arguments. The last one in getMethods order sets the result, and getMethods
        // guarantees no order. The result is the empty string when no such method exists and null
        // when the getter returns null. data must be non-null, and a getter returning a non-String
        // throws a ClassCastException that is not caught.
        Class<?> userType = data.getClass();
        Method[] method = userType.getMethods();
        String id = "";
        try {
            for (int i = 0; i < method.length; i++) {
                Method invokeMethod = method[i];
                String methodName = invokeMethod.getName();
                if (methodName.startsWith("getId")) {
                    id = (String) invokeMethod.invoke(data);
                }

            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            id = "";
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            id = "";
        }

        return id;
    }

    /**
     * onVisible checks this for null; the default String.class always passes.
     */
    public Type getIdType() {
        return String.class;
    }

    /**
     * Removes a row with an animation. The event's data is cast to T unchecked, its id is read,
     * and the first adapter item with an equal id gives the position. The holder's view is
     * collapsed, and that position is passed along for the end of the animation.
     */
    public void onEventMainThread(final ViewDataHolder holder) {
        String targetId = getItemId((T) holder.getData());
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        int index = 0;
        for (T item : adapter.getItems()) {
            // Compares ids with equals on the target id, so items with a null id never match.
            if (targetId.equals(getItemId(item))) {
                animateRemove(holder.getView(), index);
                break;
            }
            index++;
        }
    }

    public void onLoadMoreDone() {

    }

    public void onDataChanged() {

    }

    private void animateRemove(final View view, final int index) {
        // The index travels with this fragment to DeleteAnimationListener, which receives the end
        // of the animation.
        animateView(view, new DeleteAnimationListener(this, index));
    }

    private void animateView(View v, Animation.AnimationListener animationListener) {
        final View           view           = v;
        // Starts from the view's current measured size, so the view must have been measured;
        // HeightCollapseAnimation runs for 300 ms from that height.
        int                  initialHeight  = view.getMeasuredHeight();
        final int            finalWidth     = view.getMeasuredWidth();
        final HeightCollapseAnimation anim    = new HeightCollapseAnimation(this, view, initialHeight, finalWidth);
        Animation.AnimationListener   listener = animationListener;

        if (null != listener) {
            anim.setAnimationListener(listener);
        }
        anim.setDuration(300);
        view.startAnimation(anim);
    }

}
