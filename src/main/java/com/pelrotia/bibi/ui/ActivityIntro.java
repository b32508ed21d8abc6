/*
 * Intro screen for users with no saved session: it plays a full-screen raw video or, when isXiaomi
 * is set, shows a static image, and it sends a launch report. A toggle switches between test and
 * production servers. The listener and callback classes in this package each hold this activity
 * and call back into goNext, changeServer and the two notice dialogs.
 */
package com.pelrotia.bibi.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.api.model.AndroidDeviceModel;
import com.app.api.request.UserSession;
import com.i.api.dot.DotLaunchRequest;
import com.app.api.request.user.LaunchDotRequest;
import com.media.core.utils.DensityUtils;
import com.pelrotia.bibi.system.DeviceInfo;
import com.media.core.utils.TransitionType;
import com.talvetra.imjson.client.TcpConnection;
import com.pelrotia.bibi.AppConfig;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.im.IMBackgroundService;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.pelrotia.bibi.ui.author.ActivityBaseAuthor;
import com.pelrotia.bibi.ui.author.ActivityMobileInput;
import com.pelrotia.bibi.view.CustomVideoView;

import me.drakeet.materialdialog.MaterialDialog;

public class ActivityIntro extends ActivityBaseAuthor {

	@Bind(R.id.videoView)
	CustomVideoView videoView;
	@Bind(R.id.changeServerView)
	TextView changeServerView;
	@Bind(R.id.ltImgeView)
	View imgeView;
	@Bind(R.id.imgeIcon)
	ImageView imgeIcon;

	private TcpConnection imClient;
	boolean isXiaomi = false;

	@OnClick(R.id.startView)
	public void goNext() {
		AppRouter.openActivityWithTransition(ActivityMobileInput.class, TransitionType.PUSH_IN);
	}

	@OnClick(R.id.changeServerView)
	public void changeServer() {
		// The flag is global; the IM address, the stored setting and the session host are updated
		// right after it so that all of them follow the new value.
		AppConfig.useDebugServer = !AppConfig.useDebugServer;
		if (AppConfig.useDebugServer) {
			ToastManager.getInstance().showToast("切换到测试服务器", Toast.LENGTH_SHORT);
		} else {
			ToastManager.getInstance().showToast("切换到正式服务器", Toast.LENGTH_SHORT);
		}
		IMBackgroundService.resetServerAddress();
		SettingsManager.getInstance().globalSettings
				.put("KEY_APP_DEBUG_SERVER", AppConfig.useDebugServer);
		UserSession.getInstance().setHost(AppConfig.getApiHost());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏标志
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);
		// The annotated view fields are null until this bind call.
		ButterKnife.bind(this);
		// DeviceInfo.channel must be non-null here. The flag also decides whether onResume and
		// onStop touch videoView, which they do only when it is false.
		isXiaomi = DeviceInfo.channel.equals("xiaomi");
		if (isXiaomi) {
			imgeView.setBackgroundResource(R.drawable.xm_intro_img);
			imgeIcon.setVisibility(View.GONE);
		} else {
			Uri uri = Uri.parse("android.resource://" + getPackageName() + "/"
					+ R.raw.v1);
			videoView.setVideoURI(uri);
		}
		// IntroModelCallback ignores both the result and any failure of this report.
		DotLaunchRequest launchRequest = new DotLaunchRequest();
		launchRequest.execute(new IntroModelCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isXiaomi) {
			// The video is sized to screen width at a 720:1280 portrait ratio; for a width of 1080
			// the height is 1080 * 1280 / 720 = 1920. Multiplying before dividing keeps integer
			// precision.
			videoView.mVideoWidth = DensityUtils.getScreenWidth(getApplicationContext());
			videoView.mVideoHeight = DensityUtils.getScreenWidth(getApplicationContext())
					* 1280 / 720;
			videoView.setOnPreparedListener(new VideoPreparedListener(this));
			videoView.start();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (!isXiaomi) {
			videoView.stopPlayback();
		}
	}

	/**
	 * Shows a loading indicator, then requests the device model by device id; DeviceModelCallback
	 * hides the indicator and chooses which notice dialog to show.
	 */
	private void fetchDeviceModel() {
		ToastManager.getInstance().showLoading(this);
		LaunchDotRequest launchRequest = new LaunchDotRequest(DeviceInfo.deviceId.toString());
		launchRequest.execute(this,new DeviceModelCallback(this));
	}

	/**
	 * Beta notice: the close button finishes the activity, and the login button opens mobile
	 * input.
	 */
	void showBetaNoticeDialog(AndroidDeviceModel model) {
		MaterialDialog materialDialog = new MaterialDialog(ActivityIntro.this);
		materialDialog.setTitle("流星Beta版说明");
		materialDialog.setMessage(model.getTip());
		materialDialog.setNegativeButton("关闭",new CloseIntroDialogListener(this,materialDialog));
     	materialDialog.setPositiveButton("已有帐号登录",new LoginDialogListener(this,materialDialog));
		materialDialog.show();
	}

	final void showRegisterNoticeDialog(AndroidDeviceModel model) {
		MaterialDialog materialDialog = new MaterialDialog(ActivityIntro.this);
		materialDialog.setTitle("流星Beta版说明");
		materialDialog.setMessage(model.getTip());
		materialDialog.setPositiveButton("我知道了",new ConfirmIntroDialogListener(this,materialDialog));
		materialDialog.show();
	}

}
