package com.i.core.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ListAdapter that builds rows through newView (or createView) and fills them in bindView;
 * a recycled row is bound again without a new view, unless it was left hidden.
 */
public abstract class BaseListAdapter<T> extends ListAdapter<T> {

    public BaseListAdapter(Context context) {
        super(context);
    }

    public BaseListAdapter(Context context, List<T> items) {
        super(context, items);
    }

    public View newView(LayoutInflater inflater, int position, ViewGroup parent) {
        return createView(inflater, position, parent);
    }

    public View createView(LayoutInflater inflater, int position, ViewGroup parent) {
        return null;
    }

    public abstract void bindView(T item, int position, View view);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row left hidden (a collapse ends with GONE and its last height and X) is not reused.
        View view = convertView != null && convertView.getVisibility() != View.GONE ? convertView : newView(inflater, position, parent);
        bindView(getItem(position), position, view);
        return view;
    }
}
