/*
 * Full-screen editor for one image before it is sent in a chat. The image is decoded once, fitted
 * to the screen in a newly created GPUImageView, and overlaid with stickers, a text sticker and a
 * painting. onCreate reads the injected fields and builds the four-slot filter group and the four
 * pager pages; onResume then decodes or reuses previewBitmap, and displayBitmap rebuilds the view,
 * its layout params and the filter group. The edit buttons swap a sticker chooser or paint
 * fragment into editContent, and the keyboard handlers move the text sticker with the rebound
 * spring held in springAnimation. send snapshots the overlay layer into filterGroup and writes the
 * filtered result either to the pictures folder or to outputPath.
 */
package com.pelrotia.bibi.ui.media;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrato.lightroom.filter.FilterPreset;
import com.alrato.lightroom.filter.TransitionFilterGroup;
import com.alrato.lightroom.util.BitmapUtils;
import com.alrato.lightroom.service.BitmapAssetLoader;
import com.alrato.lightroom.service.CustomFilter;
import com.media.core.utils.DebugLog;
import com.media.core.utils.DensityUtils;
import com.media.core.utils.FileUtils;
import com.media.core.utils.ImageUtils;
import com.media.core.utils.KeyboardUtils;
import com.i.core.utils.animation.AnimationUtil;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.DataReturnActivity;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.bitmap.SoftKeyboardResizer;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.GroupCache;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.ui.emotion.FragmentStickerChoose;
import com.pelrotia.bibi.ui.emotion.StickerChoiceEvent;
import com.pelrotia.bibi.ui.media.sticker.StickerLocationView;
import com.pelrotia.bibi.ui.media.sticker.StickerTextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.Rotation;

/**
 * Display the preview of the image picked from album or camera.
 */
public class ActivityImagePreview extends DataReturnActivity
{

	private static final String KEY_SWIP_SAVED_KEY = "KEY_SWIP_SAVED";

	/**
	 * Injected under this label. If injection leaves it null, onCreate falls back to the
	 * saved-state value under the same key and finishes when it is still empty. cancel and
	 * onDestroy delete this file when fromSource is "KEY_FROM_PIC_CAM".
	 */
	@FieldMeta(label = "KEY_IMAGE_PATH")
	String											imagePath;

	/**
	 * where the image comes from, e.g. "KEY_FROM_PIC_CAM"
	 */
	@FieldMeta(label = "KEY_FROM_PIC_ALBUM")
	String											fromSource;

	/**
	 * download button
	 */
	@Bind(R.id.download_btn)
	ImageButton										downloadBtn;

	/**
	 * Its snapshot in send becomes the overlay bitmap; displayBitmap gives it the same layout
	 * params as gpuImageView so the overlay lines up with the image.
	 */
	@Bind(R.id.capture_container)
	CaptureImageLayout								captureContainerView;

	/**
	 * Rendered at its current width and height into the paint fragment's mask bitmap each time
	 * addDraw opens.
	 */
	@Bind(R.id.stickers_container)
	FrameLayout										stickersContainerView;

	/**
	 * Put into save mode for the send snapshot and taken back out when writing fails; sticker
	 * choice events add stickers to it by URL.
	 */
	@Bind(R.id.sticker_container)
	StickerContainerView							stickerContainerView;

	/**
	 * Receives the background bitmap from applyFilterResult as its background drawable.
	 */
	@Bind(R.id.fake_preview)
	ImageView										addDrawBgImage;

	/**
	 * Parent of gpuImageView; displayBitmap removes the previous GPU view before adding the new
	 * one, so it holds only the latest.
	 */
	@Bind(R.id.mContainer)
	RelativeLayout									mContainer;

	@Bind(R.id.preview_pager)
	ViewPager										viewPager;

	/**
	 * Shows the recipient's name when remoteId is set.
	 */
	@Bind(R.id.share_to_view)
	TextView										sendToView;

