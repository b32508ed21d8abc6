/*
 * Binds ItemViewMineEmotion's image field to the emotion_image child, failing if the layout lacks
 * it, and nulls the field on unbind.
 */
package com.pelrotia.bibi.ui.emotion;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class ItemViewMineEmotion$$ViewBinder<T extends ItemViewMineEmotion> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emotion_image, "field 'image'");
    target.image = finder.castView(view, R.id.emotion_image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.image = null;
  }
}
