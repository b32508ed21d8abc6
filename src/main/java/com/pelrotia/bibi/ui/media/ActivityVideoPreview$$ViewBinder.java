/*
 * Binds the video preview screen. bind stores the required video view in the target and attaches
 * click listeners to the send and cancel views without keeping those views in fields, so unbind
 * only has to clear videoView.
 */
package com.pelrotia.bibi.ui.media;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class ActivityVideoPreview$$ViewBinder<T extends ActivityVideoPreview>
    implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.videoView = finder.castView(finder.findRequiredView(source, R.id.videoView, "field 'videoView'"), R.id.videoView, "field 'videoView'");
    finder.<android.view.View>findRequiredView(source, R.id.send, "method 'send'").setOnClickListener(new VideoPreviewSendClickListener(this, target));
    finder.<android.view.View>findRequiredView(source, R.id.cancel, "method 'cancel'").setOnClickListener(new VideoPreviewCancelClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.videoView = null;
  }
}
