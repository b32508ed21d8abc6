/*
 * Relaunch activity: when a new intent reaches an existing instance, it starts ActivitySplash and
 * finishes itself with a grow-fade transition, which runs the app's start flow again.
 */
package com.pelrotia.bibi.ui;

import android.content.Intent;
import android.os.Bundle;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseActivity;

public class ActivityRestart extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme_flow);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		startActivity(new Intent(this, ActivitySplash.class));
		finishWithAnimation(TransitionType.GROW_FADE);
	}

}
