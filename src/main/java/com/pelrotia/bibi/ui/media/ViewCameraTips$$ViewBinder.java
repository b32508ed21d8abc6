/*
 * Binds the two tip TextViews by resource id and clears them on unbind. findRequiredView throws
 * for an id missing from the layout, and the description string names the field that failed.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class ViewCameraTips$$ViewBinder<T extends ViewCameraTips> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
        target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
        view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
        target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    }

    @Override
    public void unbind(T target) {
        // After this, showTip or showTwoTips would fail until the view is bound again.
        target.textView1 = null;
        target.textView2 = null;
    }
}
