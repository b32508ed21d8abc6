/*
 * Shows media messages full screen in a ViewPager, opening with a zoom from a stored circle point
 * to the content card and closing with the reverse zoom. onCreate sizes the card and reads the
 * remote id and circle point from @PrefKey fields. onContentReady starts the VisitorPresenter and
 * the entry zoom, and onDataLoaded fills the pager or closes when nothing arrives.
 * MediaPageListener callbacks advance pages, set the visitor key and deliver visitor lists; the
 * visitor lists and the delete button appear only when the media belong to the current user. Every
 * close path ends in the guarded finish.
 */
package com.pelrotia.bibi.ui.chart;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.api.model.MomentVisitorModel;
import com.i.api.model.User;
import com.i.api.model.VisitorModel;
import com.i.core.loader.DataLoadListener;
import com.i.core.loader.LoadRequest;
import com.i.core.loader.LoadType;
import com.media.core.utils.TransitionType;
import com.i.core.utils.IdUtils;
import com.i.core.utils.LogUtils;
import com.media.core.utils.DensityUtils;
import com.i.core.utils.animation.AnimationUtil;
import com.talvetra.model.Conversation;
import com.talvetra.model.Message;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseActivity;
import com.pelrotia.bibi.base.annotation.PrefKey;
import com.pelrotia.bibi.im.ImEvent;
import com.pelrotia.bibi.logic.manager.MomentManager;
import com.pelrotia.bibi.logic.presenter.VisitorPresenter;
import com.pelrotia.bibi.system.AppContext;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.im.NotificationHelper;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.ui.guide.GuideManager;
import com.pelrotia.bibi.view.RoundCornerLayout;

