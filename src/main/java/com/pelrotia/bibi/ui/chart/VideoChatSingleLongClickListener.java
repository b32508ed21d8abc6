/*
 * Handles a long press on the video chat tips view.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

class VideoChatSingleLongClickListener implements View.OnLongClickListener {
  private final FragmentVideoChatSingle single;

  VideoChatSingleLongClickListener(
      FragmentVideoChatSingle single) {
    this.single = single;
  }

  @Override public boolean onLongClick( View p0) {
    // With a callback, the long press is forwarded and consumed. Without one, the tips are hidden
    // and false leaves the event unconsumed.
    boolean result = false;
    if (single.tipsCallback != null) {
      result = true;
      single.tipsCallback.onSecondaryClick(p0);
    } else {
      single.hideTips();
    }
    return result;
  }
}
