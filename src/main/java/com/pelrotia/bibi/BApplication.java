/*
 * Application entry point that sets up process-wide services and tracks whether the app is in the
 * foreground. onCreate stores the static instance behind getAppContext and getInstance, gives the
 * API session its host and user agent, then starts the asset copy service, sound, screen-lock
 * monitoring and, when an account exists, a database sync. The foreground and background switches
 * tell the server through SwitchBackgroundRequest and update AppUtils state. The IM service is
 * started and bound through imServiceConnection; on connect, ImServiceConnection fills imService
 * and registers imListener for incoming messages.
 */
package com.pelrotia.bibi;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;
import android.support.v4.content.LocalBroadcastManager;

import com.app.api.request.SwitchBackgroundRequest;
import com.app.api.request.UserSession;
import com.media.core.utils.AppUtils;
import com.media.core.utils.DebugLog;
import com.media.core.utils.UtilsInitializer;
import com.talvetra.AppHolder;
import com.pelrotia.bibi.bitmap.CommonUtils;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.ConnState;
import com.pelrotia.bibi.im.IMessageBinder;
import com.pelrotia.bibi.im.IMessageCallBack;
import com.pelrotia.bibi.im.ImServiceHelper;
import com.pelrotia.bibi.screen.ScreenStateMonitor;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.BaseHandler;
import com.pelrotia.bibi.system.DeviceInfo;
import com.pelrotia.bibi.system.SoundVibrator;
import com.pelrotia.bibi.system.UnreadBadgeManager;
import com.pelrotia.bibi.system.account.NotificationSetup;

import java.util.List;

public class BApplication  extends MultiDexApplication{

	private static BApplication instance;
	/**
	 * Assigned by ImServiceConnection.onServiceConnected after startImService binds the IM
	 * service.
	 */
	IMessageBinder imService;
	private static final String BADGE_URI = "content://com.smartisanos.launcher.badge";
	private static final String BADGE_METHOD_UPDATE = "updateMessageBadge";
	private static final String BADGE_NUM_KEY = "badge_num";
	public static boolean isDebugBuild=false;
	public static boolean isTestMode=false;
	private ServiceConnection imServiceConnection =new ImServiceConnection(this);
	IMessageCallBack imListener = new ImMessageListener(this);
	
	
	public void setAppBackground() {
		// Request value 1 marks background and its callback only logs; AppUtils.isEnabled is set
		// true here and back to false in setAppForeground.
		new SwitchBackgroundRequest(1).execute(new EnablePushCallback(this));
		AppUtils.appState = AppUtils.stateBackground;
		AppUtils.isEnabled = true;
		DebugLog.debug("AppUtil.appState"+AppUtils.getAppStateName());
	}
	public void setAppForeground() {
		new SwitchBackgroundRequest(0).execute(new DisablePushCallback(this));
		// The IM service restarts only when the connection is down and a user is signed in, so a
		// logged-out app returning to the foreground does not reconnect.
		if (ConnState.isDisconnected() && AccountManager.getUser2(getAppContext()) != null)  {
			startImService();
		}
		AppUtils.appState = AppUtils.stateForeground;
		UnreadBadgeManager.getInstance().updateBadges(true);
		AppUtils.isEnabled = false;
		this.sendForegroundBroadcast();
	}
	
	
	public void sendForegroundBroadcast()
	{
		Intent intent = new Intent("com.android.broadcasttest.AppStatusChangeReceiver");
		intent.putExtra("type", "resumeToForeGround");
		// LocalBroadcastManager delivers only to receivers registered inside this process.
		LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
	}
    /**
     * Created when the class is initialized, which happens before onCreate assigns instance;
     * onCreate replaces it with a plain BaseHandler only if it is still null.
     */
    private static BaseHandler handler = new AppHandler(getAppContext());

