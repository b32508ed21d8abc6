/*
 * Adapts ResponseCallback for a request made from FragmentChat. A completed BaseModel result is
 * handed on to onRequestSuccess, and onFail takes no action.
 */
package com.pelrotia.bibi.ui.chart;

import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;

class ChatBaseModelCallback implements ResponseCallback<BaseModel> {
  private final FragmentChat chat;

  ChatBaseModelCallback(
      FragmentChat chat) {
    this.chat = chat;
  }

  /**
   * The response is forwarded unchanged, so any success handling belongs in onRequestSuccess.
   */
  @Override public void onCompleted(BaseModel model) {
    onRequestSuccess(model);
  }

  @Override public void onFail(Exception e) {
  }

  public void onRequestSuccess(BaseModel model) {
  }
}
