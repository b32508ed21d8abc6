/*
 * Fills the seven view fields of a NoticeFootView by id from its inflated layout, and clears them
 * again on unbind. Every lookup is required, so the layout must contain all seven ids, or bind
 * fails with the field's description in the message.
 */
package com.pelrotia.bibi.view.listview;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;

public class NoticeFootView$$ViewBinder<T extends NoticeFootView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The two blank spacers get only a View cast; the other five go through castView to reach
        // their field types.
        target.mHeaderBlank = (View) finder.findRequiredView(source, R.id.mHeaderBlank, "field 'mHeaderBlank'");
        target.mImageView = finder.castView((View) finder.findRequiredView(source, R.id.mImageView, "field 'mImageView'"), R.id.mImageView, "field 'mImageView'");
        target.mMsgLine1 = finder.castView((View) finder.findRequiredView(source, R.id.mMsgLine1, "field 'mMsgLine1'"), R.id.mMsgLine1, "field 'mMsgLine1'");
        target.mMsgLine2 = finder.castView((View) finder.findRequiredView(source, R.id.mMsgLine2, "field 'mMsgLine2'"), R.id.mMsgLine2, "field 'mMsgLine2'");
        target.mActionButton = finder.castView((View) finder.findRequiredView(source, R.id.mActionButton, "field 'mActionButton'"), R.id.mActionButton, "field 'mActionButton'");
        target.mFootBlank = (View) finder.findRequiredView(source, R.id.mFootBlank, "field 'mFootBlank'");
        target.mLoadingBar = finder.castView((View) finder.findRequiredView(source, R.id.mLoadingBar, "field 'mLoadingBar'"), R.id.mLoadingBar, "field 'mLoadingBar'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the fields stay null until the next bind, so code that runs in between must
        // not use them.
        target.mHeaderBlank = null;
        target.mImageView = null;
        target.mMsgLine1 = null;
        target.mMsgLine2 = null;
        target.mActionButton = null;
        target.mFootBlank = null;
        target.mLoadingBar = null;
    }
}
