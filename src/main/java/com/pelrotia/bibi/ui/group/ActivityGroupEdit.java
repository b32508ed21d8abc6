/*
 * Group settings screen: buildItems turns the ChatGroup into SettingItem rows, with an exit row
 * for members or invite, rename and dismiss rows for the owner, then a member section. Row clicks
 * are handled by separate listener classes that are built with this activity. The dialog methods
 * pass confirmation on to further listener classes, each given the dialog. GroupEvent and
 * PairUpdateEvent from the event bus replace the group, rebuild the shared items list and hand it
 * to the adapter.
 */
package com.pelrotia.bibi.ui.group;

import com.pelrotia.bibi.R;
import android.graphics.Color;

import com.i.api.model.ChatGroup;
import com.i.api.model.User;
import com.i.api.a.relation.SearchUserProfileRequest;
import com.media.core.utils.TransitionType;
import com.talvetra.model.Conversation;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.base.c.PairUpdateEvent;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.GroupCache;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.ui.addfriend.ActivityApplyFriend;
import com.pelrotia.bibi.ui.chart.ActivitySingleChat;
import com.pelrotia.bibi.ui.main.setting.ActivitySetting;
import com.pelrotia.bibi.ui.main.setting.SettingItem;

import java.util.ArrayList;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * 群组设置页面
 */
public class ActivityGroupEdit extends ActivitySetting {
	
	/**
	 * Group being edited; ActivityGroupChat opens this screen with a url built from a ChatGroup,
	 * and both event handlers replace this reference.
	 */
	@FieldMeta(label = "KEY_GROUP")
	ChatGroup group;
	
	@Override
	public void buildItems(ArrayList<SettingItem> items) {
		// Clearing first makes each call a full rebuild, so the event handlers can reuse the same
		// list.
		items.clear();
		// Without an owner id the list stays empty. On the first build the group is still being
		// fetched and the PairUpdateEvent handler builds it again; on a later build the screen
		// closes with no animation.
		if (group.getOwnerId() == null) {
			if (adapter != null) {
				finishWithAnimation(TransitionType.NONE);
			}
			return;
		}
		
		// The current account id decides between owner and member rows, and whether member rows
		// get a remove action.
		String userId = AccountManager.getUserId2(ActivityGroupEdit.this);
		// 成员和群主
		if (!group.getOwnerId().equals(userId)) {
			SettingItem quitGroup = new SettingItem();
			quitGroup.setLayoutId(R.layout.setting_item_button);
			quitGroup.setTitle(getResources().getString(R.string.exit_group));
			quitGroup.setSelectedIndex(R.drawable.group_setting_exit);
			quitGroup.setPrimaryClickListener(new GroupEditClickListener(this));
			items.add(quitGroup);
		} else {
			// 群组成员添加
			SettingItem invite = new SettingItem();
			invite.setLayoutId(R.layout.setting_item_button);
			invite.setTitle(getResources().getString(R.string.group_memember_add));
			invite.setSelectedIndex(R.drawable.group_setting_invite);
			invite.setPrimaryClickListener(new AddMemberClickListener(this));
			items.add(invite);
			// 群组名字修改
			SettingItem name = new SettingItem();
			name.setLayoutId(R.layout.setting_item_button);
			name.setTitle(getResources().getString(R.string.group_name_edit));
			name.setSelectedIndex(R.drawable.group_setting_name);
			name.setPrimaryClickListener(new EditNameClickListener(this));
			items.add(name);

			SettingItem reload = new SettingItem();
			reload.setLayoutId(R.layout.setting_item_button);
			reload.setTitle(getResources().getString(R.string.group_dismiss));
			reload.setSelectedIndex(R.drawable.group_setting_dismiss);
			reload.setPrimaryClickListener(new ReloadClickListener(this));
			items.add(reload);
		}

		// 群组成员 区域分割
		SettingItem section = new SettingItem();
		section.setLayoutId(R.layout.setting_item_section);
		section.setTitle(getResources().getString(R.string.group_member));
		items.add(section);
		
		// 群主
		int tmpCount = 0;
		int ownerIndex = 0;
		// A group with status 1 ends at the section header with no member rows; PairUpdateEvent
		// shows a group-dissolved toast for the same status.
		if (group.getStatus() == 1) {
			return;
		}
		
		// tmpCount is where the first member row lands: 4 on the owner's screen (three action rows
		// plus the section) or 2 on a member's.
		tmpCount = items.size();
		// Each member id is looked up in UserCache. Every row's primary click gets a
		// DeleteUserClickListener, and only the owner's screen adds the secondary remove action.
		for (int i = 0; i < group.getMemberIds().size(); i++) {
			SettingItem user = new SettingItem();
			User u = UserCache.getInstance().getUser(group.getMemberIds().get(i));
			user.setTitle(u.getDisplayName());
			user.setLayoutId(R.layout.setting_item_member);
			if (group.getOwnerId().equals(userId)) {
				user.setSelectedIndex(R.drawable.group_member_remove);
				user.setSecondaryClickListener(new UserClickListener(this, u));
			}
			// The row whose id matches the owner gets the owner layout and summary, and its
			// position is kept in ownerIndex.
			if (group.getOwnerId().equals(u.getId())) {
				user.setSummary(getString(R.string.group_manger));
				user.setLayoutId(R.layout.setting_item_owner);
				ownerIndex = i;
			}
			user.setPrimaryClickListener(new DeleteUserClickListener(this, u));
			items.add(user);
		}
		// Moves the owner row to the top of the member rows. Example: on the owner's screen with
		// the owner third among members, tmpCount is 4 and ownerIndex is 2, so the row at 6 is
		// reinserted at 4; an owner already first (index 0) stays.
		if (ownerIndex != 0){
			SettingItem obj = items.get(tmpCount+ownerIndex);
			items.remove(obj);
			items.add(tmpCount, obj);
		}
	}
	
