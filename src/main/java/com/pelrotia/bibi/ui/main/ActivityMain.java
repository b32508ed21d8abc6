package com.pelrotia.bibi.ui.main;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.app.api.request.user.MitokenRequest;
import com.i.api.a.group.UserGroupsRequest;
import com.i.api.model.UpdateModel;
import com.i.api.request.setting.SettingsInitRequest;
import com.i.api.request.setting.UpdateCheckRequest;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.ToolbarActivity;
import com.pelrotia.bibi.base.view.BaseToolbar;
import com.pelrotia.bibi.bitmap.CommonUtils;
import com.pelrotia.bibi.im.MessageSession;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.UnreadBadgeManager;
import com.pelrotia.bibi.system.settings.AccountSettings;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.pelrotia.bibi.ui.main.conversation.FragmentConversation;
import com.pelrotia.bibi.ui.main.friends.ActivitySearchLocalFriend;
import com.pelrotia.bibi.ui.main.friends.FragmentFriends;
import com.pelrotia.bibi.ui.main.setting.FragmentSetting;
import com.pelrotia.bibi.view.drawable.BallGestureDetectView;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: conversations, friends and me in a ViewPager under a tab bar with unread badges,
 * a search button and the draggable send ball. It starts the IM service and the start-up requests.
 */
public class ActivityMain extends ToolbarActivity {
    static final long SETTING_REFRESH_INTERVAL = 60 * 60 * 1000L;
    static final long UPDATE_CHECK_INTERVAL = 24 * 60 * 60 * 1000L;

    AccountSettings settingsStore;
    List<Fragment> fragments = new ArrayList<>();
    BaseToolbar baseToolbar;
    ViewPager viewPager;
    View btnTab1, btnTab2, btnTab3, btnTabSearch;
    View msgUnreadCountBgView, friendUnreadCountBgView;
    TextView msgUnreadCountView, friendUnreadCountView;
    BallGestureDetectView ballGestureDetectView;
    View btnImgSent;
    float ballRestY;
    Animation sendSpring;
    int selectedIndex, pendingIndex, tabIndexHint, tabColor0, tabColor1, tabColor2;
    boolean firstTabSelection = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        settingsStore = SettingsManager.getInstance().getAccountSettings();
        tabColor0 = getResources().getColor(R.color.top_bar);
        tabColor1 = getResources().getColor(R.color.color_blue);
        tabColor2 = getResources().getColor(R.color.dark_purple);
        tabIndexHint = tabColor0;

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        btnTab1 = findViewById(R.id.tab_conversation);
        btnTab2 = findViewById(R.id.tab_friends);
        btnTab3 = findViewById(R.id.tab_me);
        btnTabSearch = findViewById(R.id.tab_search);
        msgUnreadCountBgView = findViewById(R.id.msg_unread_bg);
        msgUnreadCountView = (TextView) findViewById(R.id.msg_unread_count);
        friendUnreadCountBgView = findViewById(R.id.friend_unread_bg);
        friendUnreadCountView = (TextView) findViewById(R.id.friend_unread_count);
        ballGestureDetectView = (BallGestureDetectView) findViewById(R.id.ball_view);
        btnImgSent = findViewById(R.id.btn_send_ball);

        fragments.add(new FragmentConversation());
        fragments.add(new FragmentFriends());
        fragments.add(new FragmentSetting());
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        viewPager.getViewTreeObserver().addOnPreDrawListener(new LayoutPreDrawListener(this));
        ballGestureDetectView.setTouchDownListener(new TouchDownHandler(this));
        baseToolbar = (BaseToolbar) findViewById(R.id.navs_bar);
        // Taps on the bar's empty space must not reach the page under it.
        baseToolbar.setOnClickListener(new EmptyClickListener(this));

