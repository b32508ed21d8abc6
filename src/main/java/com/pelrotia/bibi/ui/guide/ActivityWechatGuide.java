/*
 * Guide variant that lets the base guide set up its pager and then adds one more page. That page
 * is a header layout holding a ListView of two share messages, each built around the value
 * returned by AccountManager.getUserId2.
 */
package com.pelrotia.bibi.ui.guide;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.system.AccountManager;

import java.util.ArrayList;
import java.util.List;

public class ActivityWechatGuide extends ActivityBaseGuide {

  private View headerView;
  private ListView listView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    headerView = LayoutInflater.from(this).inflate(R.layout.list_header_wechat_guide, null);
    listView = (ListView) headerView.findViewById(R.id.list);
    // The base onCreate has already picked the indicator visibility and btn2 label from the
    // earlier page count, so adding this page does not revisit those choices.
    pagerAdapter.addPage(headerView);
    populateWechatList();
  }

  private void populateWechatList() {
    List<String> infos = new ArrayList<>();
    infos.add("我的流星号是" + AccountManager.getUserId2(this) + "。快来看我晒美腿、秀腹肌、直播洗澡。");
    infos.add("我的流星号是" + AccountManager.getUserId2(this) + "。来一起玩。");
    WechatListAdapter adapter = new WechatListAdapter(this, this);
    adapter.setItems(infos);
    listView.setAdapter(adapter);
  }

}
