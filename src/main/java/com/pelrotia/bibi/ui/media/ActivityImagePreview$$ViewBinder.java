/*
 * Connects ActivityImagePreview's view fields and click handlers to an inflated layout. bind looks
 * up each required view in source by resource id, casts it to the field's type and stores it on
 * the target. The sticker text and download views are both stored and given click listeners. The
 * send, add sticker, add text, add draw and cancel views only get listeners, and every listener
 * forwards to a target method. unbind runs after bind and nulls the sixteen view fields that bind
 * set.
 */
package com.pelrotia.bibi.ui.media;

import com.pelrotia.bibi.R;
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
 * Generic over T so the same binder serves ActivityImagePreview and its subclasses; ButterKnife
 * finds it by the $$ViewBinder suffix on the target's class name.
 */
public class ActivityImagePreview$$ViewBinder<T extends ActivityImagePreview> implements ButterKnife.ViewBinder<T>
{
  public ActivityImagePreview$$ViewBinder()
  {
  }

  /**
   * Lookups run in declaration order. A missing id makes findRequiredView throw, with the quoted
   * description naming the field or method, and a view of the wrong class makes castView throw, so
   * the first bad view stops binding and the later fields stay unset.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // Each line finds and casts the view for one field: the View cast only fixes the generic
    // return type, and the outer cast picks the field's class.
    target.swipTipsView = ((RelativeLayout)finder.castView(((View)finder.findRequiredView(source, R.id.swip_tips, "field \'swipTipsView\'")), R.id.swip_tips, "field \'swipTipsView\'"));
    target.topActionBar = ((LinearLayout)finder.castView(((View)finder.findRequiredView(source, R.id.top_action_bar, "field \'topActionBar\'")), R.id.top_action_bar, "field \'topActionBar\'"));
    target.bottomContentView = ((RelativeLayout)finder.castView(((View)finder.findRequiredView(source, R.id.bottom_action_content, "field \'bottomContentView\'")), R.id.bottom_action_content, "field \'bottomContentView\'"));
    target.stickersContainerView = ((FrameLayout)finder.castView(((View)finder.findRequiredView(source, R.id.stickers_container, "field \'stickersContainerView\'")), R.id.stickers_container, "field \'stickersContainerView\'"));
    target.stickerContainerView = ((StickerContainerView)finder.castView(((View)finder.findRequiredView(source, R.id.sticker_container, "field \'stickerContainerView\'")), R.id.sticker_container, "field \'stickerContainerView\'"));
    target.captureContainerView = ((CaptureImageLayout)finder.castView(((View)finder.findRequiredView(source, R.id.capture_container, "field \'captureContainerView\'")), R.id.capture_container, "field \'captureContainerView\'"));
    target.mContainer = ((RelativeLayout)finder.castView(((View)finder.findRequiredView(source, R.id.container, "field \'mContainer\'")), R.id.container, "field \'mContainer\'"));
    target.viewPager = ((ViewPager)finder.castView(((View)finder.findRequiredView(source, R.id.view_pager_1, "field \'viewPager\'")), R.id.view_pager_1, "field \'viewPager\'"));
    target.sendToView = ((TextView)finder.castView(((View)finder.findRequiredView(source, R.id.send_to, "field \'sendToView\'")), R.id.send_to, "field \'sendToView\'"));
    target.editContent = ((FrameLayout)finder.castView(((View)finder.findRequiredView(source, R.id.edit_content, "field \'editContent\'")), R.id.edit_content, "field \'editContent\'"));
    target.addDrawBgImage = ((ImageView)finder.castView(((View)finder.findRequiredView(source, R.id.add_draw_bg, "field \'addDrawBgImage\'")), R.id.add_draw_bg, "field \'addDrawBgImage\'"));
    // Looked up once into a local because this view fills the field and also gets the stickerTap
    // listener; the description names both uses, so a failure reports either one.
    View stickerTextView = ((View)finder.findRequiredView(source, R.id.sticker_text, "field \'stickerTextView\' and method \'stickerTap\'"));
    target.stickerTextView = ((StickerTextView)finder.castView(stickerTextView, R.id.sticker_text, "field \'stickerTextView\'"));
    // The debouncing listener drops clicks that arrive before the reset posted by the previous
    // accepted click, so a fast double tap calls stickerTap once.
    stickerTextView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v)
        {
            target.stickerTap();
        }
    });
    // Same pattern as the sticker text view: one lookup serves both the field and the saveImage
    // listener.
    View downloadBtn = ((View)finder.findRequiredView(source, R.id.download, "field \'downloadBtn\' and method \'saveImage\'"));
    target.downloadBtn = ((ImageButton)finder.castView(downloadBtn, R.id.download, "field \'downloadBtn\'"));
    downloadBtn.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v)
        {
            target.saveImage();
        }
    });
    // No cast is needed because this field is a plain View.
    target.tipsViewIcon = ((View)finder.findRequiredView(source, R.id.swip_tips_icon1, "field \'tipsViewIcon\'"));
    target.saveTipsView = ((TextView)finder.castView(((View)finder.findRequiredView(source, R.id.save_tips, "field \'saveTipsView\'")), R.id.save_tips, "field \'saveTipsView\'"));
    target.keyboardEdit = ((EditText)finder.castView(((View)finder.findRequiredView(source, R.id.keyboard_start_edit, "field \'keyboardEdit\'")), R.id.keyboard_start_edit, "field \'keyboardEdit\'"));
    ((View)finder.findRequiredView(source, R.id.send, "method \'send\'")).setOnClickListener(new DebouncingOnClickListener() {
        // The send, add sticker, add text, add draw and cancel views are only clicked, never
        // stored, so they have no field and unbind leaves them alone.
        @Override
        public void doClick(View v)
        {
            target.send();
        }
    });
    ((View)finder.findRequiredView(source, R.id.add_sticker, "method \'addSticker\'")).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v)
        {
            target.addSticker();
        }
    });
    ((View)finder.findRequiredView(source, R.id.add_text, "method \'addText\'")).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v)
        {
            target.addText();
        }
    });
    ((View)finder.findRequiredView(source, R.id.add_draw, "method \'addDraw\'")).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v)
        {
            target.addDraw();
        }
    });
    ((View)finder.findRequiredView(source, R.id.cancel, "method \'cancel\'")).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v)
        {
            target.cancel();
        }
    });
  }

  /**
   * Clears only the fields that bind filled, in the same order; the click listeners stay on their
   * views and still reference target.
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
