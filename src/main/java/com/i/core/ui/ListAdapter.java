/*
 * Wraps a mutable list for an Android list view: every mutator changes the list and then calls
 * notifyDataSetChanged so the view redraws, and getData and setData only forward to getItems and
 * setItems.
 */
package com.i.core.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** An adapter over a list of items it owns; a null list counts as empty. */
public abstract class ListAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final LayoutInflater inflater;
    /**
     * Never null after the constructor or setItems; the list passed in is kept as is, not copied,
     * so addItems and removeItem change the caller's list too.
     */
    protected List<T> items;

    public ListAdapter(Context context) {
        this(context, null);
    }

    public ListAdapter(Context context, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items != null ? items : new ArrayList<T>();
    }

    public List<T> getItems() {
        return items;
    }

    /** Replaces the items with the given list (null empties it) and redraws. */
    public void setItems(List<T> list) {
        items = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return getItems();
    }

    public void setData(List<T> list) {
        setItems(list);
    }

    public void addItems(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // A position outside 0 to getCount() - 1 throws from List.remove before any redraw.
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when items are removed or added before them.
        return position;
    }
}
