/*
 * Binds FragmentEmotionInput's grid and background image by id and wires three click targets: the
 * background, the cancel button and the emotion icon. Each target gets its own listener object
 * holding the binder and the fragment. unbind nulls the two fields but leaves the listeners
 * attached.
 */
package com.pelrotia.bibi.ui.emotion;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class FragmentEmotionInput$$ViewBinder<T extends FragmentEmotionInput> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridview, "field 'gridView'");
    // The description names both the field and rootClick because this one view supplies both.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'bg' and method 'rootClick'");
    target.bg = finder.castView(view, R.id.iv_bg, "field 'bg'");
    view.setOnClickListener(
      new InputRootClickListener(this, target)

    );
    ((View) finder.findRequiredView(source, R.id.cancel_button, "method 'inputClick'")).setOnClickListener(
      new InputClickListener(this, target)

    );
    ((View) finder.findRequiredView(source, R.id.iv_emotion, "method 'hideClick'")).setOnClickListener(
      new InputHideClickListener(this, target)

    );
  }

  @Override public void unbind(T target) {
    target.gridView = null;
    target.bg = null;
  }
}
