/*
 * Loads friends in two phases: runCacheLoad posts the friends already in the DataStore as
 * MSG_LOAD_CACHE, then onLoad requests the list from the server and FriendListCallback posts the
 * fresh result. Both paths go through groupByInitial, which drops the signed-in user and builds
 * FriendGroup sections from runs of equal pinyin titles.
 */
package com.pelrotia.bibi.conversation.sync;

import android.content.Context;

import com.i.api.model.User;
import com.i.api.a.relation.FriendListRequest;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.pelrotia.bibi.ui.main.friends.FriendGroup;

import java.util.ArrayList;
import java.util.List;

public class FriendListTask extends AsyncLoader<List<FriendGroup>> {

	List<FriendGroup> friendGroups;
	Context context;
	private String savedVersion;

	public FriendListTask(LoadCallback listener2, Context context) {
		super(listener2);
		this.context = context;
		// Read once at construction, defaulting to an empty string, and passed to each
		// FriendListRequest this task sends.
		savedVersion = SettingsManager.getInstance().globalSettings.getString(
				"save_friendlist_version", "");
	}

	@Override
	public void runCacheLoad() {
		super.runCacheLoad();
		List<User> users = DataStore.getInstance().loadFriends();
		sendResultMessage(groupByInitial(users), MSG_LOAD_CACHE);
	}

	@Override
	public void onLoad() {
		super.onLoad();
		FriendListRequest request = new FriendListRequest(savedVersion);
		request.execute(new FriendListCallback(this));
	}

	/**
	 * Removes the current user from the given list itself, so the caller's list shrinks. Only
	 * neighbours merge: titles A, A, B give groups A(2), B(1), but A, B, A gives three groups, so
	 * input must already be ordered by title.
	 */
	List<FriendGroup> groupByInitial(List<User> list) {
		List<FriendGroup> groups = new ArrayList<FriendGroup>();
		// Walks backwards so removing index i does not shift entries still to be visited.
		for (int i = list.size() - 1; i >= 0; i--) {
			User f = list.get(i);
			if (AccountManager.getUserId2(context).equals(f.getId())) {
				list.remove(i);
			}
		}
		for (int i = 0; i < list.size(); i++) {
			User user = list.get(i);
			if (i == 0) {
				FriendGroup g = new FriendGroup();
				g.setName(user.getPinYinTitle());
				g.getUsers().add(user);
				groups.add(g);
			} else {
				User u = list.get(i - 1);
				if (u.getPinYinTitle().equals(user.getPinYinTitle())
						&& groups.size() != 0) {
					groups.get(groups.size() - 1).getUsers().add(user);
				} else {
					FriendGroup g = new FriendGroup();
					g.setName(user.getPinYinTitle());
					g.getUsers().add(user);
					groups.add(g);
				}
			}
		}
		// A leading "#" group moves to the end: #, A, B becomes A, B, #; a single group stays as
		// is.
		if (groups.size() > 1) {
			FriendGroup group = groups.get(0);
			if (group.getName().equals("#")) {
				groups.remove(0);
				groups.add(group);
			}
		}
		return groups;
	}

	@Override
	protected int getLoaderId() {
		return 0;
	}

	@Override
	public String getCacheKey() {
		return null;
	}

	@Override
	public String getRequestUrl() {
		return null;
	}

}
