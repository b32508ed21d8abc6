/*
 * Hosts the IM TCP client as an Android Service. onCreate builds the client, wires MessageSender
 * and a ReconnectManager listener, registers packet handlers by type code, starts the sender,
 * applies the saved server address and listens for local app-status broadcasts. onStartCommand
 * calls connectIfNeeded, which queues a ConnectTask on a pool. onConnected and disconnect update
 * the sender and the shared static ConnState fields. Bound clients receive IMServiceStub, and the
 * pushService callback relays status events and messages to them. onDestroy tears everything down
 * and resets ConnState.
 */
package com.pelrotia.bibi.im;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;

import com.i.core.reference.ThreadPools;
import com.pelrotia.bibi.system.DeviceInfo;
import com.media.core.utils.AppUtils;
import com.media.core.utils.DebugLog;
import com.media.core.utils.NetworkUtils;
import com.media.core.utils.StringUtil;
import com.talvetra.bibi.client.IMClient;
import com.talvetra.bibi.remoting.protocol.BibiProtocol;
import com.talvetra.event.ConnectionEvent;
import com.talvetra.event.StringPair;
import com.talvetra.imjson.client.ClientConfig;
import com.talvetra.imjson.client.MessageHandler;
import com.talvetra.imjson.client.TcpConnection;
import com.talvetra.packet.MessageSender;
import com.pelrotia.bibi.AppConfig;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.settings.SettingsManager;

public class IMBackgroundService extends Service{

	/**
	 * Created by createClient in onCreate. It stays null when onCreate stops early.
	 */
	public IMClient client;

	public MessageSender connectionManager = null;

	ReconnectManager controller = null;

	/**
	 * Set when a ConnectTask is queued. While it is true, connectIfNeeded queues no other task.
	 */
	boolean connecting = false;

	private BroadcastReceiver statusReceiver;

	/**
	 * Callback into the bound client, cleared on unbind. Each use reads it once into a local, so
	 * the null check and the call see the same object.
	 */
	IMessageCallBack pushService;

	private MessageBinderStub binder = new IMServiceStub(this);

	@Override
	public IBinder onBind(Intent arg0) {
		return binder;
	}
	@Override
	public boolean onUnbind(Intent arg0) {
		pushService = null;
		return super.onUnbind(arg0);
	}
	
	public  void sendMessage(StringPair message){
		
		try{
			IMessageCallBack callBack = pushService;
			if (message != null && callBack != null){
				// The class name travels with the JSON so the receiver can tell event types apart.
				// A null message or no bound callback sends nothing.
				callBack.onStatusChange(message.toJson(), message.getClass().getName());
			}
			
		}catch(RemoteException e){
			e.printStackTrace();
		}
	}
	
	
	public void dispatchMessage(MessageSession connMsg){

		try{
			DebugLog.debug("dispatcherMessage");
			IMessageCallBack callBack = pushService;
			if (callBack!=null){
				DebugLog.debug("dispatcherMessage pushCallBack bind");
				callBack.onMessage(connMsg.toJson());
			}
		}catch(RemoteException e){
			e.printStackTrace();
		}
		// The notification is posted even when no client is bound.
		AppUtils.notifyNewMessage(BApplication.getAppContext());
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Without auto-login the service stops and returns before any client or receiver is
		// created.
		if (!getAppInstance().shouldAutoLogin()) {
			DebugLog.debug("stop self");
			this.stopSelf();
			return;
		}
		DebugLog.debug("restart server");
		// Shared static flag; onDestroy sets it back to false.
		ConnState.paused = true;
		createClient();
		this.connectionManager = MessageSender.getInstance();
		this.connectionManager.setClient(client);
				
		this.controller = new ReconnectManager(getService(), this);
		client.addConnectionListener(controller);
		
	
		// Handlers are keyed by short type codes, and the same singleton may serve several codes.
		// All registration happens before the sender starts and before any connect is queued.
		client.registerHandler((short) 11, ReadReceiptManager.getInstance());
		client.registerHandler((short) 10, ReadReceiptManager.getInstance());
		client.registerHandler((short) 262, NewsManager.getInstance());
		client.registerHandler((short) 1, NewsManager.getInstance());
		client.registerNamedHandler("PROTOCOL_MSG_NEWS_TIPS", NewsManager.getInstance());

		ChatMessageHandler chatHandler = new ChatMessageHandler(client, this);
		registerUserHandlers(client, chatHandler);
		client.registerHandler((short) 772, MeetingSignalManager.getInstance());
		client.registerHandler((short) 770, MeetingSignalManager.getInstance());
		
		RequestAckHandler ack = new RequestAckHandler(client);
		registerNoticeHandlers(client, ack);	
		this.connectionManager.start();
		
		// loadServerAddress also writes the saved host and port into the client config, overriding
		// the defaults from createClient.
		NodeAddress adr = loadServerAddress();
		if (adr != null) {
			this.controller.addServerAddress(adr);
		}
		
		
		this.statusReceiver = new AppStatusReceiver(this);
		// Unregistered in onDestroy.
		LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(this.statusReceiver, new IntentFilter("com.android.broadcasttest.AppStatusChangeReceiver"));
		
	}

