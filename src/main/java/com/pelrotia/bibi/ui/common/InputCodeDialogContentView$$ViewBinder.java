/*
 * ButterKnife binder for InputCodeDialogContentView. bind finds the three required captcha views,
 * stores them in editText, code and changeCode, and sets a ChangeCodeClickListener on the
 * change_captcha view. unbind sets the three fields back to null but leaves the click listener on
 * the view.
 */
package com.pelrotia.bibi.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;

public class InputCodeDialogContentView$$ViewBinder<T extends InputCodeDialogContentView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.captcha_edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.captcha_edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.captcha_code, "field 'code'");
    target.code = finder.castView(view, R.id.captcha_code, "field 'code'");
    // The description names both the field and the click method, so an error about a missing view
    // mentions both bindings.
    view = finder.findRequiredView(source, R.id.change_captcha, "field 'changeCode' and method 'changeCodeClick'");
    target.changeCode = finder.castView(view, R.id.change_captcha, "field 'changeCode'");
    view.setOnClickListener(new ChangeCodeClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.editText = null;
    target.code = null;
    target.changeCode = null;
  }
}
