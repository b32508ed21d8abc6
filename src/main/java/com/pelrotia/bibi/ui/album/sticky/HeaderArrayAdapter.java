/*
 * Adapts a list of items into a sectioned list adapter whose sections are keyed by the first
 * character of each item's text. Item rows and header rows are inflated from two separate layout
 * resources, and both layouts need a TextView with the id android.R.id.text1. Each inflated view
 * keeps its TextView in a holder stored as the view's tag, so recycled views skip the lookup.
 * Items that are not a CharSequence are shown through toString.
 */
package com.pelrotia.bibi.ui.album.sticky;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class HeaderArrayAdapter<T> extends BaseAdapter implements SectionedListAdapter {

    protected final static String TAG = HeaderArrayAdapter.class.getSimpleName();

    private int dropdownResId, textViewResId;

    private List<T> items;

    private LayoutInflater inflater;

    /**
     * The list is stored by reference, not copied, so later changes to it show up in this adapter.
     */
    public HeaderArrayAdapter(Context context, List<T> objects, int textViewResId, int dropdownResId) {
        init(context, objects, textViewResId, dropdownResId);
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the array, so writes to the array's
     * elements are visible here.
     */
    public HeaderArrayAdapter(Context context, T[] objects, int textViewResId, int dropdownResId) {
        init(context, Arrays.asList(objects), textViewResId, dropdownResId);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Makes the list ask isEnabled for each position instead of assuming that every row is
        // enabled.
        return false;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getSectionId(int position) {
        T item = getItem(position);
        CharSequence sequence = item instanceof CharSequence ? (CharSequence) item : item.toString();

        return sequence.subSequence(0, 1).charAt(0);
    }

    @Override
    public View getSectionView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        // A null convertView means there is no recycled header, so a fresh one is inflated without
        // attaching it to parent, since the list attaches it itself.
        if (convertView == null) {
            convertView = inflater.inflate(textViewResId, parent, false);
            holder = new HeaderViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        } else {
            // A recycled view is expected to come from this method, so its tag is cast to a
            // HeaderViewHolder.
            holder = (HeaderViewHolder) convertView.getTag();
        }

        T item = getItem(position);
        CharSequence sequence = (item instanceof CharSequence ? (CharSequence) item : item.toString());

        // Shows only the first character, the same one getSectionId uses as the id.
        holder.titleView.setText(sequence.subSequence(0, 1));
        return convertView;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(dropdownResId, parent, false);
            holder = new ItemViewHolder(this);
            holder.textView = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        T item = getItem(position);
        if (item instanceof CharSequence) {
            holder.textView.setText((CharSequence) item);
        } else {
            holder.textView.setText(item.toString());
        }

        return convertView;
    }

    private void init(Context context, List<T> objects, int textViewResId, int dropdownResId) {
        this.items = objects;
        this.textViewResId = textViewResId;
        this.dropdownResId = dropdownResId;
        inflater = LayoutInflater.from(context);
    }
}
