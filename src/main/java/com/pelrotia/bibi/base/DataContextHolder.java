/*
 * Bundles a data item of type T with a Context and the PagedListFragment it belongs to.
 */
package com.pelrotia.bibi.base;

import android.content.Context;

public class DataContextHolder<T> {
    final PagedListFragment fragment;

    public T data;

    public Context context;

    public DataContextHolder(PagedListFragment fragment, T data, Context context) {
        this.fragment = fragment;
        this.data = data;
        this.context = context;
    }


}
