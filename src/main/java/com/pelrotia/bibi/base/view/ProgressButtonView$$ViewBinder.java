/*
 * ButterKnife binder for ProgressButtonView. bind looks up the required tv and img children by id
 * and casts them into the target's fields, failing if either child is missing. unbind sets both
 * fields back to null.
 */
package com.pelrotia.bibi.base.view;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class ProgressButtonView$$ViewBinder<T extends ProgressButtonView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.tv = null;
    target.img = null;
  }
}