	public static BaseHandler getHandler() {
		return handler;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first because the initializers below receive instance and static
		// getAppContext() callers depend on it.
		instance = this;
		AppHolder.application = this;
		DeviceInfo.init(instance);
		new UtilsInitializer(instance);
		// The host is read once here, so this class does not pass later changes to
		// AppConfig.useDebugServer on to UserSession.
		UserSession.getInstance().setHost(AppConfig.getApiHost());
		UserSession.getInstance().setMobile(CommonUtils.getUserAgent());
		initNotification();
		if(handler==null)
		{
			handler = new BaseHandler(getApplicationContext());
		}
		this.startCopyAssetsService();
		SoundVibrator.initialize();
		new ScreenStateMonitor(this).start(new ScreenLockListener());
		DebugLog.setEnabled(true);
		
		// The database sync runs only when an account is stored.
		if (AccountManager.getInstance().getAccount(getAppContext()) != null) {
			DataStore.getInstance().syncDatabase();
		}
	}

	private boolean isMainProcess() {
		// Matches this process's pid against the running list and also requires its process name
		// to equal the package name, the name of the default process; a secondary process such as
		// package:remote shares the pid lookup but has a different name and yields false.
		ActivityManager lCurActivityManager = (ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE);  
		List<RunningAppProcessInfo> lListProcess = lCurActivityManager.getRunningAppProcesses();
		
        String lPackageName = this.getPackageName();
      
        int lCurPid = android.os.Process.myPid();  
        boolean lProcessExisted = false;
        for (RunningAppProcessInfo appProcess : lListProcess)   
        {  
            if (appProcess.pid == lCurPid && lPackageName.equals(appProcess.processName)) {  
            	lProcessExisted = true;
                break;  
            }  
        } 
		return lProcessExisted;
	}	
	
	private void startCopyAssetsService() {
		startService(new Intent(instance, CopyAssetsToSDCard.class));
	}
	private void initNotification() {
		NotificationSetup.init(this, getString(2131165481));
	}

	public boolean shouldAutoLogin() {
		return true;
	}

	public static ContextWrapper getAppContext() {
		return instance;
	}
	
	public void stopImService() {
		DebugLog.debug("stopImService");
		ImServiceHelper.stopService(getApplicationContext());

		try {
			// unbindService throws IllegalArgumentException if the connection was never bound, for
			// example when startImService skipped binding because a nickname was needed, so the
			// exception is caught and printed.
			unbindService(imServiceConnection);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public  void startImService()
	{
			DebugLog.debug("launchImservice");
			// No IM login happens until the account has a nickname. The service is started before
			// it is bound so it keeps running after unbinding; BIND_AUTO_CREATE also creates it if
			// needed.
			if(!AccountManager.needsNickname(this))
			{
					Intent intent = ImServiceHelper.buildIntent(this, "loginIMService");
					ImServiceHelper.startService(this, "loginIMService");
					bindService(intent, imServiceConnection, Context.BIND_AUTO_CREATE);
			}
	}
	

	public void reconnectImService() {
		startImService();
	}
	public static BApplication getInstance() {
		return instance;
	}
    public void updateBadgeCount(int count) {
        // The count is clamped to 0 when no user is signed in or when it is negative, so
        // updateBadgeCount(-3) sends 0.
        if (AccountManager.getUser2(getAppContext()) == null)
          count = 0;
        if (count < 0)
          count = 0;
        try {
            DebugLog.debug(count+"");
            Uri uri = Uri.parse("content://com.smartisanos.launcher.badge");
            Bundle bundle = new Bundle();
            bundle.putInt("badge_num", count);
            // The launcher content-provider call is tried first; any exception, such as no
            // provider for this URI, falls back to a broadcast carrying the package name and the
            // same count.
            getAppContext().getContentResolver().call(uri, "updateMessageBadge", null, bundle);
            return;
          } catch (Exception e) {
	            DebugLog.debug("  Exception"+count+"");
	            Intent intent = new Intent("com.smartisanos.launcher.new_message");
	            intent.putExtra("extra_packagename", getApplicationInfo().packageName);
	            intent.putExtra("extra_message_count", count);
	            sendBroadcast(intent);
	            e.printStackTrace();
          }
      }

}
