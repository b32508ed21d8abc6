/*
 * Handles the server's resource view count response by saving it and telling listeners the
 * settings changed.
 */
package com.pelrotia.bibi.ui.chart;

import com.i.api.model.ResourceViewCountModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.pelrotia.bibi.ui.main.setting.SettingPlaceholder;

import de.greenrobot.event.EventBus;

class ChatResourceViewCountCallback implements ResponseCallback<ResourceViewCountModel> {
  private final FragmentChat chat;

  ChatResourceViewCountCallback(
      FragmentChat chat) {
    this.chat = chat;
  }

  @Override public void onCompleted(ResourceViewCountModel model) {
    onViewCountLoaded(model);
  }

  /**
   * Failures leave the stored count as it was.
   */
  @Override public void onFail(Exception e) {
  }

  public void onViewCountLoaded(ResourceViewCountModel model) {
    // 保存资源查看次数
    SettingsManager.getInstance().getAccountSettings().put("save_setting_resource_view_count", model.getCount());
    // The event is posted after the put, so subscribers that react to SettingPlaceholder read the
    // new count.
    EventBus.getDefault().post(new SettingPlaceholder());
  }
}
