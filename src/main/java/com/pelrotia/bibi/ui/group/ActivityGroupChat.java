/*
 * Group-chat screen built on the shared chat activity. It supplies a group chat fragment for the
 * current conversation and a settings menu entry that opens the group edit screen. On pause and
 * resume it calls MeetingSignalManager about presence. The locked flag pairs onMeetingEnded with
 * onChatExit, so the setup runnable is posted once until exit clears the flag and posts the
 * clearing runnable. A ChatMessageEvent becomes an in-app notice only when in-app notices are on,
 * a group chat is in front and CommonUtils reports the sender's refresh time expired.
 */
package com.pelrotia.bibi.ui.group;

import android.content.Intent;
import android.text.Spannable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.i.api.model.ChatGroup;
import com.media.core.utils.AppUtils;
import com.media.core.utils.DebugLog;
import com.media.core.utils.SpanUtil;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.bitmap.CommonUtils;
import com.pelrotia.bibi.im.ChatMessageEvent;
import com.pelrotia.bibi.im.MeetingSignalManager;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.GroupCache;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.pelrotia.bibi.ui.chart.BaseChatActivity;
import com.pelrotia.bibi.ui.chart.FragmentBaseChat;
import com.pelrotia.bibi.ui.chart.FragmentChat;
import com.pelrotia.bibi.ui.chart.FragmentGroupChart;

public class ActivityGroupChat extends BaseChatActivity{
	
	@Override
	public FragmentChat createChatFragment() {
		// Delegates to initGestureBridge, which builds the fragment from the conversation the base
		// activity currently holds.
		return initGestureBridge();
	}
	
	public FragmentBaseChat initGestureBridge(){
		FragmentBaseChat fragmentBaseChat = FragmentGroupChart.createByConversation(getConversation());
		return fragmentBaseChat;
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_group_chat;
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Super runs first so any items the base class adds stay, then the group-chat menu is
		// appended; returning true shows the menu.
		super.onCreateOptionsMenu(menu);
		
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.menu_group_chat, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		
		// Only menu_chat_setting is handled; any other id falls through and still returns true.
		switch (item.getItemId()) {
			case R.id.menu_chat_setting:
				// When the group is not cached yet, a bare ChatGroup carrying only the remote id
				// is routed instead, and that id is registered with GroupCache through
				// addPendingGroupId.
				ChatGroup chatGroup = GroupCache.getInstance().getGroup(getConversation().getRemoteId());
				if (chatGroup == null) {
					chatGroup = new ChatGroup();
					chatGroup.setGroupId(getConversation().getRemoteId());
					GroupCache.getInstance().addPendingGroupId(getConversation().getRemoteId());
				}
				AppRouter.openUrlInActivityWithTransition(AppRouter.buildGroupEditUrl(chatGroup), ActivityGroupEdit.class, TransitionType.PUSH_IN);
				break;
		}
		return true;
	}
	
	@Override
	public void onMeetingEnded() {
		// Repeated meeting-ended callbacks post the setup runnable once. If chatFragment is null
		// the flag is still set, so nothing is posted until onChatExit resets it.
		if (!locked) {
			locked = true;
			if (chatFragment != null) {
				runOnUiThread(new ChatSetupRunnable(this));
			}
		}
	}

	@Override
	public void onChatExit() {
		// Resetting the flag lets the next onMeetingEnded post the setup runnable again.
		locked = false;
		if (chatFragment != null) {
			runOnUiThread(new ClearLongClickRunnable(this));
		}
	}

	public void onEventMainThread(ChatMessageEvent messageEvent) {
		// 设置是否在app内 弹出消息
		boolean enable = SettingsManager.getInstance().getAccountSettings().getBoolean("save_setting_push_in_app_enable", true);
		if (!enable) {
			return;
		}
		
		
		// Checks the foreground activity rather than this instance, so any ActivityGroupChat in
		// front lets the notice through.
		if (!(AppUtils.getCurrentActivity() instanceof ActivityGroupChat)) {
			return;
		}
		if (!CommonUtils.isRefreshExpired(messageEvent.remoteId)) {
			return;
		}
		// The notice is recorded only after isRefreshExpired allowed it, so only shown notices count
		// toward the limit.
		CommonUtils.saveRefreshTime(messageEvent.remoteId);
		// The highlight text inside content is coloured purple. The notice gets 6 as
		// ToastManager's second argument and a single-chat url built from the sender id with 0.
		Spannable spannable = SpanUtil.colorSpan(messageEvent.content, messageEvent.highlight, BApplication.getInstance().getResources().getColor(R.color.purple));
		ToastManager.getInstance().showNotification(spannable, 6, AppRouter.buildChatSingleUrl(messageEvent.remoteId, 0));
	}

	@Override
	protected void onPause() {
		super.onPause();
		DebugLog.debug("   +++++++++++++++++sendOffLine  and removeCallbacks(onlineRunnable)");
		// Leaving the screen sends an offline message for this conversation through
		// MeetingSignalManager.
		MeetingSignalManager.getInstance().sendOfflineMessage(getConversation());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// After super.onResume, sendPresenceOffline is called on MeetingSignalManager.
		MeetingSignalManager.getInstance().sendPresenceOffline();
	}
}
