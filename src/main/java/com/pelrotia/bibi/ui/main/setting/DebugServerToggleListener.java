/*
 * Debug button that switches between the debug and normal API servers. It flips
 * AppConfig.useDebugServer, points UserSession at the host AppConfig then reports, logs out and
 * restarts, saves the new flag under KEY_APP_DEBUG_SERVER and resets the IM service's server
 * address.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import com.app.api.request.UserSession;
import com.pelrotia.bibi.AppConfig;
import com.pelrotia.bibi.im.IMBackgroundService;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.settings.SettingsManager;

class DebugServerToggleListener implements View.OnClickListener {
    final ActivityDebug activity;

    DebugServerToggleListener(ActivityDebug activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The flip comes first, so every later step reads the new value.
        AppConfig.useDebugServer = !AppConfig.useDebugServer;
        UserSession.getInstance().setHost(AppConfig.getApiHost());
        AccountManager.getInstance().logoutAndRestart(activity);
        SettingsManager.getInstance().globalSettings.put("KEY_APP_DEBUG_SERVER", AppConfig.useDebugServer);

        IMBackgroundService.resetServerAddress();

    }
}
