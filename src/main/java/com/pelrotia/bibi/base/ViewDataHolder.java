/*
 * Pairs a data item with the view that shows it, both replaceable through setters, along with the
 * owning fragment; refresh does nothing here.
 */
package com.pelrotia.bibi.base;

import android.view.View;

public class ViewDataHolder<T> {
    final PagedListFragment owner;
    private View view;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    private T data;

    public ViewDataHolder(PagedListFragment owner, T data, View view) {
        this.owner = owner;
        this.data = data;
        this.view = view;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void refresh() {


    }
}
