/*
 * Turns a recommend users response into one sectioned list for RecommendUsersTask. Users with a
 * nickname form the first block and are saved to UserCache; users without one take the name of
 * their cached contact and form the second block, split into sections by pinyin title with "#"
 * users moved last. Each section's first user carries its group title, and the combined list is
 * posted as MSG_LOAD_NEW.
 */
package com.pelrotia.bibi.conversation.sync;

import android.text.TextUtils;

import com.i.api.model.RecommendUserModel;
import com.i.api.model.User;
import com.i.api.request.ResponseCallback;
import com.i.core.loader.AsyncLoader;
import com.media.core.utils.DebugLog;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.model.ContactUser;
import com.pelrotia.bibi.system.cache.UserCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class RecommendUsersCallback implements ResponseCallback {

	final RecommendUsersTask task;

	RecommendUsersCallback(RecommendUsersTask recommendUsersTask) {
		this.task = recommendUsersTask;
	}

	@Override
	public void onCompleted(Object data) {
		this.handleRecommendUsers((RecommendUserModel) data);
	}

	public void handleRecommendUsers(RecommendUserModel model) {
		List<User> withNicknameUsers = new ArrayList<User>();
		List<User> noNicknameUsers = new ArrayList<User>();
		List<User> combineUsers = new ArrayList<User>();
		DebugLog.debug("dbg recommendUserModel.getLists():" + model.getLists().size());
		for (User user : model.getLists()) {
			// With neither a nickname nor a contact id there is nothing to show or look up, so the
			// user is skipped.
			if (TextUtils.isEmpty(user.getNickName()) && TextUtils.isEmpty(user.getContactId())) {
				continue;
			}
			if (TextUtils.isEmpty(user.getNickName())) {
				
				// Contact ids are lowercased for the lookup; users with no matching contact, or
				// with an empty pinyin title after decorate, are dropped.
				ContactUser u = UserCache.getInstance().getContact(user.getContactId().toLowerCase());
				
				if (u != null) {
					user.setNickName(u.getContactName());
					user.decorate(BApplication.getAppContext());
					if (!TextUtils.isEmpty(user.getPinYinTitle()))
						noNicknameUsers.add(user);
				}

			} else {
				user.decorate(BApplication.getAppContext());
				withNicknameUsers.add(user);
				UserCache.getInstance().saveUserWithContact(user);
			}
		}

		Collections.sort(noNicknameUsers, new PinyinFirstComparator(task));
		Collections.sort(withNicknameUsers, new PinyinFirstComparator(task));
		// The nickname block gets one title, set on its first user only.
		if (withNicknameUsers.size() > 0) {
			withNicknameUsers.get(0).setGroupTitle(
					task.context.getResources().getString(
							R.string.title_with_nickname_lite));
		}
		combineUsers.addAll(withNicknameUsers);
		// Titles go on the first user of each run of equal pinyin titles: B, B, C marks the first
		// B and the C.
		for (int i = 0; i < noNicknameUsers.size(); i++) {
			User u = noNicknameUsers.get(i);
			if(i == 0){
				u.setGroupTitle(u.getPinYinTitle());
			}else{
				User u1 = noNicknameUsers.get(i-1);
				if(!u1.getPinYinTitle().equals(u.getPinYinTitle())){
					u.setGroupTitle(u.getPinYinTitle());
				}
			}
		}
		List<User> spcecialUsers = new ArrayList<User>();
		// Walking backwards and inserting at index 0 keeps the "#" users in sorted order when they
		// are appended at the end.
		for (int i = noNicknameUsers.size() - 1; i >= 0; i--) {
			User u = noNicknameUsers.get(i);
			if (u.getPinYinTitle().equals("#")) {
				noNicknameUsers.remove(u);
				spcecialUsers.add(0, u);
			}
		}
		noNicknameUsers.addAll(spcecialUsers);
		combineUsers.addAll(noNicknameUsers);
		DebugLog.debug("dbg contactUsers:" + noNicknameUsers.size());
		task.sendResultMessage(combineUsers, AsyncLoader.MSG_LOAD_NEW);
	}

	@Override
	public void onFail(Exception ex) {
		task.sendErrorMessage(ex, AsyncLoader.MSG_LOAD_NEW_ERROR);
	}

}
