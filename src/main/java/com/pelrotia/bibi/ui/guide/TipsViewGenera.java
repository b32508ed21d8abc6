/*
 * Tip page that holds an image, a title and a subtitle, bound with ButterKnife once inflation
 * finishes. Each setter fills its view and makes it visible, so any view left unset keeps the
 * visibility it was given in the layout.
 */
package com.pelrotia.bibi.ui.guide;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrotia.bibi.R;

public class TipsViewGenera extends LinearLayout {

  @Bind(R.id.tips_image)
  ImageView imageView;

  @Bind(R.id.tips_title)
  TextView titleView;

  @Bind(R.id.tips_sub_title)
  TextView subTitleView;


  public TipsViewGenera(Context context) {
    super(context);
  }

  public TipsViewGenera(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TipsViewGenera(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The four-argument LinearLayout constructor exists only from API 21, which the target
   * annotation marks.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public TipsViewGenera(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Binding happens here rather than in a constructor because the XML children exist only after
   * inflation; a setter called earlier would find its field null.
   */
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  /**
   * The resource-id overloads look the string up through getResources and then do the same as the
   * String overloads.
   */
  public void setTitle(int resId) {
    titleView.setText(getResources().getString(resId));
    titleView.setVisibility(View.VISIBLE);
  }

  public void setSubTitle(int resId) {
    subTitleView.setText(getResources().getString(resId));
    subTitleView.setVisibility(View.VISIBLE);
  }

  public void setTitle(String title) {
    titleView.setText(title);
    titleView.setVisibility(View.VISIBLE);
  }

  public void setSubTitle(String title) {
    subTitleView.setText(title);
    subTitleView.setVisibility(View.VISIBLE);
  }

  /**
   * The image view is shown before its resource is set; the text setters set the text first.
   * Either way the view ends up visible.
   */
  public void setImageSrc(int resId) {
    imageView.setVisibility(View.VISIBLE);
    imageView.setImageResource(resId);
  }
}
