/*
 * Full-screen guide activity with no title bar: a content card holding a ViewPager of tip pages
 * sits over a background that fades in, with a page indicator and one or two buttons. onCreate
 * binds the views and fills the pager from the tip pages built for guideType, then starts the
 * fade; when the fade ends the content springs into view. btn2 moves through the pages and on the
 * last one slides the content down until the activity finishes. The helper listener classes in
 * this package read and write its package-private fields directly.
 */
package com.pelrotia.bibi.ui.guide;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.media.core.utils.DensityUtils;
import com.media.core.utils.TransitionType;
import com.i.core.utils.animation.AnimationUtil;
import com.viewpagerindicator.CirclePageIndicator;
import com.pelrotia.bibi.AppConfig;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseActivity;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.web.ActivityWebView;

public class ActivityBaseGuide extends BaseActivity {

  @Bind(R.id.guide_content_view)
  RelativeLayout contentView;

  @Bind(R.id.guide_background)
  FrameLayout backGroundContentView;

  @Bind(R.id.guide_view_pager)
  ViewPager viewpager;

  @Bind(R.id.guide_btn1)
  TextView btn1;

  @Bind(R.id.guide_btn2)
  TextView btn2;

  @Bind(R.id.guide_line)
  View line;

  @Bind(R.id.pager_indicator)
  CirclePageIndicator pageIndicator;

  /**
   * Created together with the field so that subclasses can add more pages to it after
   * super.onCreate returns.
   */
  protected GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(this);

  @FieldMeta(label = "KEY_GUILD_TYPE")
  String guideType;

  /**
   * Set only when guideType is non-empty; PageChangeListener reads its buttonTexts by page
   * position.
   */
  TipPage guideConfig;

  @OnClick(R.id.guide_content_view)
  public void doNoting() {
  }

  @OnClick(R.id.guide_background)
  public void doFinish() {
  }

  @OnClick(R.id.guide_btn1)
  public void btn1Click() {
    // Only guide type 5 responds to btn1, opening a web page under the API host in ActivityWebView
    // with a push-in transition.
    if (guideType.equals(String.valueOf(5))) {
      AppRouter.openUrlInActivityWithTransition(AppRouter.buildWebUrl(AppConfig.getApiHost() + "/m/common/privacyControl"), ActivityWebView.class, TransitionType.PUSH_IN);
    }
  }

  @OnClick(R.id.guide_btn2)
  public void btnClick() {
    // On the last page (or with none) btn2 slides the guide away; on any other page it advances one page.
    if (viewpager.getCurrentItem() >= pagerAdapter.getCount() - 1) {
      // With 3 pages, items 0 and 1 advance one page; on item 2 the test 2 >= 3 - 1 holds and the
      // content slides away.
      slideInContent();
    } else {
      viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Window features have to be requested before setContentView, so the no-title and fullscreen
    // settings come first.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_guide);
    ButterKnife.bind(this);
    viewpager.setAdapter(pagerAdapter);
    pageIndicator.setViewPager(viewpager);
    ButterKnife.bind(this);
    // guideType must be a decimal integer string, since Integer.parseInt throws otherwise; when it
    // is null or empty no tip pages are added here.
    if (!TextUtils.isEmpty(guideType)) {
      guideConfig = GuideTips.buildTipPage(Integer.parseInt(guideType), getLayoutInflater());
      pagerAdapter.addPages(guideConfig.views);
      if (guideType.equals(String.valueOf(5))) {
        btn1.setVisibility(View.VISIBLE);
        btn1.setText("图片查看次数");
        line.setVisibility(View.VISIBLE);
      }
    }
    // With 0 or 1 pages the indicator is hidden and btn2 keeps its layout label; with 2 or more
    // btn2 gets a fixed next-step label.
    if (pagerAdapter.getCount() < 2) {
      pageIndicator.setVisibility(View.GONE);
    } else {
      btn2.setText("下一步");
    }
    pageIndicator.setOnPageChangeListener(new PageChangeListener(this));
    viewpager.setCurrentItem(0);
    // Starts the entrance chain: GuideAnimationListener springs the content into place when this
    // fade ends.
    showBackgroundAlpha();
  }


  public void slideInContent() {
    Spring spring = SpringSystem.create().createSpring();
    spring.addListener(new ContentSpringListener(this));
    // Move the content from its current position down to the screen height
    spring.setCurrentValue((int) contentView.getY());
    spring.setEndValue(DensityUtils.getScreenHeight(this));
  }

  public void showBackgroundAlpha() {
    AnimationUtil.showAlphaAnimation(backGroundContentView, new GuideAnimationListener(this));
  }

  /**
   * Leaving out the call to super keeps the back key from closing the guide.
   */
  @Override
  public void onBackPressed() {
    // do nothing;
  }

}
