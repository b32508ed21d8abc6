/*
 * Singleton holder for the app-wide GlobalSettings and the per-user AccountSettings, both built on
 * the application context.
 */
package com.pelrotia.bibi.system.settings;

import android.content.ContextWrapper;

import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.system.AccountManager;

/**
 * 保持设置数据接口
 *
 */
public class SettingsManager {

    /**
     * Created eagerly, so the BApplication context must already be available when this class first
     * loads.
     */
    private static SettingsManager instance = new SettingsManager();

    /**
     * 全局设置
     */
    public GlobalSettings globalSettings;
    /**
     * 用户设置
     */
    private AccountSettings accountSettings;

    public static SettingsManager getInstance() {
        return instance;
    }

    private SettingsManager(){
        init(BApplication.getAppContext());
    }

    private void init(ContextWrapper contextWrapper) {
        globalSettings = new GlobalSettings(contextWrapper);
        // Account settings are opened only when a current user id exists, because AccountSettings
        // names its file after that id.
        if (AccountManager.getCurrentUserId() != null) {
            accountSettings = new AccountSettings(contextWrapper);
        }
    }

    public AccountSettings getAccountSettings() {
        // Opened lazily so that a user who logs in after startup gets a file named with their id.
        if (accountSettings == null) {
            accountSettings = new AccountSettings(BApplication.getAppContext());
        }
        return accountSettings;
    }
    //清空用户设置
    public void clearAccountSettings() {
        // Drops only the reference, and no stored values are erased; the next getAccountSettings
        // reopens the file for the current user id.
        accountSettings = null;
    }
}
