/*
 * Receives IM service callbacks for BApplication and turns them into app-wide events. onMessage
 * parses a message session, refreshes unread badges, posts it on EventBus and shows a notification
 * while the screen is locked. onStatusChange rebuilds a typed status event from its class name,
 * logs the user out on authentication failure or kick, and forwards connection events.
 */
package com.pelrotia.bibi;

import com.media.core.utils.AppUtils;
import com.media.core.utils.DebugLog;
import com.media.core.utils.JsonUtils;
import com.talvetra.event.ConnectionEvent;
import com.talvetra.event.StringPair;
import com.pelrotia.bibi.im.MessageCallBackStub;
import com.pelrotia.bibi.im.MessageSession;
import com.pelrotia.bibi.im.NotificationHelper;
import com.pelrotia.bibi.system.ScreenShotSender;
import com.pelrotia.bibi.system.UnreadBadgeManager;

import de.greenrobot.event.EventBus;

class ImMessageListener extends MessageCallBackStub {
	final BApplication application;

	ImMessageListener(BApplication application) {
		this.application = application;
	}

	@Override
	public void onMessage(String json) {
		MessageSession session =JsonUtils.getInstance().fromJson(json, MessageSession.class);
		if(session !=null) {
			UnreadBadgeManager.getInstance().updateBadges(true);
			EventBus.getDefault().post(session);
		}
		if(AppUtils.appState == AppUtils.stateScreenLock)
		{
			NotificationHelper.getInstance().showNotification(session, BApplication.getAppContext());
		}
	}

	@Override
	public void onStatusChange(String json, String eventClassName) {
		Class eventClass;
		try {
			// An unknown class name is logged and the event is dropped.
			eventClass = Class.forName(eventClassName);
		} catch (ClassNotFoundException e) {
			DebugLog.logException(e);
			return;
		}
		StringPair event = (StringPair) JsonUtils.getInstance()
				.fromJson(json, eventClass);
		// Logout needs a current activity; with none, the kick is not acted on here.
		if ((event != null) && ((event.getKey().equals("authfailed")) || (event.getKey()
				.equals("kickuser"))) && (AppUtils.getCurrentActivity()!=null)) 
		{
			AppUtils.getCurrentActivity().runOnUiThread(new KickUserRunnable(this, event));
		}
		// socket_disconn events are not reposted; on SEND_CONNECTION_CONNECTED, ScreenShotSender
		// is also asked to send its screenshot messages.
		if ((event != null) && (event instanceof ConnectionEvent)
				&& (!(((ConnectionEvent) event).getKey()
						.equals("socket_disconn")))) {
			EventBus.getDefault().post(event);
			DebugLog.debugWithObject("NetWorkStateEvent", event);
			if(((ConnectionEvent) event).getKey()
						.equals("SEND_CONNECTION_CONNECTED"))
			{
				 ScreenShotSender.getInstance().sendScreenShotMessages();
			}
		}
	}
}