	/**
	 * Hosts the sticker chooser or the paint fragment; each open replaces the previous fragment
	 * and brings this container to the front.
	 */
	@Bind(R.id.edit_fragment_container)
	FrameLayout										editContent;

	/** the initial sticker text */
	@FieldMeta(label = "KEY_STICKER_TEXT")
	String											stickerText;

	/**
	 * "1" when sending to a group, otherwise to a user
	 */
	@FieldMeta(label = "KEY_CHAT_TYPE")
	String											chatType;

	/**
	 * remote id
	 */
	@FieldMeta(label = "KEY_REMOTE_ID")
	String											remoteId;

	/**
	 * Starts at alpha 0, slides up from its own height in onResume and slides down by that height
	 * in cancel.
	 */
	@Bind(R.id.bottom_content)
	RelativeLayout									bottomContentView;

	@Bind(R.id.text)
	StickerTextView									stickerTextView;

	/**
	 * Given to stickerTextView as secondaryEditText; once the sticker has been placed, addText
	 * opens the keyboard on this field.
	 */
	@Bind(R.id.keyboard_edit)
	EditText										keyboardEdit;

	@Bind(R.id.top_action_bar)
	LinearLayout									topActionBar;

	@OnClick(R.id.text)
	public void stickerTap()
	{
	}

	/**
	 * Guards showControls and hideControls so each animation runs only when the state actually
	 * flips; repeated calls do nothing.
	 */
	boolean											controlsHidden			= false;

	boolean											filtersApplied			= false;
	/**
	 * False until the first addText places the sticker at a third of the screen height; after
	 * that, addText only opens the keyboard.
	 */
	boolean											textStickerPositioned	= false;

	float											scale;

	/**
	 * Loaded once in onCreate; only its first three entries feed filter slots 1 to 3.
	 */
	private List<CustomFilter>						filterSources;
	/**
	 * Rebuilt in onCreate and on every displayBitmap. send sets its overlay and applyFilterResult
	 * its mosaic, so those settings reach only the current group.
	 */
	TransitionFilterGroup							filterGroup;

	/**
	 * One shared instance fills every slot past the end of filterSources: with one source, slots 2
	 * and 3 hold this same object.
	 */
	jp.co.cyberagent.android.gpuimage.GPUImageFilter			passthroughFilter		= new jp.co.cyberagent.android.gpuimage.GPUImageFilter();
	/**
	 * Created in code rather than from the layout and replaced each time displayBitmap runs; null
	 * before the first call.
	 */
	GPUImageView									gpuImageView;

	@Bind(R.id.swipe_tips)
	RelativeLayout									swipTipsView;

	@Bind(R.id.swip_tips_img)
	View											tipsViewIcon;

	/**
	 * Fades in and out on each download toggle.
	 */
	@Bind(R.id.save_tips)
	TextView										saveTipsView;

	/**
	 * Holds three inflated preview pages followed by stickerLocationView, so the location view
	 * sits at index 3.
	 */
	ArrayList<View>									pageViews				= new ArrayList<View>();

	StickerLocationView								stickerLocationView;

	/**
	 * The fit rectangle from displayBitmap, shared by gpuImageView, captureContainerView and the
	 * paint fragment so all three cover the same area; null until the first display.
	 */
	RelativeLayout.LayoutParams						containerLayoutParams;

	/**
	 * A new path from MediaPaths on every send; written only when the download toggle is off.
	 */
	String											outputPath;

	/**
	 * Start index and selected slot of each new filter group; saved under "index" with the
	 * instance state.
	 */
	int												filterIndex				= 0;
	/**
	 * Spring that moves the text sticker. Each keyboard handler detaches and drops the previous
	 * spring before starting another, so two springs don't drive the sticker at once.
	 */
	com.facebook.rebound.Spring							springAnimation;

	FragmentStickerChoose							stickerChooser;
	/**
	 * Kept across addDraw calls so the drawing survives; createFilterGroup reapplies its painted
	 * bitmap.
	 */
	FragmentPaint									paintFragment;

