/*
 * Butter Knife binder for ItemViewBlackUser. bind looks up the name text view and the button in
 * source by id and assigns them to the target's fields, and unbind sets both back to null.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;

public class ItemViewBlackUser$$ViewBinder<T extends ItemViewBlackUser> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the quoted field if the layout lacks the
    // id.
    view = finder.findRequiredView(source, R.id.user_name, "field 'userNameView'");
    target.userNameView = finder.castView(view, R.id.user_name, "field 'userNameView'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
  }

  @Override public void unbind(T target) {
    target.userNameView = null;
    target.btn = null;
  }
}
