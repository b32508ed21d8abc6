/*
 * Binds clearEditText and sends clicks on the qrCode view to an EditNameQrCodeClickListener.
 * unbind clears only the field, since the click source is not stored.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;

public class FragmentEditName$$ViewBinder<T extends FragmentEditName> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.clearEditText = finder.castView(finder.findRequiredView(source, R.id.clearEditText, "field 'clearEditText'"), R.id.clearEditText, "field 'clearEditText'");
        ((View) finder.findRequiredView(source, R.id.qrCode, "method 'qrCodeClick'")).setOnClickListener(new EditNameQrCodeClickListener(this,target));
    }

    @Override
    public void unbind(T target) {
        target.clearEditText = null;
    }
}