	/**
	 * Decoded once and reused on later resumes; recycled and nulled in onDestroy.
	 */
	Bitmap											previewBitmap;

	/**
	 * Set by the keyboard handlers on real show and hide transitions; addText reads it to toggle
	 * the keyboard.
	 */
	boolean											keyboardVisible;
	boolean											keyboardShown;

	public void showControls()
	{
		if (controlsHidden)
		{
			AnimationUtil.showAlphaAnimation(bottomContentView);
			AnimationUtil.showAlphaAnimation(topActionBar);
			controlsHidden = false;
		}

	}

	public void hideControls()
	{
		if (!controlsHidden)
		{
			AnimationUtil.hiddenAlphaAnimation(bottomContentView);
			AnimationUtil.hiddenAlphaAnimation(topActionBar);
			controlsHidden = true;
		}
	}

	/**
	 * Toggles the download state kept in downloadBtn's selected flag, which send reads to decide
	 * where the image is written.
	 */
	@OnClick(R.id.download_btn)
	public void saveImage()
	{
		saveTipsView.setVisibility(View.VISIBLE);
		if (!downloadBtn.isSelected())
		{
			saveTipsView.clearAnimation();
			saveTipsView.setAlpha(0.0F);
			// The ten keyframes give a short fade-in, a long hold at full alpha and a short
			// fade-out within the 3300 ms run, so the tip shows once and then hides itself.
			ObjectAnimator animator = ObjectAnimator.ofFloat(saveTipsView, "alpha", 0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 0.0F);
			animator.setDuration(3300);
			animator.start();
			downloadBtn.setImageResource(R.drawable.ic_pic_download_on);
			downloadBtn.setSelected(true);
		} else
		{
			// Turning the toggle off cancels any running tip animation and fades the tip out.
			saveTipsView.clearAnimation();
			AnimationUtil.hiddenAlphaAnimation(saveTipsView);
			downloadBtn.setImageResource(R.drawable.ic_pic_download_off);
			downloadBtn.setSelected(false);
		}
	}

	/**
	 * Save mode is switched on before the snapshot so the captured overlay reflects it. A loading
	 * indicator is shown, and on the write-failure path it is hidden again here.
	 */
	@OnClick(R.id.send_btn)
	public void send()
	{
		stickerContainerView.setInSaveMode(true);

		ToastManager.getInstance().showLoading(this);

		outputPath = MediaPaths.newImagePath(this);

		// The sticker and text layer is captured as a bitmap and handed to the filter group as its
		// overlay before either save branch runs.
		Bitmap overlay = BitmapUtils.captureView(captureContainerView);
		this.filterGroup.setOverlayBitmap(overlay);

		if (downloadBtn.isSelected())
		{
			// With download on, the view saves into the pictures folder under a timestamped name
			// and then calls ImagePreviewSaveCallback.
			gpuImageView.saveToPictures("liuxing", System.currentTimeMillis() + "_image.jpg", new ImagePreviewSaveCallback(this));
		} else
		{
			// GPUImageView 1.3.0 cannot save to a path: the filtered image is written here, then the callback runs.
			try
			{
				java.io.FileOutputStream out = new java.io.FileOutputStream(outputPath);
				try
				{
					this.gpuImageView.getGPUImage().getBitmapWithFilterApplied().compress(Bitmap.CompressFormat.JPEG, 100, out);
				} finally
				{
					// Closed in finally so the stream is released even when compress throws.
					out.close();
				}
			} catch (java.io.IOException e)
			{
				e.printStackTrace();
				// Nothing to send: the editor stays open, as it was before the tap.
				stickerContainerView.setInSaveMode(false);
				ToastManager.getInstance().hideLoading();
				ToastManager.getInstance().show(R.string.tip_send_failed);
				return;
			}
			// The file is already written at this point, so the photo callback is called directly
			// with a null argument.
			new ImagePreviewPhotoCallback(this).onPictureSaved(null);
		}

		return;
	}