import de.greenrobot.event.EventBus;
import me.drakeet.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class ActivityShowMedia extends BaseActivity implements DataLoadListener<List<Message>>, MediaPageListener {
    public static int instanceCount = 0;
    @Bind(R.id.backGroudView)
    View backGroudView;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.momentNum)
    TextView momentNum;
    @Bind(R.id.btnClose)
    ImageView btnClose;
    @Bind(R.id.deleteState)
    TextView deleteState;

    @Bind(R.id.momentCount)
    TextView momentCount;
    @Bind(R.id.tipsBottom)
    LinearLayout tipsBottom;
    @Bind(R.id.momentVisitView)
    RelativeLayout momentVisitView;
    @Bind(R.id.visitorClick)
    LinearLayout visitorClick;
    @Bind(R.id.cardView)
    FrameLayout cardView;

    @Bind(R.id.momentVisitNum)
    TextView momentVisitNum;
    @Bind(R.id.momentVisitList)
    RecyclerView momentVisitList;
    @Bind(R.id.roundContentView)
    RoundCornerLayout roundContentView;
    MediaPagerAdapter pagerAdapter;
    /**
     * Must be non-null once super.onCreate returns, because onCreate, finish and playExitAnimation
     * call equals on it; comparing it with the current user id decides owner mode throughout.
     */
    @PrefKey(key = "KEY_REMOTE_ID")
    String remoteId;
    /**
     * Parsed with Integer.parseInt in onCreate: an empty or missing value leaves the coordinate at
     * 0, and a non-numeric one throws NumberFormatException.
     */
    @PrefKey(key = "KEY_CIRCLE_X")
    private String circleXText;
    @PrefKey(key = "KEY_CIRCLE_Y")
    private String circleYText;
    /**
     * Set twice: first to the content card's on-screen rect for the entry zoom, then to a
     * zero-size rect at the circle point as the exit target.
     */
    Rect zoomTargetRect;
    int contentWidth;
    int contentHeight;
    int circleX;
    int circleY;
    private int screenWidth;
    private int screenHeight;
    private Conversation conversation;
    /**
     * Makes finish run its side effects and exit animation only once, however many close paths
     * fire.
     */
    private boolean finishing = false;
    private VisitorPresenter visitorPresenter;
    private VisitorAdapter momentVisitAdapter;
    /**
     * In this class only advanceToNextMedia reads it, where 0 allows the guide tip to be
     * dismissed.
     */
    int pageIndex = 0;
    int mediaCount = 0;
    List<Message> mediaList = new ArrayList<Message>();
    boolean isOwnMoment = false;//是否是自己动态
    /**
     * Starts empty so showVisitors drops every result until setVisitorKey names the media being
     * viewed.
     */
    private String currentVisitorKey = "";
    /**
     * A single list instance shared with VisitorAdapter; showVisitors refills it in place so that
     * notifyDataSetChanged shows the new rows.
     */
    private List<VisitorModel> visitors = new ArrayList<>();
    boolean isDeleted = false;

    @OnClick(R.id.btnClose)
    public void closeImageView() {
        finish();
    }

    @OnClick(R.id.deleteState)
    public void deleteState() {
        showDeleteDialog();
    }

    @OnClick(R.id.visitorClick)
    public void showName() {
        if (momentVisitList.getVisibility() == View.GONE) {
            momentVisitList.setVisibility(View.VISIBLE);
        } else {
            momentVisitList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate and setContentView, since
        // requestWindowFeature is rejected once content is set. FLAG_SECURE keeps the media out of
        // screenshots.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_media);
        ButterKnife.bind(this);
        conversation = Conversation.getConversationType(2, remoteId);
        btnClose.setVisibility(View.GONE);
        backGroudView.setAlpha(0.0f);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // The card takes the screen height minus a 60dp strip and keeps the screen's aspect ratio.
        // On a 1080x1920 screen at density 3, 60dp is 180px, so the height is 1740 and the width
        // is 1740*1080/1920 = 978 after integer division.
        int mediaStateHeight = DensityUtils.dip2px(this, 60.0F);
        contentHeight = screenHeight - mediaStateHeight;
        contentWidth = (contentHeight * screenWidth) / screenHeight;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(contentWidth, contentHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cardView.setLayoutParams(layoutParams);
        // Hidden and transparent until the pre-draw listener in onContentReady has measured it and
        // starts the zoom.
        roundContentView.setVisibility(View.INVISIBLE);
        roundContentView.setAlpha(0.0f);
        visitorPresenter = new VisitorPresenter(this, remoteId);
        // Owner mode shows the delete button and prepares the visitor list, which stays collapsed
        // until visitorClick toggles it; otherwise the whole visitor panel is hidden.
        if (remoteId.equals(AppContext.getCurrentUserId())) {
            //自己
            momentVisitList.setVisibility(View.GONE);
            deleteState.setVisibility(View.VISIBLE);
            momentVisitList.setLayoutManager(new LinearLayoutManager(this));
            isOwnMoment = true;
        } else {
            deleteState.setVisibility(View.GONE);
            momentVisitView.setVisibility(View.GONE);
            isOwnMoment = false;
        }
        if (pagerAdapter == null) {
            pagerAdapter = new MediaPagerAdapter(this, this.getSupportFragmentManager());
        }
        // With no stored coordinates, the zoom starts and ends at the top-left corner of the
        // screen.
        circleX = 0;
        circleY = 0;
        if (!TextUtils.isEmpty(circleYText)) {
            circleY = Integer.parseInt(circleYText);
        }
        if (!TextUtils.isEmpty(circleXText)) {
            circleX = Integer.parseInt(circleXText);
        }
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setOnPageChangeListener(new MediaPageChangeListener(this));
    }

    /**
     * Cancel only dismisses; confirming hands this activity and the dialog to
     * DeleteConfirmListener.
     */
    private void showDeleteDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("删除动态？");
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确定", new DeleteConfirmListener(this, dialog));
        dialog.show();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void onContentReady() {
        super.onContentReady();
        visitorPresenter.load();
        roundContentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes this run for one frame only; returning true
                // lets that frame draw.
                roundContentView.getViewTreeObserver().removeOnPreDrawListener(this);
                roundContentView.setVisibility(View.VISIBLE);
                int[] screenLocation = new int[2];
                roundContentView.getLocationOnScreen(screenLocation);
                zoomTargetRect = new Rect(screenLocation[0], screenLocation[1], screenLocation[0] + roundContentView.getWidth(),
                        screenLocation[1] + roundContentView.getHeight());
                // Grows from the circle point to the measured card rect over 300 ms with the
                // BackEaseOut curve.
                Animation animation = AnimationUtil.zoomOutRect(circleX, circleY, zoomTargetRect, 300, "BackEaseOut");
                roundContentView.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The background and close button, hidden in onCreate, fade in only after
                        // the card has landed.
                        AnimationUtil.viewAlphaAnimation(backGroudView);
                        AnimationUtil.viewAlphaAnimation(btnClose);
                    }
                });
                return true;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDataLoaded(LoadRequest request, List<Message> data, LoadType type) {
        // The adapter receives the list even when it is null or empty, just before the activity
        // closes in that case.
        this.mediaList = data;
        pagerAdapter.setMessages(mediaList);
        if (data != null && data.size() > 0) {
            mediaCount = data.size();
            LogUtils.log("Activity" + mediaList.get(0).getTempMediaId());
            viewPager.setAdapter(pagerAdapter);
            // The counter starts at the first page, for example 1/3 for three items.
            momentNum.setText("1/" + mediaCount);
            if (!remoteId.equals(AppContext.getCurrentUserId())) {
                // Guide 12 appears once and only for someone else's media, because markShown stops
                // later openings from showing it. Counts above 1 end with chat_blind_pice, and a
                // count of 1 ends with chat_blind_piece.
                if (GuideManager.shouldShow(12)) {
                    tipsBottom.setVisibility(View.VISIBLE);
                    if (mediaCount > 1) {
                        momentCount.setText(getResources().getString(R.string.chat_blind_tip) + mediaCount
                                + getResources().getString(R.string.chat_blind_pice));
                    } else {
                        momentCount.setText(getResources().getString(R.string.chat_blind_tip) + mediaCount
                                + getResources().getString(R.string.chat_blind_piece));
                    }
                    GuideManager.markShown(12);
                }
            } else {
                tipsBottom.setVisibility(View.GONE);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onLoadFailed(LoadRequest request, Exception exception, LoadType type) {
        // A failed load shows the error and closes, running finish's side effects and exit
        // animation.
        ToastManager.getInstance().handleError(exception);
        finish();
    }

    @Override
    public void advanceToNextMedia() {
        // Dismisses the tip the first time the viewer advances from page 0.
        if (pageIndex == 0 && tipsBottom.getVisibility() == View.VISIBLE) {
            tipsBottom.setVisibility(View.GONE);
            AnimationUtil.hiddenAlphaAndTranslationAnimation(tipsBottom);
        }
        // Stops at the last page: with 3 items and current item 2, 2 + 1 < 3 fails and the pager
        // stays put.
        if (viewPager.getCurrentItem() + 1 < mediaCount) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }

    }

    @Override
    public void setVisitorKey(String tempMediaId) {
        currentVisitorKey = tempMediaId;
    }

    @Override
    public void showVisitors(MomentVisitorModel model, String tempMediaId) {
        // Null models and results for a tempMediaId other than currentVisitorKey are dropped, so a
        // late reply for a page already left cannot overwrite the shown count.
        if (model != null) {
            int total = model.getTotal();
            if (currentVisitorKey.equals(tempMediaId)) {
                if (total > 0) {
                    momentVisitView.setVisibility(View.VISIBLE);
                    momentVisitNum.setText(total + "");
                    List<VisitorModel> lists = model.getLists();
                    // A positive total with a null or empty list updates the count but keeps the
                    // previous rows.
                    if (lists != null && lists.size() > 0) {
                        visitors.clear();
                        visitors.addAll(lists);
                        LogUtils.log(visitors.size() + "");
                        // List height follows the row count at 25dp per row, so 4 visitors give
                        // 100dp. From six visitors on, the height is capped at 125dp, which is
                        // five rows. The list is 150dp wide and sits 15dp above visitorClick.
                        if (visitors.size() < 6) {
                            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(this, 150.0F),
                                    visitors.size() * DensityUtils.dip2px(this, 25.0F));
                            linearParams.addRule(RelativeLayout.ABOVE, visitorClick.getId());
                            linearParams.setMargins(0, 0, 0, DensityUtils.dip2px(this, 15.0F));
                            momentVisitList.setLayoutParams(linearParams);
                        } else {
                            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(this, 150.0F),
                                    DensityUtils.dip2px(this, 125.0F));
                            linearParams.addRule(RelativeLayout.ABOVE, visitorClick.getId());
                            linearParams.setMargins(0, 0, 0, DensityUtils.dip2px(this, 15.0F));
                            momentVisitList.setLayoutParams(linearParams);
                        }
                        // The adapter is created once on the shared visitors list and is only
                        // notified on later results.
                        if (momentVisitAdapter == null) {
                            momentVisitAdapter = new VisitorAdapter(this, visitors);
                            momentVisitList.setAdapter(momentVisitAdapter);
                        } else {
                            momentVisitAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    // A zero total hides the visitor panel.
                    momentVisitView.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public void onError(Exception exception) {
        // Unlike onLoadFailed, this only reports the error and leaves the activity open.
        ToastManager.getInstance().handleError(exception);
    }

    public void onEventMainThread(ImEvent event) {

    }


    @Override
    public void finish() {
        // super.finish is not called here; the activity ends only when the exit animation's end
        // callback or finishWithAnimation runs.
        if (!finishing) {
            finishing = true;
            if (remoteId.equals(AppContext.getCurrentUserId())) {
                playExitAnimation();
            } else {
                // For someone else's media, MomentManager learns which conversation was closed.
                // The conversation takes the cached user's relationship and is posted on EventBus,
                // and its notification is cancelled after the refresh, all before the exit
                // animation.
                MomentManager.getInstance().onMediaClosed(remoteId, conversation.getId());
                User user = UserCache.getInstance().getUser(remoteId);
                conversation.setRelationShip(user.getRelationShip());
                EventBus.getDefault().post(conversation);
                NotificationHelper.refresh();
                NotificationHelper.cancel(IdUtils.toNotificationId(conversation.getId()));
                playExitAnimation();
            }
        }
    }

    public void playExitAnimation() {
        // Owner mode fades out the background and close button. It then shrinks the card from its
        // current on-screen rect to a zero-size rect at the circle point, over 300 ms with
        // BackEaseIn.
        if (remoteId.equals(AppContext.getCurrentUserId())) {
            Rect viewRect = new Rect(0, 0, 0, 0);
            AnimationUtil.hiddenAlphaAnimation(backGroudView);
            AnimationUtil.hiddenAlphaAnimation(btnClose);
            int[] screenLocation = new int[2];
            roundContentView.getLocationOnScreen(screenLocation);
            viewRect.set(screenLocation[0], screenLocation[1], screenLocation[0] + roundContentView.getWidth(),
                    screenLocation[1] + roundContentView.getHeight());
            zoomTargetRect = new Rect(circleX, circleY, circleX, circleY);
            Animation animation = AnimationUtil.zoomInRect(viewRect, zoomTargetRect, 300, "BackEaseIn");
            roundContentView.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Calls Activity's finish through super, bypassing the guarded override; the
                    // zero transition keeps a system animation from playing after the custom zoom.
                    ActivityShowMedia.super.finish();
                    overridePendingTransition(0, 0);
                }
            });
        } else {
            // Someone else's media leave through the base class's GROW_FADE transition instead.
            finishWithAnimation(TransitionType.GROW_FADE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back routes through finish so it takes the same guarded exit path as the close button.
        finish();
    }
}
