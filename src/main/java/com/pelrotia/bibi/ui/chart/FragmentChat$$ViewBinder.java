package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the four views and the emotion button by resource id; findRequiredView fails when a view
 * is absent. unbind clears the same four fields but leaves the click listener set.
 */
public class FragmentChat$$ViewBinder<T extends FragmentChat> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624179, "field 'inputEditText'");
    target.inputEditText = finder.castView(view, 2131624179, "field 'inputEditText'");
    view = finder.findRequiredView(source, 2131624090, "field 'sendBtn'");
    target.sendBtn = finder.castView(view, 2131624090, "field 'sendBtn'");
    view = finder.findRequiredView(source, 2131624095, "field 'contentView'");
    target.contentView = finder.castView(view, 2131624095, "field 'contentView'");
    view = finder.findOptionalView(source, 2131624071, "field 'listView'");
    target.listView = finder.castView(view, 2131624071, "field 'listView'");
    view = finder.findRequiredView(source, 2131624214, "method 'emotionBtnClick'");
    view.setOnClickListener(new ChatEmotionClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.inputEditText = null;
    target.sendBtn = null;
    target.contentView = null;
    target.listView = null;
  }
}
