/*
 * Item-click listener for the dialog built by showWithAdapter. It first dismisses the owner's
 * current dialog and then forwards the click to the owner's listener, if one was set, so callers
 * never close the dialog themselves.
 */
package com.pelrotia.bibi.base.b;

import android.view.View;
import android.widget.AdapterView;

class AdapterItemClickListener implements AdapterView.OnItemClickListener {

    final ListDialogBuilder owner;

    AdapterItemClickListener(ListDialogBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        owner.dialog.dismiss();
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(adapterView, view, position, id);
        }
    }
}
