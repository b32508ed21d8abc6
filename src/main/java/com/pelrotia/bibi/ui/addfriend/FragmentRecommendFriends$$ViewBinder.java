/*
 * Butter Knife binder that finds the required list and invite button of a FragmentRecommendFriends
 * in the source and casts them into the target's fields. It also routes button clicks to
 * inviteClick, and unbind nulls both fields.
 */
package com.pelrotia.bibi.ui.addfriend;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class FragmentRecommendFriends$$ViewBinder<T extends FragmentRecommendFriends> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.go_next, "field 'btnNext' and method 'inviteClick'");
    target.btnNext = finder.castView(view, R.id.go_next, "field 'btnNext'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // inviteClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.inviteClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.btnNext = null;
  }
}
