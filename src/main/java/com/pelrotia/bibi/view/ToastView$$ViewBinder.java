/*
 * Fills the four view fields of a ToastView from its layout by id and sets them back to null on
 * unbind, so the fields hold views only between a bind and the next unbind.
 */
package com.pelrotia.bibi.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;

public class ToastView$$ViewBinder<T extends ToastView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is missing, naming the field in the message. castView
        // then checks the view against the field's declared type.
        target.iconImg = finder.castView((View) finder.findRequiredView(source, R.id.iconImg, "field 'iconImg'"), R.id.iconImg, "field 'iconImg'");
        target.contentTv = finder.castView((View) finder.findRequiredView(source, R.id.contentTv, "field 'contentTv'"), R.id.contentTv, "field 'contentTv'");
        target.allowImg = finder.castView((View) finder.findRequiredView(source, R.id.allowImg, "field 'allowImg'"), R.id.allowImg, "field 'allowImg'");
        target.contentView = finder.castView((View) finder.findRequiredView(source, R.id.contentView, "field 'contentView'"), R.id.contentView, "field 'contentView'");
    }

    @Override
    public void unbind(T target) {
        target.iconImg = null;
        target.contentTv = null;
        target.allowImg = null;
        target.contentView = null;
    }
}