	/**
	 * Posts the send runnable to the UI thread, so callers that are not on that thread can trigger
	 * it.
	 */
	final void postOnUiThread()
	{
		runOnUiThread(new ImagePreviewSendRunnable(this));
	}

	/**
	 * Builds four slots: slot 0 is a fresh GPUImageFilter, and slots 1 to 3 come from filterSources 0 to 2,
	 * with passthroughFilter filling any slot the list doesn't cover. Any painted bitmap is
	 * reapplied, so a rebuild keeps the drawing.
	 */
	private TransitionFilterGroup createFilterGroup()
	{
		ArrayList<jp.co.cyberagent.android.gpuimage.GPUImageFilter> filters = new ArrayList<jp.co.cyberagent.android.gpuimage.GPUImageFilter>();
		filters.add(new jp.co.cyberagent.android.gpuimage.GPUImageFilter());
		filters.add(createFilter(0));
		filters.add(createFilter(1));
		filters.add(createFilter(2));
		TransitionFilterGroup group = new TransitionFilterGroup(filters);
		group.setMixRatio(0.50F);
		// The mix ratio of 0.5 and the start index filterIndex are set on every rebuild, so a
		// rebuilt group starts at the remembered slot.
		group.setStartIndex(filterIndex);
		if (paintFragment != null && paintFragment.getPaintedBitmap() != null)
		{
			group.setMosaicBitmap(paintFragment.getPaintedBitmap());
		}
		return group;
	}

	/**
	 * Opens a new sticker chooser each time, replacing whatever fragment editContent held, then
	 * clears text-sticker focus and hides the keyboard.
	 */
	@OnClick(R.id.include_add_sticker)
	public void addSticker()
	{
		prepareEditMode();
		editContent.setVisibility(View.VISIBLE);
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		stickerChooser = new FragmentStickerChoose();
		supportFragmentManager.beginTransaction().replace(R.id.edit_fragment_container, stickerChooser).commit();
		editContent.bringToFront();
		stickerTextView.clearFocus();
		KeyboardUtils.hideKeyboard(this);
	}

	/**
	 * Three cases: if the keyboard is up, it is hidden; on first use, the sticker is placed and
	 * editing starts; on later uses, the keyboard reopens on keyboardEdit.
	 */
	@OnClick(R.id.include_add_text)
	public void addText()
	{
		DebugLog.debug("addText");
		if (!keyboardVisible)
		{
			stickerTextView.setVisibility(View.VISIBLE);
			if (!textStickerPositioned)
			{
				// Integer third of the screen height; for example, 1920 px gives a y of 640.
				stickerTextView.setY(DensityUtils.getScreenHeight(this) / 3);
				textStickerPositioned = true;
				stickerTextView.startEditing();
			} else
			{
				KeyboardUtils.showKeyboard(this, keyboardEdit);
			}
		} else
		{
			KeyboardUtils.hideKeyboard(this);
		}

	}

	/**
	 * Reuses the existing paint fragment and, on each open, passes it the current fit rectangle
	 * and a fresh snapshot of the stickers layer as its mask.
	 */
	@OnClick(R.id.include_add_draw)
	public void addDraw()
	{
		prepareEditMode();
		editContent.setVisibility(View.VISIBLE);
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		if (paintFragment == null)
		{
			paintFragment = new FragmentPaint();
		}
		paintFragment.setDrawableLayoutParams(containerLayoutParams);
		paintFragment.setMaskBitmap(ImageUtils.createBitmapFromView(stickersContainerView, stickersContainerView.getWidth(), stickersContainerView.getHeight()));
		supportFragmentManager.beginTransaction().replace(R.id.edit_fragment_container, this.paintFragment).commit();
		editContent.bringToFront();
		return;
	}

	/**
	 * Pairs with restoreBars: this method fades both bars out and shows editContent, while
	 * restoreBars fades them back in and hides editContent with GONE.
	 */
	public void prepareEditMode()
	{
		AnimationUtil.hiddenAlphaAnimation(bottomContentView);
		AnimationUtil.hiddenAlphaAnimation(topActionBar);
		editContent.setVisibility(View.VISIBLE);
	}

