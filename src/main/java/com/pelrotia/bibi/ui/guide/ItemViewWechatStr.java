/*
 * Row view for the share list: once inflation finishes it binds infoView with ButterKnife, and
 * setInfo writes one message into that view.
 */
package com.pelrotia.bibi.ui.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrotia.bibi.R;

public class ItemViewWechatStr extends RelativeLayout {

  @Bind(R.id.list_str_item_str)
  TextView infoView;

  public ItemViewWechatStr(Context context) {
    super(context);
  }

  public ItemViewWechatStr(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ItemViewWechatStr(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setInfo(String info) {
    infoView.setText(info);
  }

  /**
   * Binding has to wait until onFinishInflate, when the child views from XML exist; calling
   * setInfo before that would find infoView still null.
   */
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

}
