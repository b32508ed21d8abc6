/*
 * ButterKnife binder for ActivitySelectGroupMemeber: bind finds the create button by id, stores it
 * in btnCreate and attaches a CreateGroupClickListener that calls createGroupChat; unbind clears
 * the field.
 */
package com.pelrotia.bibi.ui.group;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ActivitySelectGroupMemeber$$ViewBinder<T extends com.pelrotia.bibi.ui.group.ActivitySelectGroupMemeber> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.create_group_chat, "field 'btnCreate' and method 'createGroupChat'");
    target.btnCreate = finder.castView(view, R.id.create_group_chat, "field 'btnCreate'");
    view.setOnClickListener(new CreateGroupClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.btnCreate = null;
  }
}
