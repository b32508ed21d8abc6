/*
 * Handles a click on the video chat tips view.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

class VideoChatSingleClickListener implements View.OnClickListener{
  private final FragmentVideoChatSingle single;

  VideoChatSingleClickListener(
      FragmentVideoChatSingle single) {
    this.single = single;
  }

  @Override public void onClick( View p0) {
    // The callback is optional. The tips are hidden whether or not a callback exists.
    if (single.tipsCallback != null) {
      single.tipsCallback.onPrimaryClick(p0);
    }
    single.hideTips();
  }
}