	public void restoreBars()
	{
		AnimationUtil.showAlphaAnimation(bottomContentView);
		AnimationUtil.showAlphaAnimation(topActionBar);
		editContent.setVisibility(View.GONE);
	}

	/**
	 * Reapplies setFullScreenFlags on every focus change, whether focus is gained or lost.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		DebugLog.debug("edit hasFocus");
		setFullScreenFlags();
	}

	/**
	 * A camera capture is deleted first, then the bottom bar slides down by its own height over
	 * 300 ms; ImagePreviewBottomHideListener receives the end of the slide.
	 */
	@OnClick(R.id.cancel_btn)
	public void cancel()
	{
		if (!TextUtils.isEmpty(fromSource))
		{
			if (fromSource.equals("KEY_FROM_PIC_CAM"))
			{
				FileUtils.deleteFile(imagePath);
			}
		}
		Animation animation = AnimationUtil.translateYAnimation(0, this.bottomContentView.getHeight(), 300, "LinearInterpolation");
		this.bottomContentView.startAnimation(animation);
		animation.setAnimationListener(new ImagePreviewBottomHideListener(this));
	}

	/**
	 * Posts one bump-out per child, delayed by index × 50 ms; for example, four items start at 0,
	 * 50, 100 and 150 ms. new Handler() binds to the calling thread's looper, so this must be
	 * called from the UI thread.
	 */
	final void animateActionItems()
	{
		LinearLayout actionItems = (LinearLayout) findViewById(R.id.action_items);
		int index = 0;
		while (index < actionItems.getChildCount())
		{
			View child = actionItems.getChildAt(index);

			// stagger each item by 50 ms
			new Handler().postDelayed(new ImagePreviewBumpOutRunnable(this, child), index * 50);

			index += 1;
		}
		return;
	}

	/**
	 * Every resume runs loadPreviewBitmap, which recreates the GPU view. The action items are then
	 * made transparent, and the bottom bar slides up from its height with
	 * ImagePreviewFilterListener attached before the animation starts.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();

		loadPreviewBitmap();

		LinearLayout actionItems = (LinearLayout) findViewById(R.id.action_items);
		int index = 0;
		while (index < actionItems.getChildCount())
		{
			actionItems.getChildAt(index).setAlpha(0.0f);
			index += 1;
		}

		this.bottomContentView.setAlpha(0.0f);
		Animation animation = AnimationUtil.translateYAnimation(this.bottomContentView.getHeight(), 0, 300, "LinearInterpolation");
		animation.setAnimationListener(new ImagePreviewFilterListener(this));
		this.bottomContentView.startAnimation(animation);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	private void clearPending()
	{
	}

	/**
	 * Back first closes the paint fragment unless it is already being removed, then the sticker
	 * chooser, and only otherwise cancels the preview.
	 */
	@Override
	public void onBackPressed()
	{
		if (paintFragment != null && (!paintFragment.isRemoving()))
		{
			paintFragment.remove();
		} else if (stickerChooser != null && (!stickerChooser.isRemoving()))
		{
			stickerChooser.hideFragment();
		} else
		{
			cancel();
		}
	}

	/**
	 * An index past the end of filterSources gets the shared passthroughFilter; any other index
	 * gets a lookup filter whose table bitmap is loaded from the source's asset path. With two
	 * sources, index 2 returns passthroughFilter.
	 */
	private jp.co.cyberagent.android.gpuimage.GPUImageFilter createFilter(int index)
	{
		jp.co.cyberagent.android.gpuimage.GPUImageFilter filter;
		if (index >= this.filterSources.size())
		{
			filter = this.passthroughFilter;
		} else
		{
			CustomFilter source = this.filterSources.get(index);
			source.getAssetPath();
			filter = new jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter();
			((jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter) filter).setBitmap(FilterPreset.loadBitmap(source.getAssetPath(), this));
		}

		return filter;
	}

