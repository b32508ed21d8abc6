/*
 * Callback for the launch report sent in ActivityIntro.onCreate; it casts a successful result to
 * BaseModel and does nothing further, and it ignores failures.
 */
package com.pelrotia.bibi.ui;

import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;

class IntroModelCallback implements ResponseCallback {
  final ActivityIntro intro;

  IntroModelCallback(ActivityIntro target) {
    this.intro = target;
  }

  @Override public void onCompleted(
    Object obj
  ) {
    handleModel((BaseModel) obj);
  }

  public void handleModel(
    BaseModel model) {
  }

  @Override public void onFail(
    Exception exc
  ) {
  }
}
