/*
 * Builds and shows a list dialog. Chained setters collect a click listener, the items (given
 * directly or read from a string-array resource) and a dismiss listener. show() copies the items
 * into an adapter using a fixed row layout, while showWithAdapter() takes the caller's adapter
 * instead. Both put the list into a new MaterialDialog and keep it in the dialog field, which the
 * package's click listeners read so that they close it on any tap. dismiss() closes whichever
 * dialog was shown last.
 */
package com.pelrotia.bibi.base.b;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.pelrotia.bibi.R;

import me.drakeet.materialdialog.MaterialDialog;

public class ListDialogBuilder {

    Context context;

    AdapterView.OnItemClickListener itemClickListener;

    String[] items;

    MaterialDialog dialog;

    DialogInterface.OnDismissListener dismissListener;

    public ListDialogBuilder(Context context) {
        this.context = context;
    }

    public ListDialogBuilder setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * Needs a non-null context and a string-array resource id, and replaces any items set earlier.
     */
    public ListDialogBuilder setItemsRes(int itemRes) {
        items = context.getResources().getStringArray(itemRes);
        return this;
    }

    public ListDialogBuilder setItems(String[] items) {
        this.items = items;
        return this;
    }

    public ListDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * Requires items to be set first, because items.length is read without a null check. Each
     * string becomes one row, in array order.
     */
    public void show() {
        ArrayAdapter itemsAdapter = new ArrayAdapter(context, R.layout.text_list_dialog_item_layout, R.id.text);
        for (int i = 0; i < items.length; i++) {
            itemsAdapter.add(items[i]);
        }

        ListView listView = new ListView(context);

        float scale = context.getResources().getDisplayMetrics().density;
        // A divider height of 0 removes the separator lines between rows.
        listView.setDividerHeight(0);

        listView.setAdapter(itemsAdapter);
        listView.setSelector(R.drawable.mdtp_list_selector_holo_light);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Wiring the listener with this builder lets it reach the dialog field assigned below,
        // which is set before any row can be tapped.
        listView.setOnItemClickListener(new ArrayItemClickListener(this));

        // Each call creates a new dialog and overwrites the field, so dismiss() and the click
        // listeners act only on the most recent one.
        dialog = new MaterialDialog(context);
        dialog.setContentView(listView);
        // Tapping outside the dialog closes it. The dismiss listener is attached only when one was
        // supplied.
        dialog.setCanceledOnTouchOutside(true);
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.show();
    }

    public void showWithAdapter(BaseAdapter adapter) {
        ListView listView = new ListView(context);

        float scale = context.getResources().getDisplayMetrics().density;
        listView.setDividerHeight(0);

        listView.setAdapter(adapter);
        listView.setSelector(R.drawable.mdtp_list_selector_holo_light);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Uses the adapter variant of the listener, so the dialog is dismissed and the click is
        // forwarded in the same way as in show().
        listView.setOnItemClickListener(new AdapterItemClickListener(this));

        dialog = new MaterialDialog(context);
        dialog.setContentView(listView);
        dialog.setCanceledOnTouchOutside(true);
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.show();
    }

    /**
     * Calling this before any show call does nothing, because dialog is still null.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