	@Override
	public void onWindowAttributesChanged(WindowManager.LayoutParams params)
	{
		super.onWindowAttributesChanged(params);
		DebugLog.debug("onWindowAttributesChanged");
	}

	/**
	 * ButterKnife binding must come before any use of the view fields below; the window is made
	 * full screen both through setFullScreenFlags and through FLAG_FULLSCREEN.
	 */
	@Override
	protected void onCreate(Bundle instance)
	{
		super.onCreate(instance);
		setFullScreenFlags();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_image_preview);
		ButterKnife.bind(this);
		SoftKeyboardResizer.attach(this, new ImagePreviewKeyboardListener(this));

		// Saved state supplies the path only when injection left it null.
		if (instance != null && this.imagePath == null)
		{
			imagePath = instance.getString("KEY_IMAGE_PATH");
		}
		if (TextUtils.isEmpty(imagePath))
		{
			finish();
		}

		// Filter sources are loaded only if not already set, and they must exist before
		// createFilterGroup reads them.
		if (this.filterSources == null)
		{
			filterSources = BitmapAssetLoader.loadFilters(this);
		}

		filterGroup = createFilterGroup();

		// All three pages inflate the same preview layout; the sticker location view is added
		// after them.
		View firstPage = LayoutInflater.from(this).inflate(R.layout.fragment_image_preview, null);
		View secondPage = LayoutInflater.from(this).inflate(R.layout.fragment_image_preview, null);
		View thirdPage = LayoutInflater.from(this).inflate(R.layout.fragment_image_preview, null);
		stickerLocationView = (StickerLocationView) LayoutInflater.from(this).inflate(R.layout.layout_sticker_location, null);
		this.pageViews.add(firstPage);
		this.pageViews.add(secondPage);
		this.pageViews.add(thirdPage);
		this.pageViews.add(stickerLocationView);
		viewPager.addOnPageChangeListener(new ImagePreviewPageChangeListener(this));
		viewPager.setAdapter(new ImagePreviewPagerAdapter(this));
		bottomContentView.setAlpha(0.0F);
		if (!TextUtils.isEmpty(stickerText))
		{
			stickerTextView.setTextContent(stickerText);
			stickerTextView.setVisibility(View.VISIBLE);
		}
		stickerTextView.secondaryEditText = keyboardEdit;
		saveTipsView.setSelected(false);
		captureContainerView.setSingleTapListener(new ImagePreviewTouchListener(this));

		// When remoteId is set, chatType "1" looks the name up in GroupCache and any other value
		// uses UserCache, so chatType must then be non-null.
		if (!TextUtils.isEmpty(remoteId))
		{
			if (chatType.equals("1"))
			{
				sendToView.setText("发送给:" + GroupCache.getInstance().getGroup(remoteId).getGroupName());
			} else
			{
				sendToView.setText("发送给:" + UserCache.getInstance().getUser(remoteId).getDisplayName());
			}
		}

