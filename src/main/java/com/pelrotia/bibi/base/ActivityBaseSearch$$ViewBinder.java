/*
 * Binds the search activity's views for ButterKnife. bind looks up the search field and the
 * content frame by id and casts each into the target's field. unbind nulls both fields so the
 * target no longer holds its views.
 */
package com.pelrotia.bibi.base;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class ActivityBaseSearch$$ViewBinder<T extends ActivityBaseSearch> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // name is used in that failure message.
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.editSearch = null;
    target.content = null;
  }
}
