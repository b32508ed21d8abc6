/*
 * Connects the dot layout to an ItemViewShowMediaDot. bind looks up show_media_doa as a required
 * view by id and casts it into the matching field, and unbind sets that field back to null.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewShowMediaDot$$ViewBinder<T extends ItemViewShowMediaDot> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.show_media_doa, "field 'show_media_doa'");
    target.show_media_doa = finder.castView(view, R.id.show_media_doa, "field 'show_media_doa'");
  }

  @Override public void unbind(T target) {
    target.show_media_doa = null;
  }
}
