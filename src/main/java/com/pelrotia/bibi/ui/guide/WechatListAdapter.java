/*
 * List adapter for the share messages: newView inflates a row from list_item_wechat_str without
 * attaching it to parent, and bindView writes the item string into that row.
 */
package com.pelrotia.bibi.ui.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.R;

class WechatListAdapter extends BaseListAdapter<String> {
  final ActivityWechatGuide owner;

  WechatListAdapter(ActivityWechatGuide owner, Context context) {
    super(context);
    this.owner = owner;
  }

  @Override
  public View newView(LayoutInflater inflater, int position, ViewGroup parent) {
    return inflater.inflate(R.layout.list_item_wechat_str, parent, false);
  }

  /**
   * The cast in bindView requires the row layout's root to be an ItemViewWechatStr; any other root
   * type throws ClassCastException.
   */
  @Override
  public void bindView(String item, int position, View view) {
    ((ItemViewWechatStr)view).setInfo(item);
  }
}
