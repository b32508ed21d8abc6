/*
 * Wires the recipient picker's views into its activity. bind looks up each required view by id,
 * casts it into the matching target field, and gives the back and next buttons their click
 * listeners. unbind nulls the same five fields so the activity holds no views after teardown.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class ActivitySelectGroupMessageUser$$ViewBinder<T extends ActivitySelectGroupMessageUser>
    implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The view found once here is both stored in the field and given the listener, so the field
    // and the click handler refer to the same button.
    view = finder.findRequiredView(source, R.id.goBack, "field 'goBack' and method 'goBackClick'");
    target.goBack = finder.castView(view, R.id.goBack, "field 'goBack'");
    view.setOnClickListener(new SelectUserGoBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.goNext, "field 'goNext' and method 'goNextClick'");
    target.goNext = finder.castView(view, R.id.goNext, "field 'goNext'");
    view.setOnClickListener(new SelectUserGoNextClickListener(this, target));
    target.layoutAction =
        finder.castView(finder.findRequiredView(source, R.id.layout_action, "field 'layoutAction'"),
            R.id.layout_action, "field 'layoutAction'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.goBack = null;
    target.goNext = null;
    target.layoutAction = null;
    target.tvName = null;
    target.tvTitle = null;
  }
}
