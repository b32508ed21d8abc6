package com.pelrotia.bibi.ui.media;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelrotia.bibi.ui.media.sticker.StickerTextView;

/**
 * Binds each view by resource id and wires the click handlers. Every lookup is required, so a
 * layout missing any of these ids fails as soon as bind runs.
 */
public class ActivityImagePreview$$ViewBinder<T extends ActivityImagePreview> implements ButterKnife.ViewBinder<T>
{
  public ActivityImagePreview$$ViewBinder()
  {
  }

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.swipTipsView = ((RelativeLayout)finder.castView(((View)finder.findRequiredView(source, 2131624091, "field \'swipTipsView\'")), 2131624091, "field \'swipTipsView\'"));
    target.topActionBar = ((LinearLayout)finder.castView(((View)finder.findRequiredView(source, 2131624081, "field \'topActionBar\'")), 2131624081, "field \'topActionBar\'"));
    target.bottomContentView = ((RelativeLayout)finder.castView(((View)finder.findRequiredView(source, 2131624088, "field \'bottomContentView\'")), 2131624088, "field \'bottomContentView\'"));
    target.stickersContainerView = ((FrameLayout)finder.castView(((View)finder.findRequiredView(source, 2131624076, "field \'stickersContainerView\'")), 2131624076, "field \'stickersContainerView\'"));
    target.stickerContainerView = ((StickerContainerView)finder.castView(((View)finder.findRequiredView(source, 2131624077, "field \'stickerContainerView\'")), 2131624077, "field \'stickerContainerView\'"));
    target.captureContainerView = ((CaptureImageLayout)finder.castView(((View)finder.findRequiredView(source, 2131624074, "field \'captureContainerView\'")), 2131624074, "field \'captureContainerView\'"));
    target.mContainer = ((RelativeLayout)finder.castView(((View)finder.findRequiredView(source, 2131624073, "field \'mContainer\'")), 2131624073, "field \'mContainer\'"));
    target.viewPager = ((ViewPager)finder.castView(((View)finder.findRequiredView(source, 2131624078, "field \'viewPager\'")), 2131624078, "field \'viewPager\'"));
    target.sendToView = ((TextView)finder.castView(((View)finder.findRequiredView(source, 2131624089, "field \'sendToView\'")), 2131624089, "field \'sendToView\'"));
    target.editContent = ((FrameLayout)finder.castView(((View)finder.findRequiredView(source, 2131624080, "field \'editContent\'")), 2131624080, "field \'editContent\'"));
    target.addDrawBgImage = ((ImageView)finder.castView(((View)finder.findRequiredView(source, 2131624075, "field \'addDrawBgImage\'")), 2131624075, "field \'addDrawBgImage\'"));
    // The description names both the field and the method, so a missing view reports both uses.
    View stickerTextView = ((View)finder.findRequiredView(source, 2131624066, "field \'stickerTextView\' and method \'stickerTap\'"));
    target.stickerTextView = ((StickerTextView)finder.castView(stickerTextView, 2131624066, "field \'stickerTextView\'"));
    // Debouncing collapses rapid repeat taps into a single handler call.
    stickerTextView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v)
        {
            target.stickerTap();
        }
    });
    // This button's selected state is toggled by saveImage and read by send.
    View downloadBtn = ((View)finder.findRequiredView(source, 2131624082, "field \'downloadBtn\' and method \'saveImage\'"));
    target.downloadBtn = ((ImageButton)finder.castView(downloadBtn, 2131624082, "field \'downloadBtn\'"));
    downloadBtn.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v)
        {
            target.saveImage();
        }
    });
    // Kept as a plain View, so no cast is applied.
    target.tipsViewIcon = ((View)finder.findRequiredView(source, 2131624092, "field \'tipsViewIcon\'"));
    target.saveTipsView = ((TextView)finder.castView(((View)finder.findRequiredView(source, 2131624087, "field \'saveTipsView\'")), 2131624087, "field \'saveTipsView\'"));
    target.keyboardEdit = ((EditText)finder.castView(((View)finder.findRequiredView(source, 2131624072, "field \'keyboardEdit\'")), 2131624072, "field \'keyboardEdit\'"));
    ((View)finder.findRequiredView(source, 2131624090, "method \'send\'")).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v)
        {
            target.send();
        }
    });
    ((View)finder.findRequiredView(source, 2131624085, "method \'addSticker\'")).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v)
        {
            target.addSticker();
        }
    });
    ((View)finder.findRequiredView(source, 2131624084, "method \'addText\'")).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v)
        {
            target.addText();
        }
    });
    ((View)finder.findRequiredView(source, 2131624086, "method \'addDraw\'")).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v)
        {
            target.addDraw();
        }
    });
    ((View)finder.findRequiredView(source, 2131624063, "method \'cancel\'")).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v)
        {
            target.cancel();
        }
    });
  }

  /**
   * Nulls every field set in bind; the click listeners stay on the views, and fields not bound
   * here, such as gpuImageView, are untouched.
   */
  @Override
  public void unbind(T target)
  {
    target.swipTipsView = null;
    target.topActionBar = null;
    target.bottomContentView = null;
    target.stickersContainerView = null;
    target.stickerContainerView = null;
    target.captureContainerView = null;
    target.mContainer = null;
    target.viewPager = null;
    target.sendToView = null;
    target.editContent = null;
    target.addDrawBgImage = null;
    target.stickerTextView = null;
    target.downloadBtn = null;
    target.tipsViewIcon = null;
    target.saveTipsView = null;
    target.keyboardEdit = null;
  }
}