        btnTab1.setOnClickListener(new TabClick(0));
        btnTab2.setOnClickListener(new TabClick(1));
        btnTab3.setOnClickListener(new TabClick(2));
        btnTabSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.openActivityWithTransition(ActivitySearchLocalFriend.class, TransitionType.PUSH_IN);
            }
        });
        ballGestureDetectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });

        BApplication.getInstance().startImService();
        loadStartupData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUnreadCounts();
    }

    /** Settings and groups at most once an hour, the update check at most once a day. */
    void loadStartupData() {
        long now = System.currentTimeMillis();
        if (now - settingsStore.getLong("SAVE_SETTING_REFLESH_TIME", 0) > SETTING_REFRESH_INTERVAL) {
            new SettingsInitRequest().execute(this, new SettingConfigCallback(this));
            new UserGroupsRequest().execute(this, new GroupsLoadCallback(this));
        }
        if (now - settingsStore.getLong("SAVE_UPDATE_APP_TIME", 0) > UPDATE_CHECK_INTERVAL) {
            new UpdateCheckRequest().execute(this, new UpdateCheckListener(this));
        }
        String regId = MiPushClient.getRegId(this);
        if (!TextUtils.isEmpty(regId)) {
            new MitokenRequest(regId).execute(this, new BaseModelCallback(this));
        }
    }

    public void selectTab(int index) {
        selectedIndex = index;
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
        btnTab1.setSelected(index == 0);
        btnTab2.setSelected(index == 1);
        btnTab3.setSelected(index == 2);
        // The search button fades out on the "me" page; TabPageChangeListener bumps it back in.
        if (index == 2 && btnTabSearch.isEnabled()) {
            fadeView(btnTabSearch, 1f, 0f);
        } else if (index != 2) {
            btnTabSearch.setAlpha(1f);
        }
        btnTabSearch.setEnabled(index != 2);
        if (firstTabSelection) {
            updateUnreadColors(index);
            firstTabSelection = false;
        }
    }

    int tabColor(int index) {
        return index == 0 ? tabColor0 : index == 1 ? tabColor1 : tabColor2;
    }

    void animateColor(View v, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        animator.setDuration(300);
        animator.addUpdateListener(new UnreadColorAnimatorListener(this, v));
        animator.start();
    }

    void updateUnreadColors(int tabIndex) {
        int color = tabColor(tabIndex);
        tabIndexHint = color;
        baseToolbar.setBackgroundColor(color);
        msgUnreadCountBgView.setBackgroundDrawable(tintDrawable(msgUnreadCountBgView.getBackground(), color));
        friendUnreadCountBgView.setBackgroundDrawable(tintDrawable(friendUnreadCountBgView.getBackground(), color));
        msgUnreadCountView.setTextColor(color);
        friendUnreadCountView.setTextColor(color);
    }

    Drawable tintDrawable(Drawable drawable, int color) {
        return CommonUtils.tintDrawable(drawable, color);
    }

    public void updateUnreadCounts() {
        showCount(msgUnreadCountBgView, msgUnreadCountView, UnreadBadgeManager.getInstance().getMessageUnread());
        showCount(friendUnreadCountBgView, friendUnreadCountView, UnreadBadgeManager.getInstance().getFriendUnread());
    }

    private void showCount(View bg, TextView text, int count) {
        text.setText(count > 99 ? "99+" : String.valueOf(count));
        bg.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void onEventMainThread(MessageSession session) {
        updateUnreadCounts();
    }

    void showUpdate(UpdateModel model) {
        runOnUiThread(new UpdateDialogTask(this, model));
    }

    /** Fades a view in or out. */
    void fadeView(View view, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(200);
        animator.addUpdateListener(new AlphaAnimatorListener(this, view));
        animator.start();
    }

    /** The send ball bounces and opens the camera; it is enabled again on the next touch down. */
    void openCamera() {
        btnImgSent.setEnabled(false);
        sendSpring = new ScaleAnimation(1f, 0.85f, 1f, 0.85f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        sendSpring.setDuration(120);
        sendSpring.setRepeatCount(1);
        sendSpring.setRepeatMode(Animation.REVERSE);
        btnImgSent.startAnimation(sendSpring);
        AppRouter.openUrlByScheme(AppRouter.CAMERA_SCHEME);
    }

    @Override
    public void adjustStatusBarLayout() {
    }

    class TabClick implements View.OnClickListener {
        final int index;

        TabClick(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (viewPager.getCurrentItem() != index) {
                viewPager.setCurrentItem(index, true);
            }
        }
    }
}