	public void configureNetwork() {
		// Wi-Fi and unknown types keep WIFI with 350. Mobile types use 56. The interval is half of
		// that, so 175 or 28, and the maximum heartbeat loss is 7 * 60 / 14 = 30.
		int beatTime = 350;
		int wlanType = NetworkUtils.getNetworkType(BApplication.getAppContext());
		if ((client != null)&&(client.getConfig() != null)) {
			BibiProtocol.NetType netType = BibiProtocol.NetType.WIFI;
			if (wlanType == 1) {
				beatTime = 350;
			} else if (wlanType == 4) {
				netType = BibiProtocol.NetType.WLAN_4G;
				beatTime = 56;
			} else if (wlanType == 3) {
				netType = BibiProtocol.NetType.WLAN_3G;
				beatTime = 56;
			} else if (wlanType == 2) {
				netType = BibiProtocol.NetType.WLAN_2G;
				beatTime = 56;
			}

			client.getConfig().setMaxHeartbeatLoss(7 * 60 / 14);
			client.getConfig().setHeartbeatInterval(beatTime/2);
			client.getConfig().setNetType(netType);
		}
	}

	private void registerNoticeHandlers(IMClient client,
			MessageHandler ack) {
		// Both codes go to the same RequestAckHandler.
		client.registerHandler((short) 773, ack);
		client.registerHandler((short) 771, ack);
	}

