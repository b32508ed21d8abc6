/*
 * Binds the sticker cell's image field to the view with id image. The lookup fails, naming the
 * field, if that view is missing. unbind clears the reference.
 */
package com.pelrotia.bibi.ui.emotion;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class ItemViewsTickerEmotion$$ViewBinder<T extends ItemViewsTickerEmotion> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
    }

    @Override public void unbind(T target) {
        target.image = null;
    }
}
