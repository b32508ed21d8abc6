/*
 * ButterKnife binder for ItemViewGroup: bind requires the group_name and group_info views,
 * throwing through findRequiredView if one is missing, and stores them in the two text fields;
 * unbind sets both back to null.
 */
package com.pelrotia.bibi.ui.group;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewGroup$$ViewBinder<T extends com.pelrotia.bibi.ui.group.ItemViewGroup> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_name, "field 'groupNameView'");
    target.groupNameView = finder.castView(view, R.id.group_name, "field 'groupNameView'");
    view = finder.findRequiredView(source, R.id.group_info, "field 'groupInfoView'");
    target.groupInfoView = finder.castView(view, R.id.group_info, "field 'groupInfoView'");
  }

  @Override public void unbind(T target) {
    target.groupNameView = null;
    target.groupInfoView = null;
  }
}
