/*
 * Turns indexed items into wheel rows. Subclasses supply the count and the text for each index,
 * and getItem inflates a new row or reuses the given one, then writes that text into it.
 */
package com.pelrotia.bibi.view.wheel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel items inflated from itemResource; the text goes to the TextView with id
 * itemTextResource, or to the item itself when that id is 0.
 */
public abstract class AbstractWheelTextAdapter {

    protected final Context context;
    protected final LayoutInflater inflater;
    protected int itemResource;
    protected int itemTextResource;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public View getItem(int index, View convertView, ViewGroup parent) {
        // Any out-of-range index gives null instead of a view, and so does every index when the
        // count is 0.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView != null ? convertView : inflater.inflate(itemResource, parent, false);
        // When itemTextResource is 0 the whole row is cast to TextView, so itemResource must then
        // be a bare TextView; a non-zero id missing from the layout leaves the text unset.
        TextView text = (TextView) (itemTextResource == 0 ? view : view.findViewById(itemTextResource));
        if (text != null) {
            text.setText(getItemText(index));
        }
        return view;
    }
}