	private void registerUserHandlers(IMClient client,
			MessageHandler ack) {
		// All six user codes go to the same ChatMessageHandler.
		client.registerHandler((short) 256, ack);
		client.registerHandler((short) 258, ack);
		client.registerHandler((short) 257, ack);
		client.registerHandler((short) 260, ack);
		client.registerHandler((short) 259, ack);
		client.registerHandler((short) 261, ack);

	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// START_STICKY asks Android to recreate the service after the process is killed. The
		// controller is unblocked before a connect is tried.
		if (getAppInstance().shouldAutoLogin()) {
			this.controller.unblock();
			this.connectIfNeeded();
			return START_STICKY;
		} else {
			DebugLog.warn("#onStartCommand(), offline, stopself");
			stopSelf();
			return super.onStartCommand(intent, flags, startId);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		DebugLog.info("onDestroy....");

		// Each part is null-checked because onCreate may have returned before creating it. The
		// listener is removed before close so the controller does not react to this shutdown.
		if (this.connectionManager != null) {
			this.connectionManager.stop();
		}
		if (this.controller != null) {
			this.controller.destroy();
		}
		if (this.client != null) {
			client.removeConnectionListener(controller);
			client.close();
		}
		// Static connection state read elsewhere is reset so it shows the service as closed.
		ConnState.sendingEnabled = false;
		ConnState.connected = false;
		ConnState.connState = ConnState.STATE_DISCONNECTED;
		ConnState.statusText = "IM Service closed";
		ConnState.paused = false;
		// Unregistering failures are only printed.
		try {
			LocalBroadcastManager.getInstance(getApplicationContext())
					.unregisterReceiver(this.statusReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void stopService() {
		stopSelf();
	}
	
	private BApplication getAppInstance() {
		return (BApplication) getApplication();
	}
	
	/**
	 * appVersion is set twice, and the version code set later is the value kept. configureNetwork
	 * runs after client is assigned because it reads the field.
	 */
	private IMClient createClient() {
		ClientConfig config = new ClientConfig();
		config.setAppVersion("android");
		config.setHost(AppConfig.getApiApHost());
		config.setPort(AppConfig.getApiApPort());
		config.setExtra(AccountManager.getUserId2(getBaseContext()));
		config.setUserName( AccountManager.getUser2(getApplicationContext()).getSessionId());
		config.setAppVersion(String.valueOf(AppUtils.getVersionCode(getApplicationContext(), "com.pelrotia.bibi")));
		config.setPassword(Build.DEVICE);
		config.setToken(buildClientToken());
		client = new TcpConnection(config);
		client.setConnectionFactory(new SyncConnFactory());
		configureNetwork();
		return client;
	}
	
	private String buildClientToken(){
		// Returns only the first three characters of the hash of version name, OS release and a
		// fixed locale.
		return StringUtil.md5(DeviceInfo.versionName+","+Build.VERSION.RELEASE+","+ "zh_CN").substring(0, 3);
	}

	void connectIfNeeded() {
		// All four conditions must hold. STATE_CONNECTING is set before the task is queued.
		if (getAppInstance().shouldAutoLogin() && NetworkUtils.isNetworkAvailable(getBaseContext())&& !client.isConnected()&& !this.connecting) {
			this.connecting = true;
			ConnState.connState = ConnState.STATE_CONNECTING;
			ThreadPools.getMainPool().execute(new ConnectTask(this));
		}
	}

	final void onConnected() {
		// The sender is told first, then the controller, then the flags are set and the event is
		// sent to the bound client.
		this.connectionManager.onConnected();
		this.controller.connect();
		
		ConnState.sendingEnabled = true;
		ConnState.connected = true;
		ConnState.connState = ConnState.STATE_NONE;
		this.sendMessage(new ConnectionEvent("SEND_CONNECTION_CONNECTED", ""));
	}

	public void disconnect(boolean unblock) {
		// The saved address is reset to defaults before closing. A reconnect is requested only
		// when unblock is true.
		resetServerAddress();
		ConnState.sendingEnabled = false;
		this.connectionManager.onDisconnected();
		client.close();
		if (unblock)
			this.controller.reconnect();
	}

	public MessageSender getConnectionManager() {
		return this.connectionManager;
	}

	public void stopConnection() {
		this.connectionManager.stop();
	}
	
	public void applyServerAddress(String host, int port) {
		// Changes only the in-memory config; saveServerAddress is what persists.
		ClientConfig config = client.getConfig();
		config.setHost(host);
		config.setPort(port);
	}

	public void saveServerAddress(String host, int port) {
		SettingsManager.getInstance().globalSettings.putString("host", host);
		SettingsManager.getInstance().globalSettings.putInt("port", port);
	}

	public NodeAddress loadServerAddress() {
		// Falls back to the AppConfig host and port when nothing is saved. It also applies them to
		// the client config.
		String host = SettingsManager.getInstance().globalSettings.getString("host",	AppConfig.getApiApHost());
		int port = SettingsManager.getInstance().globalSettings.getInt("port", AppConfig.getApiApPort());
		ClientConfig config = client.getConfig();
		config.setHost(host);
		config.setPort(port);
		return new NodeAddress(host, port);
	}

	public IMBackgroundService getService() {
		return this;
	}

	public boolean isConnected() {
		return this.client.isConnected();
	}

	public String getHost(){
		return client.getConfig().getHost();
	}

	public int getPort(){
        return client.getConfig().getPort();
	}

	public static void resetServerAddress(){
		// After this, loadServerAddress returns the defaults.
		SettingsManager.getInstance().globalSettings.putString("host",AppConfig.getApiApHost());
		SettingsManager.getInstance().globalSettings.putInt("port", AppConfig.getApiApPort());
	}	
}
