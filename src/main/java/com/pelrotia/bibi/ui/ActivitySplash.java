/*
 * Splash screen that marks the app as in the foreground, goes full screen on KitKat and later, and
 * runs SplashInitRunnable after an 800 ms delay. That runnable loads the saved user into
 * currentUser and then calls goToNextPage. goToNextPage routes to the intro, the profile setup or
 * the main screen, and it finishes the splash.
 */
package com.pelrotia.bibi.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.i.api.model.AuthorUser;
import com.media.core.utils.AppUtils;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseActivity;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.author.ActivityUserEdit;
import com.pelrotia.bibi.ui.main.ActivityMain;

public class ActivitySplash extends BaseActivity {

	AuthorUser currentUser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("ActivitySplash", "start");
		AppUtils.isEnabled = false;
		AppUtils.appState = AppUtils.stateForeground;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏标志
		}
		setContentView(R.layout.activity_splash);
		AppUtils.setCurrentActivity(this);
		// The delayed runnable is what sets currentUser, so goToNextPage must not run before it.
		new Handler().postDelayed(new SplashInitRunnable(this), 800);
	}

	@Override
	public void onFirstFocus() {
		super.onFirstFocus();
	}

	public int getThemeResId() {
		return R.color.transparent;
	}

	final void goToNextPage() {
		if (currentUser == null) {
			AppRouter.openActivityWithTransition(ActivityIntro.class,
					TransitionType.GROW_FADE);
		} else {
			if (currentUser.isNeedInit()) {
				AppRouter.openUrlInActivityWithTransition(
						AppRouter.buildEditUserUrl(currentUser, true),
						ActivityUserEdit.class, TransitionType.GROW_FADE);
			} else {
				AppRouter.openActivityWithTransition(ActivityMain.class, TransitionType.NONE);
			}
		}
		// Reached on every branch, so the splash always finishes after routing.
		finishWithAnimation(TransitionType.NONE);

	}

	/**
	 * Calls getCurrentUser again and reads getNickName, so it needs a saved user;
	 * SplashInitRunnable calls it only when currentUser is non-null.
	 */
	final void setCrashlyticsUser() {
		Crashlytics.setUserIdentifier(AccountManager.getUserId());
		Crashlytics
				.setUserName(AccountManager.getCurrentUser((Context) this)
						.getNickName());
	}

}
