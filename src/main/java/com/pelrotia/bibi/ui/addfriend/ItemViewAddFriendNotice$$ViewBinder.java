/*
 * Butter Knife binder that fills ItemViewAddFriendNotice's description, name and round-marker
 * fields from required views in the source, and nulls all three on unbind.
 */
package com.pelrotia.bibi.ui.addfriend;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewAddFriendNotice$$ViewBinder<T extends ItemViewAddFriendNotice> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.desc, "field 'descView'");
    target.descView = finder.castView(view, R.id.desc, "field 'descView'");
    view = finder.findRequiredView(source, R.id.name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.round, "field 'roundView'");
    // roundView is stored as a plain View, so it needs no cast, unlike the two TextViews above it.
    target.roundView = view;
  }

  @Override public void unbind(T target) {
    target.descView = null;
    target.nameView = null;
    target.roundView = null;
  }
}
