/*
 * Central constants and server-address lookups: web page addresses, thumbnail size, placeholder
 * third-party IDs and a retry count, plus getters that choose debug or release hosts from the
 * mutable useDebugServer flag. The API host and the IM access point host and port can each be
 * overridden by JVM system properties, which win over the flag; the socket host follows only the
 * flag. The getters read the flag at call time, so a change affects later calls but not values
 * already copied elsewhere, such as the host BApplication.onCreate hands to UserSession.
 */
package com.pelrotia.bibi;

import android.text.TextUtils;

import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.settings.SettingsManager;

public class AppConfig {

	public static final int PORT = 8080;
	public static final String FEEDBACK_URL = "https://release-api.example/m/common/feedback";
	public static final String PRIVACY_URL = "https://release-api.example/m/common/privacyControl";
	public static final String ABOUT_URL = "https://release-api.example/m/common/about";
	public static final String AGREEMENT_URL = "https://release-api.example/m/common/agreement";
	public static final String AGREEMENT_URL_BACKUP = "https://release-api.example/m/common/agreement";
	public static final String NETWORK_SETTING_URL = "file:///android_asset/network_setting.html";
	public static final String QRCODE_URL = "https://release-api.example/api/user/profile/qrcode";
	
	public static final String CAPTCHA_URL = "https://release-api.example/api/user/session/captcha";
	
	//缩略图
	public static final int THUMB_WIDTH = 720;
	public static final int THUMB_HEIGHT = 1080;
	
	//xiaomi配置
    public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    
    public static final String OTHER_PUSH_APP_ID = "YOUR_PUSH_APP_ID";
    
    //微信配置
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    
 // 重连和重试参数
    public static final int RETRY_COUNT = 3;


    private static final String API_HOST_RELEASE = "https://release-api.example";
    private static final String API_HOST_DEBUG = "https://debug-api.example";

    private static final String SOCKET_HOST_RELEASE = "sudp:dev.ae.justalkcloud.com:9851";
    private static final String SOCKET_HOST_DEBUG = "sudp:dev.ae.justalkcloud.com:9851";
    
    private static final String AP_HOST_RELEASE = "release-ap.example";
    private static final String AP_HOST_DEBUG = "debug-ap.example";
    /**
     * Read on every getter call rather than cached, so it has to be set before any component
     * copies a host.
     */
    public static boolean useDebugServer = false;
    /** In-house (test distribution) build; shown in the user agent. */
    public static boolean inHouse = false;
    public static final String STARTUP_ACTION_KEY = "bibi_startup_action_name";
    /**
     * The HTTP API base URL; the system property bibi.api.host (e.g. http://127.0.0.1:8080) overrides it.
     */
    public static String getApiHost(){
    	return System.getProperty("bibi.api.host", useDebugServer?API_HOST_DEBUG:API_HOST_RELEASE);
    }
    
    /**
     * The IM access point; the system properties bibi.im.host and bibi.im.port override it.
     */
    public static String getApiApHost(){
    	return System.getProperty("bibi.im.host", useDebugServer?AP_HOST_DEBUG:AP_HOST_RELEASE);
    }

    public static int getApiApPort(){
    	// Integer.getInteger falls back to PORT both when the property is absent and when it is
    	// not a valid integer, so bibi.im.port=abc yields 8080.
    	return Integer.getInteger("bibi.im.port", PORT);
    }

    public static String getSocketHost(){
    	return useDebugServer?SOCKET_HOST_DEBUG:SOCKET_HOST_RELEASE;
    }
    public static final String[] IGNORED_ERROR_CODES = new String[] { "10001", "10019", "10002", "10520", "10888", "10101", "10114", "10008", "10007", "10777", "10006", "10711", "10003", "10005", "10201", "10110", "10111", "10555", "10666", "10009", "10011", "1403", "10888" };
    /**
     * Linear scan with String.equals on each stored code, so a null errorCode matches nothing and
     * the method returns false.
     */
    public static boolean isIgnoredErrorCode(String errorCode) {
		for (int i = 0; i < IGNORED_ERROR_CODES.length; i++) {
			if (IGNORED_ERROR_CODES[i].equals(errorCode)) {
				return true;
			}
		}
		return false;
	}
    
    public static String getQrCodeUrl(){  
         String url = AppConfig.getApiHost() + "/api/user/profile/qrcode?id=" +AccountManager.getUserId2(BApplication.getAppContext());
         // A non-empty saved URL in account settings wins over the built one; TextUtils.isEmpty
         // treats both null and the empty default as absent, so the host-plus-user-id URL is the
         // fallback.
         String savedUrl = SettingsManager.getInstance().getAccountSettings().getString("SAVE_SETTIN_QQRCODE_URL","");
         if(!TextUtils.isEmpty(savedUrl)){
        	 return savedUrl;
         }
         return url;
    }
}
