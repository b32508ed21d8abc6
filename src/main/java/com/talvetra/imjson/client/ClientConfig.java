/*
 * Holds the settings a client connection is opened with (host, port, device and login fields,
 * timeouts, retry and heartbeat numbers). It also records the result of matching the client's
 * supported type ids against the server's. TcpConnection reads host and port from it in connect
 * and then calls reset, so an earlier match is cleared for each new socket. setServerTypes
 * computes the match from the current client list, so setClientTypes must be called before it.
 */
package com.talvetra.imjson.client;

import com.talvetra.bibi.remoting.protocol.BibiProtocol;

public class ClientConfig implements Cloneable {
	
	private String protocolVersion = "";
	private boolean matched = false;
	/**
	 * Default of 30; setTimeout turns any negative value back into this default.
	 */
	private int timeout = 30;
	private String appVersion;
	private int maxRetries;
	private int retryCount;
	private int selectedType;
	/**
	 * Starts as an empty array, so a setServerTypes call made before setClientTypes can never find
	 * a match.
	 */
	private int[] clientTypes = new int[0];
	private int interval = 60;
	private String extra = "";
	private String userName = "";
	private String password = "";
	private String token = "";
    private BibiProtocol.NetType netType = BibiProtocol.NetType.WIFI;
    private String host;
    private int port;
    private String deviceId;
    private String deviceModel;
	/**
	 * Null until setServerTypes or reset runs; after reset it is an empty array.
	 */
	private int[] serverTypes;
	private int maxHeartbeatLoss;
	private int heartbeatInterval;

	public int getMaxHeartbeatLoss() {
		return maxHeartbeatLoss;
	}

	public void setMaxHeartbeatLoss(int maxHeartbeatLoss) {
		this.maxHeartbeatLoss = maxHeartbeatLoss;
	}

	public int getHeartbeatInterval() {
		return heartbeatInterval;
	}

	public void setHeartbeatInterval(int heartbeatInterval) {
		this.heartbeatInterval = heartbeatInterval;
	}
	
	public BibiProtocol.NetType getNetType() {
		return netType;
	}

	public void setNetType(BibiProtocol.NetType netType) {
		this.netType = netType;
	}

	public String getToken() {
		return token;
	}
	
	public void setToken(String token) {
		this.token = token;
	}
	
	public String getPassword() {
		return password;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public String getHost() {
		return host;
	}
	
	public void setHost(String host) {
		this.host = host;
	}
	
	public int getPort() {
		return port;
	}
	
	public void setPort(int port) {
		this.port = port;
	}
	
	public String getDeviceId() {
		return deviceId;
	}
	
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	
	public String getDeviceModel() {
		return deviceModel;
	}
	
	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}
	
	public String getProtocolVersion() {
		return protocolVersion;
	}

	public int getInterval() {
		return interval;
	}
	
	public String getExtra() {
		return extra;
	}
	
	public void setExtra(String extra) {
		this.extra = extra;
	}
	
	public void setInterval(int interval) {
		this.interval = interval;
	}
	
	public void setProtocolVersion(String protocolVersion) {
		this.protocolVersion = protocolVersion;
	}
	
	public String getAppVersion() {
		return appVersion;
	}
	
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	
	public int getMaxRetries() {
		return maxRetries;
	}

	public void setMaxRetries(int maxRetries) {
		this.maxRetries = maxRetries;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public void setRetryCount(int retry) {
		this.retryCount = retry;
	}
	
	public int getSelectedType() {
		return selectedType;
	}
	
	public void setSelectedType(int selectedType) {
		this.selectedType = selectedType;
	}
	
	public int[] getClientTypes() {
		return clientTypes;
	}

	public void setClientTypes(int[] clientTypes) {
		this.clientTypes = clientTypes;
	}

	public int[] getServerTypes() {
		return serverTypes;
	}
	
	public void setServerTypes(int[] serverTypes) {
		this.serverTypes = serverTypes;
		
		// A null on either side still stores the array but leaves selectedType and matched
		// untouched.
		if (this.clientTypes == null || this.serverTypes == null) {
			return;
		}
		// Every client type is checked against every server type, and each hit overwrites
		// selectedType, so the last matching entry of clientTypes wins: clients [1, 2, 3] with
		// servers [3, 1] select 3. A call with no hit keeps the previous selectedType and matched;
		// only reset clears them.
		for (int c = 0; c < this.clientTypes.length; c++) {
			int cv = this.clientTypes[c];
			for (int s = 0; s < this.serverTypes.length; s++) {
				if (cv == this.serverTypes[s]) {
					this.selectedType = cv;
					this.matched = true;
				}
			}
		}
	}
	
	/**
	 * Undoes the match: no selected type, not matched, and an empty server list instead of null.
	 */
	public void reset() {
		this.selectedType = 0;
		this.matched = false;
		this.serverTypes = new int[0];
	}
	
	public boolean isMatched() {
		return matched;
	}
	
	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
		
		// Only negatives are replaced and zero is kept: -5 becomes 30, while 0 stays 0.
		if (this.timeout < 0) {
			this.timeout = 30;
		}
	}
}
