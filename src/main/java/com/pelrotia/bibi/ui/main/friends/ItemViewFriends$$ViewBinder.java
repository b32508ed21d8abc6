/*
 * Butter Knife binder for ItemViewFriends: bind finds the pinyin text view and the item flow
 * layout inside the row and stores them on the view, which triggers this binding from
 * onFinishInflate.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class ItemViewFriends$$ViewBinder<T extends ItemViewFriends> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pinyin, "field 'pinyinView'");
    target.pinyinView = finder.castView(view, R.id.pinyin, "field 'pinyinView'");
    // castView casts to the field's FlowLayout type and uses the description in its error if the
    // view has another type.
    view = finder.findRequiredView(source, R.id.item_flow, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.item_flow, "field 'flowLayout'");
  }

  /**
   * Both fields are set to null here, and bind uses both.
   */
  @Override public void unbind(T target) {
    target.pinyinView = null;
    target.flowLayout = null;
  }
}
