/*
 * Reports a long press on a mine-emotion cell only when a listener and an emotion are set and the
 * emotion is not in use. It always consumes the long click.
 */
package com.pelrotia.bibi.ui.emotion;

import android.view.View;

class MineEmotionLongClickListener implements View.OnLongClickListener {

    final  ItemViewMineEmotion item;
    MineEmotionLongClickListener(ItemViewMineEmotion item) {
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        if(item.listener != null && item.emotion != null && !this.item.emotion.isUse()) {
            item.listener.onEmotionLongPress(item, item.emotion);
        }
        return true;
    }
}
