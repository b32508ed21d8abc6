package com.pelrotia.bibi.ui.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the eleven fields of ItemViewMainMine. Every id must exist in the inflated layout, since
 * findRequiredView fails otherwise. Fields declared as View skip castView. unbind nulls every
 * field, so bindData must not run between unbind and the next bind.
 */
public class ItemViewMainMine$$ViewBinder<T extends ItemViewMainMine> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624136, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, 2131624136, "field 'rootLayout'");
    view = finder.findRequiredView(source, 2131624348, "field 'timeView'");
    target.timeView = finder.castView(view, 2131624348, "field 'timeView'");
    view = finder.findRequiredView(source, 2131624334, "field 'nameView'");
    target.nameView = finder.castView(view, 2131624334, "field 'nameView'");
    view = finder.findRequiredView(source, 2131624161, "field 'unreadCountView'");
    target.unreadCountView = finder.castView(view, 2131624161, "field 'unreadCountView'");
    view = finder.findRequiredView(source, 2131624360, "field 'unreadCountLayoutView'");
    target.unreadCountLayoutView = finder.castView(view, 2131624360, "field 'unreadCountLayoutView'");
    view = finder.findRequiredView(source, 2131624355, "field 'momentImageView'");
    target.momentImageView = finder.castView(view, 2131624355, "field 'momentImageView'");
    view = finder.findRequiredView(source, 2131624356, "field 'momentFrontView'");
    target.momentFrontView = view;
    view = finder.findRequiredView(source, 2131624361, "field 'statusLayout'");
    target.statusLayout = view;
    view = finder.findRequiredView(source, 2131624358, "field 'momentTimeText'");
    target.momentTimeText = finder.castView(view, 2131624358, "field 'momentTimeText'");
    view = finder.findRequiredView(source, 2131624357, "field 'momentLayout'");
    target.momentLayout = view;
    view = finder.findRequiredView(source, 2131624015, "field 'avtarImg'");
    target.avtarImg = finder.castView(view, 2131624015, "field 'avtarImg'");
  }

  @Override public void unbind(T target) {
    target.rootLayout = null;
    target.timeView = null;
    target.nameView = null;
    target.unreadCountView = null;
    target.unreadCountLayoutView = null;
    target.momentImageView = null;
    target.momentFrontView = null;
    target.statusLayout = null;
    target.momentTimeText = null;
    target.momentLayout = null;
    target.avtarImg = null;
  }
}
