/*
 * Binds two child views of a media-content row by resource id into the target's fields during
 * bind, and clears both references in unbind so the views can be released.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewMessageMediaContent$$ViewBinder<T extends ItemViewMessageMediaContent> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.media_bg, "field 'mediaImageView'");
    // castView converts the found View to the field's declared type, and the description string is
    // the text used when reporting a missing or mistyped view.
    target.mediaImageView = finder.castView(view, R.id.media_bg, "field 'mediaImageView'");
    view = finder.findRequiredView(source, R.id.state_text, "field 'statTextView'");
    target.statTextView = finder.castView(view, R.id.state_text, "field 'statTextView'");
  }

  /**
   * Only nulls the target's fields; no listeners are set or removed here.
   */
  @Override public void unbind(T target) {
    target.mediaImageView = null;
    target.statTextView = null;
  }
}