	void removeMember(User user) {
		// Builds a profile search for the member's trimmed id string and runs it in
		// SearchUserTask, passing this activity as both owner and context.
		SearchUserProfileRequest request = new SearchUserProfileRequest(user.getId().toString().trim());
		new SearchUserTask(this, this, request).execute();
	}
	
	final void onMemberClicked(User user) {
		String userId = AccountManager.getUserId2(getApplicationContext());
		// Tapping your own entry only shows a toast.
		if (userId.equals(user.getId())) {
			ToastManager.getInstance().show(R.string.serach_friend_error_self);
		} else {
			// A user whose relationship is fans, follow or both is saved as a contact and opened
			// in a single chat; anyone else goes to the friend-apply preview.
			if ("fans".equals(user.getRelationShip()) || "follow".equals(user.getRelationShip()) || "both".equals(user.getRelationShip())) {
				UserCache.getInstance().saveUserWithContact(user);
				AppRouter.openUrlInActivityWithTransition(AppRouter.buildChatUrl(Conversation.getConversationWithUser(user)), ActivitySingleChat.class,
						TransitionType.PUSH_IN);
			} else {
				AppRouter.openUrlInActivityWithTransition(AppRouter.buildUserPreviewUrl(user), ActivityApplyFriend.class,
						TransitionType.PUSH_IN);
			}
		}
	}
	
	final void showRemoveMemberDialog(final User user) {
		final MaterialDialog dialog = new MaterialDialog(this);
		// The message is the confirm text followed by the display name; both listeners receive the
		// dialog so they can close it.
		dialog.setMessage(getResources().getString(R.string.confirm_to_remove_user) + user.getDisplayName());
		dialog.setPositiveButton(R.string.confirm, new RemoveMemberClickListener(this, user, dialog));
		dialog.setNegativeButton(R.string.cancel, new HideDialogClickListener(this, dialog));
		dialog.show();
	}
	
	@Override
	public int getNavigationBarColor() {
		return getResources().getColor(R.color.dark_purple);
	}
	
	@Override
	public int getStatusBarColor() {
		return Color.WHITE;
	}
	
	@Override
	public int getNavigationColor() {
		return Color.WHITE;
	}
	
	public void onEventMainThread(GroupEvent groupEvent) {
		// Only member-edit events for this same group id rebuild the list; AddMembersTask and
		// CreateGroupTask post that action.
		if (groupEvent.getAction() == "KEY_GROUP_MEMBER_EDIT" && groupEvent.getGroup().getGroupId().equals(group.getGroupId())) {
			this.group = groupEvent.getGroup();
			buildItems(items);
			adapter.setData(items);
			adapter.notifyDataSetChanged();
		}
	}
	
	public void onEventMainThread(PairUpdateEvent pairUpdateEvent) {
		items.clear();
		// Any pair update re-reads the group from GroupCache by its id, so the screen shows the
		// cached copy.
		group = GroupCache.getInstance().getGroup(group.getGroupId());
		if (group.getStatus() == 1) {
			ToastManager.getInstance().show("群已经解散");
		}
		buildItems(items);
		adapter.setData(items);
	}
	
	final void showQuitDialog() {
		// Confirming goes to ExitGroupClickListener; cancelling goes to a listener that closes the
		// dialog.
		final MaterialDialog dialog = new MaterialDialog(this);
		dialog.setTitle("提示");
		dialog.setMessage("将要退出群聊？");
		dialog.setNegativeButton("取消", new CloseDialogClickListener(this, dialog));
		dialog.setPositiveButton("确定", new ExitGroupClickListener(this, dialog));
		dialog.show();
	}
	
	final void showDissolveDialog() {
		// Confirming goes to DeleteGroupClickListener; this dialog has its own cancel listener
		// class.
		final MaterialDialog dialog = new MaterialDialog(this);
		dialog.setTitle("提示");
		dialog.setMessage("将要解散群聊？");
		dialog.setNegativeButton("取消", new CancelDialogClickListener(this, dialog));
		dialog.setPositiveButton("确定", new DeleteGroupClickListener(this, dialog));
		dialog.show();
	}
}
