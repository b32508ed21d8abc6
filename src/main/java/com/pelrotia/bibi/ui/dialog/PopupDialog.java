/*
 * Shows a full-screen dialog with a transparent window, holding an image and a caption taken from
 * a PopupBuilder. show hides the content card and springs it in 400 ms later. It loads the image
 * through Glide with a session cookie and a blur, then wires up click and Back handling. Both of
 * those call dismissWithAnimation, which slides the card out and fades the layer. The end
 * listeners of those animations dismiss the Dialog.
 */
package com.pelrotia.bibi.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.api.request.UserSession;
import com.media.core.utils.DebugLog;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.blur.BlurTransformation;

public class PopupDialog {
	
	private PopupBuilder builder;
	private View contentView;
	/**
	 * Set when dismissal starts and never cleared; the click and Back listeners check it.
	 */
	boolean dismissing = false;
	
	Dialog dialog;
	
	@SuppressLint("InflateParams")
	protected PopupDialog(PopupBuilder builder) {
		this.builder = builder;
	}
	
	public void show() {	
		dialog = new Dialog(builder.context, R.style.PopupDialog);
		// A touch outside the window cancels the dialog directly, without the exit animations.
		dialog.setCanceledOnTouchOutside(true);
		
		Window window = dialog.getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		window.setGravity(Gravity.CENTER);
		// Passing 0 turns off the window's own animations, so the only motion comes from the
		// views' animations.
		window.setWindowAnimations(0);
		
		contentView = LayoutInflater.from(builder.context).inflate(R.layout.make_main_popup, null);
		contentView.setOnClickListener(new PopupClickListener(this));
		final FrameLayout contentCard = (FrameLayout) contentView.findViewById(R.id.content_card);
		// The card stays hidden until the spring's first update shows it, so it never appears at
		// its layout position before sliding in.
		contentCard.setVisibility(View.INVISIBLE);
		// A Handler built with no arguments binds to this thread's Looper, so show must run on a
		// thread that has one.
		new Handler().postDelayed(new SlideInRunnable(this, contentCard), 400);
		
		final ImageView content = (ImageView) contentView.findViewById(R.id.content);
		final TextView contentText = (TextView) contentView.findViewById(R.id.content_text);

		// Sends the session token as a SESSIONID cookie on the image request.
		com.bumptech.glide.load.model.LazyHeaders uriHeader = new com.bumptech.glide.load.model.LazyHeaders.Builder()
				.addHeader("Cookie", "SESSIONID=" + UserSession.getInstance().getToken()).build();
		com.bumptech.glide.load.model.GlideUrl mGlideUrl = new com.bumptech.glide.load.model.GlideUrl(builder.imageUrl, uriHeader);
		
		com.bumptech.glide.Glide.with(builder.context).load(mGlideUrl)
	    	.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new BlurTransformation(builder.context,
	    			builder.context.getResources().getColor(R.color.main_popup_dim_layer))}).into(content);
		contentText.setText(builder.text);
		dialog.setContentView(contentView);
		dialog.setOnKeyListener(new BackKeyListener(this));
		dialog.show();
	}
	
	private Bitmap removeBrightPixels(Bitmap image) {  
	    Bitmap mutableBitmap = image.copy(Bitmap.Config.ARGB_8888, true);  
	    for (int x = 0; x < mutableBitmap.getWidth(); x++) {  
	        for (int y = 0; y < mutableBitmap.getHeight(); y++) {  
	            int pixel = mutableBitmap.getPixel(x, y);  
	            if (isBrightPixel(pixel)) {  
	                mutableBitmap.setPixel(x, y, Color.TRANSPARENT);  
	            }  
	        }  
	    }  
	    return mutableBitmap;
	}  

	private boolean isBrightPixel(int pixel) {
		DebugLog.debug(pixel + "");
		float threshold = 0.5f;
	    if (pixel > threshold) {
	        return true;  
	    }  
	    return false;  
	}

	final void dismissWithAnimation() {	
		dismissing = true;
		// Needs contentView, which only show sets.
		final FrameLayout contentCard = (FrameLayout) contentView.findViewById(R.id.content_card);
		RelativeLayout contentLayer = (RelativeLayout) contentView.findViewById(R.id.content_layer);
		
		Animation slide = AnimationUtils.loadAnimation(contentCard.getContext(), R.anim.bottom_slide_out);
		slide.setAnimationListener(new DismissAnimationListener(this));
		contentCard.startAnimation(slide);
		
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f); //Change alpha from fully visible to invisible
		animation.setDuration(150); // for 150 ms
		animation.setFillAfter(true);
		// The fade holds its final transparent state. Since both this fade and the slide-out
		// dismiss the Dialog, whichever ends first closes it.
		contentLayer.startAnimation(animation);
		animation.setAnimationListener(new FadeOutAnimationListener(this));
	}

}
