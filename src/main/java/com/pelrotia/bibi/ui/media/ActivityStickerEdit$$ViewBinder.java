/*
 * Binds the sticker text editor's container and EditText onto its fields by resource id, and
 * clears them on unbind. findRequiredView throws when an id is missing from the layout, and the
 * description strings name the field, so that error points at the field that failed.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class ActivityStickerEdit$$ViewBinder<T extends ActivityStickerEdit> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.stickerTextView, "field 'stickerTextView'");
        target.stickerTextView = finder.castView(view, R.id.stickerTextView, "field 'stickerTextView'");
        view = finder.findRequiredView(source, R.id.editTextView, "field 'editTextView'");
        target.editTextView = finder.castView(view, R.id.editTextView, "field 'editTextView'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped; the views themselves are left as they are.
        target.stickerTextView = null;
        target.editTextView = null;
    }
}
