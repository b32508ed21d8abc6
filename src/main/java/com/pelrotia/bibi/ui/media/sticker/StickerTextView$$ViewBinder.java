/*
 * Points StickerTextView's editText and textView at the views edit_text and text_view under
 * source, and clears both on unbind.
 */
package com.pelrotia.bibi.ui.media.sticker;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class StickerTextView$$ViewBinder<T extends StickerTextView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, when the id is missing, so a layout without either
    // view breaks at bind time.
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.text_view, "field 'textView'");
    target.textView = finder.castView(view, R.id.text_view, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.editText = null;
    target.textView = null;
  }
}