		stickerContainerView.callback = new ImagePreviewStickerCallback(this);
	}

	/**
	 * The main body runs only on the hidden-to-shown transition; a repeat call while
	 * keyboardVisible only detaches the running spring.
	 */
	final void onKeyboardShown(int keyboardTop)
	{
		if (springAnimation != null)
		{
			this.springAnimation.removeAllListeners();
			this.springAnimation = null;
		}

		if (!keyboardVisible)
		{
			DebugLog.debug("keyBoardShow" + keyboardTop);
			this.keyboardVisible = true;
			// The sticker's y before it moves is stored in inputEditText so that onKeyboardHidden
			// can spring it back there.
			this.stickerTextView.inputEditText = ((int) this.stickerTextView.getY());
			DebugLog.debug("stickerTextView.preTopY" + this.stickerTextView.inputEditText);
			this.stickerTextView.setVisibility(View.VISIBLE);
			this.stickerTextView.clearAnimation();
			this.stickerTextView.setAlpha(1.0F);
			if (springAnimation != null)
			{
				this.springAnimation.removeAllListeners();
				this.springAnimation = null;
			}
			int currentY = (int) this.stickerTextView.getY();
			// The target puts the sticker's bottom edge on the keyboard top; for example,
			// keyboardTop 1100 and a height of 120 give 980.
			int targetY = keyboardTop - this.stickerTextView.getHeight();
			// move the text sticker right above the keyboard unless it is already there
			if (currentY != targetY || currentY <= 0)
			{
				DebugLog.debug("keyBoardShowstart Animation");
				// The spring runs unless the sticker is already exactly at the target with a
				// positive y; for example, y 980 with target 980 skips straight to startEditing
				// when editing isn't shown yet.
				this.springAnimation = com.facebook.rebound.SpringSystem.create().createSpring();
				this.springAnimation.addListener(new ImagePreviewStickerSpringListener(this, keyboardTop));

				this.springAnimation.setCurrentValue(currentY);
				this.springAnimation.setEndValue(targetY);
			} else
			{
				if (!this.stickerTextView.editShown)
				{
					this.stickerTextView.startEditing();
				}
			}
		}

		return;
	}

	/**
	 * Acts only on the shown-to-hidden transition. An empty, visible sticker fades out and is not
	 * moved; otherwise a sticker whose saved y is above 0 stops editing and springs from its
	 * current y back to the saved y.
	 */
	final void onKeyboardHidden()
	{
		setFullScreenFlags();
		if (springAnimation != null)
		{
			this.springAnimation.removeAllListeners();
			this.springAnimation = null;
		}

		if (keyboardVisible)
		{
			this.keyboardVisible = false;
			DebugLog.debug("stickerTextView.preTopY" + this.stickerTextView.inputEditText);
			if (TextUtils.isEmpty(this.stickerTextView.getContent()) && this.stickerTextView.getVisibility() == View.VISIBLE)
			{
				AnimationUtil.hiddenAlphaAnimation(this.stickerTextView, new ImagePreviewStickerHideListener(this));
				return;
			}
			// A saved y of 0 or less skips both stopEditing and the spring.
			if (this.stickerTextView.inputEditText > 0)
			{
				this.stickerTextView.stopEditing();
				if (springAnimation != null)
				{
					this.springAnimation.removeAllListeners();
					this.springAnimation = null;
				}

				this.springAnimation = com.facebook.rebound.SpringSystem.create().createSpring();
				this.springAnimation.addListener(new ImagePreviewStickerMoveListener(this));
				this.springAnimation.setCurrentValue(this.stickerTextView.getY());
				this.springAnimation.setEndValue(this.stickerTextView.inputEditText);
			}
		}

		return;
	}

	@Override
	public void onFirstFocus()
	{
		super.onFirstFocus();
	}

	/**
	 * Fits the bitmap into the screen keeping its aspect ratio and centers it.
	 */
	private void displayBitmap(Bitmap bitmap)
	{
		// A null bitmap only shows a cancellation toast and leaves the current view and filter
		// group unchanged.
		if (bitmap == null)
		{
			ToastManager.getInstance().showToast("滤镜处理被取消", 0);
		} else
		{
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			int screenWidth = DensityUtils.getScreenWidth(this);
			int screenHeight = DensityUtils.getScreenHeight(this) + getNavigationBarHeight();
			int viewHeight;
			int viewWidth;
			// Chooses between a full-width and a full-height fit. With no navigation bar, a
			// 1000×500 image on a 1080×1920 screen becomes 1080×540 with a top margin of 690, and
			// a 500×1000 image becomes 960×1920 with a left margin of 60. The screen height used
			// here includes the navigation bar.
			if ((float) width / height >= (float) screenWidth / screenHeight)
			{
				viewHeight = (int) ((float) screenWidth / width * height);
				viewWidth = screenWidth;
			} else
			{
				viewWidth = (int) (width * ((float) screenHeight / height));
				viewHeight = screenHeight;
			}

			if (gpuImageView != null)
			{
				// The old view loses its click listener and leaves mContainer before the new one
				// is added.
				gpuImageView.setOnClickListener(null);
				mContainer.removeView(gpuImageView);
			}

			gpuImageView = new GPUImageView(this);
			int topMargin = (screenHeight - viewHeight) / 2;
			int leftMargin = (screenWidth - viewWidth) / 2;
			containerLayoutParams = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
			containerLayoutParams.setMargins(leftMargin, topMargin, 0, 0);
			mContainer.addView(gpuImageView, containerLayoutParams);
			captureContainerView.setLayoutParams(containerLayoutParams);
			gpuImageView.setImage(bitmap);
			// Rebuilt for the new view at the remembered filterIndex; createFilterGroup carries
			// over any painted bitmap.
			this.filterGroup = createFilterGroup();
			filterGroup.selectFilter(this.filterIndex);
		}

	}

	/**
	 * A screen-sized sample is decoded only when no bitmap is cached. Images that need a crop are
	 * center-cropped to the screen; album images that need no crop are rotated 270 when wider than
	 * tall and then scaled to the screen; camera images that need no crop stay as decoded. The
	 * result is displayed on every call.
	 */
	private void loadPreviewBitmap()
	{
		if (this.previewBitmap == null)
		{
			int screenWidth = DensityUtils.getScreenWidth(this);
			int screenHeight = DensityUtils.getScreenHeight(this);
			previewBitmap = com.pelrotia.bibi.bitmap.BitmapUtils.decodeSampledFile(this.imagePath, screenWidth, screenHeight);
			if (ImageUtils.needsCrop(previewBitmap))
			{
				previewBitmap = ImageUtils.cropCenter(screenWidth, screenHeight, this.previewBitmap);
			} else if ("KEY_FROM_PIC_ALBUM".equals(fromSource))
			{
				if (this.previewBitmap.getWidth() > this.previewBitmap.getHeight())
				{
					this.previewBitmap = BitmapUtils.rotateByOrientation(this.previewBitmap, Rotation.ROTATION_270);
				}

				previewBitmap = ImageUtils.scale(this.previewBitmap, screenWidth, screenHeight);
			}
		}

		displayBitmap(previewBitmap);
	}

	/**
	 * Only the path and filterIndex are stored; onCreate reads the path back under the same key.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString("KEY_IMAGE_PATH", this.imagePath);
		outState.putInt("index", this.filterIndex);
	}

	/**
	 * A camera capture file is deleted and the preview bitmap is recycled, so the bitmap must not
	 * be used after this.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (!TextUtils.isEmpty(fromSource))
		{
			if (fromSource.equals("KEY_FROM_PIC_CAM"))
			{
				FileUtils.deleteFile(imagePath);
			}
		}

		if (this.previewBitmap != null)
		{
			this.previewBitmap.recycle();
			this.previewBitmap = null;
		}
	}

	/**
	 * Adds the chosen sticker by URL, removes the chooser fragment if one is open, and nulls the
	 * field so back no longer routes to it.
	 */
	public void onEventMainThread(StickerChoiceEvent event)
	{
		this.stickerContainerView.addSticker(event.getEmotion().getUrl());
		if (stickerChooser != null)
		{
			getSupportFragmentManager().beginTransaction().remove(stickerChooser).commit();
		}
		stickerChooser = null;
	}

	/**
	 * Either bitmap may be null and is then skipped; a mosaic is set on the current filter group,
	 * and a render is requested so it shows at once.
	 */
	public void applyFilterResult(Bitmap background, Bitmap mosaicBitmap)
	{
		if (background != null)
		{
			addDrawBgImage.setBackgroundDrawable(new BitmapDrawable(background));
		}
		if (mosaicBitmap != null)
		{
			filterGroup.setMosaicBitmap(mosaicBitmap);
			gpuImageView.requestRender();
		}
		filtersApplied = true;
	}

}
