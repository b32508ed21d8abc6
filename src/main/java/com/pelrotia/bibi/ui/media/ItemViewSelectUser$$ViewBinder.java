/*
 * Binds the four child views of a user row into its fields and clears them on unbind. A layout
 * missing any of these ids fails at bind time.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class ItemViewSelectUser$$ViewBinder<T extends ItemViewSelectUser> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_pinyin, "field 'textPinyin'");
    target.textPinyin = finder.castView(view, R.id.text_pinyin, "field 'textPinyin'");
    view = finder.findRequiredView(source, R.id.ckRecommend, "field 'ckRecommend'");
    target.ckRecommend = finder.castView(view, R.id.ckRecommend, "field 'ckRecommend'");
    view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    // viewLine is declared as a plain View, so the found view is stored without castView.
    target.viewLine = view;
  }

  /**
   * After this the row holds no references to its children, and bindItem would fail on the null
   * fields.
   */
  @Override public void unbind(T target) {
    target.textName = null;
    target.textPinyin = null;
    target.ckRecommend = null;
    target.viewLine = null;
  }
}
