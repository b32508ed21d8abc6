/*
 * Binds the paged list fragment's views for ButterKnife. bind finds the pull-to-refresh layout and
 * the list by id and casts each into the target's field, failing if either is missing. unbind
 * nulls both fields when the view goes away.
 */
package com.pelrotia.bibi.base;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class PagedListFragment$$ViewBinder<T extends PagedListFragment> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ptr_list, "field 'ptrLayout'");
        target.ptrLayout = finder.castView(view, R.id.ptr_list, "field 'ptrLayout'");
        view = finder.findRequiredView(source, R.id.list, "field 'listView'");
        target.listView = finder.castView(view, R.id.list, "field 'listView'");
    }

    @Override public void unbind(T target) {
        target.ptrLayout = null;
        target.listView = null;
    }
}
