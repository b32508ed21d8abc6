/*
 * Handles a choice in a message's list dialog. The first row submits the item's runInBackground
 * call to the main thread pool; any other row posts a MessageHolder with status 1 on the EventBus.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;
import android.widget.AdapterView;

import com.i.core.reference.ThreadPools;
import com.talvetra.event.MessageHolder;
import com.pelrotia.bibi.base.b.ListDialogBuilder;

import de.greenrobot.event.EventBus;

class MessageMenuItemClickListener implements AdapterView.OnItemClickListener {
        final ItemViewMessage message;
        final ListDialogBuilder dialog;

        MessageMenuItemClickListener(ItemViewMessage message, ListDialogBuilder dialog) {
            this.message = message;
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                ThreadPools.getMainPool().execute(new MessageMenuRunnable(this));
            }else {
                MessageHolder messageHolder = new MessageHolder(message.currentMessage);
                messageHolder.status = 1;
                EventBus.getDefault().post(messageHolder);
            }
            // The dialog is dismissed after either branch, so the menu closes whichever row was
            // picked.
            dialog.dismiss();
        }
    }
