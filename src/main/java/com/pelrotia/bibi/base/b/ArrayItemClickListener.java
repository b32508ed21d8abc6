/*
 * Item-click listener for the string-array dialog built by show. It dismisses the owner's current
 * dialog before passing the click on to the owner's optional listener, so any tap on a row also
 * closes the list.
 */
package com.pelrotia.bibi.base.b;

import android.view.View;
import android.widget.AdapterView;

class ArrayItemClickListener implements AdapterView.OnItemClickListener {

    final ListDialogBuilder owner;

    ArrayItemClickListener(ListDialogBuilder owner) {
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
