/*
 * Group list screen: on first focus it creates a GroupListLoader and a GroupListAdapter, shows the
 * refresh spinner and loads cached groups. The loader reports back through the LoadCallback
 * methods. A successful load puts the list into the adapter, and both outcomes stop the spinner
 * and size the footer from the adapter count. A GroupEvent on the bus starts a fresh load, and
 * tapping a row opens that group's chat.
 */
package com.pelrotia.bibi.ui.group;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.ChatGroup;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.i.core.loader.LoadType;
import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.ToolbarActivity;
import com.pelrotia.bibi.view.listview.AutoLoadListView;

import java.util.List;

/**
 * 群组列表页面
 */
public class ActivityGroupList extends ToolbarActivity implements LoadCallback<List<ChatGroup>>{

	@Bind(R.id.swipe_refresh_layout)
	SwipeRefreshLayout swipeRefreshLayout;
	@Bind(R.id.xlistview)
	AutoLoadListView listView;
	BaseListAdapter<ChatGroup> groupAdapter;
	GroupListLoader groupLoader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_list);
		ButterKnife.bind(this);
		// Footer loading is turned off and the footer is set for zero items before any data
		// arrives.
		listView.setDisableFooterLoading();
		listView.setFooterListener(new EmptyFooterListener(this));
		listView.changeFooterView(0);
	}
	
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		setupMenu();
	}
	
	private void setupMenu() {
		baseToolbar.setMenuClick(new InviteMemberClickListener(this));
		baseToolbar.setMenuText(R.string.create);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onFirstFocus() {
		super.onFirstFocus();
		// The null checks keep the loader and adapter across repeated calls, while the listeners
		// and the adapter assignment are redone each time.
		if (groupLoader == null)
			groupLoader = new GroupListLoader(this, this);
		swipeRefreshLayout.setRefreshing(true);
		// The first load reads the cache; pull-to-refresh is handled by RefreshListener.
		groupLoader.loadCacheAsync();
		
		swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
		
		if (groupAdapter == null)
			groupAdapter = new GroupListAdapter(this, this);
		listView.setAdapter(groupAdapter);
		listView.setOnItemClickListener(new GroupItemClickListener(this));
	}
	
	@Override
	public int getNavigationBarColor() {
		return getResources().getColor(R.color.dark_purple);
	}
	
	@Override
	public void onLoadSuccess(AsyncLoader loader, List<ChatGroup> list, LoadType from) {
		groupAdapter.setData(list);
		groupAdapter.notifyDataSetChanged();
		swipeRefreshLayout.setRefreshing(false);
		// Sizes the footer from the new item count.
		listView.changeFooterView(groupAdapter.getCount());
	}
	
	@Override
	public void onLoadError(AsyncLoader loader, Exception exception, LoadType from) {
		swipeRefreshLayout.setRefreshing(false);
		// On error the previous data stays; only the spinner and footer update.
		listView.changeFooterView(groupAdapter.getCount());
	}
	
	public void onEventMainThread(GroupEvent groupEvent) {
		// Events that arrive before first focus are dropped, because the loader is still null
		// then.
		if (groupLoader != null)
			groupLoader.startLoad();
	}
}
