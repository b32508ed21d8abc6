/*
 * Deferred start-up work for ActivitySplash: it starts Crashlytics, loads the saved user, tags
 * crash reports when that user's profile is complete, stores getStatusBarHeight in
 * AppUtils.screenState and then routes onward.
 */
package com.pelrotia.bibi.ui;

import com.crashlytics.android.Crashlytics;
import com.media.core.utils.AppUtils;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.system.AccountManager;

import io.fabric.sdk.android.Fabric;

class SplashInitRunnable implements Runnable {
  final ActivitySplash splash;

  SplashInitRunnable(ActivitySplash target) {
    this.splash = target;
  }

  @Override
  public void run() {
    Fabric.with(this.splash, new Crashlytics());
    splash.currentUser = AccountManager.getCurrentUser(BApplication.getAppContext());
    if (splash.currentUser != null && !splash.currentUser.isNeedInit()) {
      splash.setCrashlyticsUser();
    }
    AppUtils.screenState = splash
        .getStatusBarHeight();
    AppUtils.setCurrentActivity(this.splash);
    // goToNextPage comes last because it branches on the currentUser set above.
    splash.goToNextPage();
  }
}
