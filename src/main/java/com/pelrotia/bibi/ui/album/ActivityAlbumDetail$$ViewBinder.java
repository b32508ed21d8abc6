/*
 * Connects ActivityAlbumDetail to its layout. bind looks up the view with id mGridView in the
 * source, casts it and stores it in target.mGridView, and unbind sets that field back to null.
 */
package com.pelrotia.bibi.ui.album;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ActivityAlbumDetail$$ViewBinder<T extends ActivityAlbumDetail> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mGridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.mGridView, "field 'mGridView'");
  }

  @Override public void unbind(T target) {
    target.mGridView = null;
  }
}
