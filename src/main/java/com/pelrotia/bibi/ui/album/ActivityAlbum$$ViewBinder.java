/*
 * Connects ActivityAlbum to its layout. bind looks up the view with id mListView in the source,
 * casts it and stores it in target.mListView, and unbind sets that field back to null.
 */
package com.pelrotia.bibi.ui.album;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ActivityAlbum$$ViewBinder<T extends ActivityAlbum> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
