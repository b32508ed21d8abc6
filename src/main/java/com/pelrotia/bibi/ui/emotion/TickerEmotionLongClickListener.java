/*
 * Reports a long press on a sticker cell only when a listener is set and the cell's emotion is not
 * in use. It always consumes the long click.
 */
package com.pelrotia.bibi.ui.emotion;

import android.view.View;

class TickerEmotionLongClickListener implements View.OnLongClickListener {

    final  ItemViewsTickerEmotion item;
    TickerEmotionLongClickListener(ItemViewsTickerEmotion item) {
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {

        if(this.item.listener != null && !item.emotion.isUse()) {
            ((ItemViewsTickerEmotion)item).listener.onEmotionSelected(item, item.emotion);
        }
        return true;
    }
}
