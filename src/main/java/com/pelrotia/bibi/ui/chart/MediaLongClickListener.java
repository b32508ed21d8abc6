/*
 * Long-press handler for a media bubble that opens ActivityMediaViewer for the message with a
 * grow-fade transition.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import com.media.core.utils.DebugLog;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.view.ChatSwipeLayout;
import com.talvetra.model.Message;

class MediaLongClickListener implements View.OnLongClickListener{
        final ItemViewMessageMediaContent content;

        MediaLongClickListener(ItemViewMessageMediaContent content) {
            this.content = content;
        }
        @Override
        public boolean onLongClick(View v) {
            // While the message is still sending, the press is not consumed and no viewer opens.
            if(content.message.getStatus() == Message.STATUS_S_SENDING){
                return false;
            }
            DebugLog.debug("onLongPress"+System.currentTimeMillis());
            DebugLog.debug("message"+content.message.toJson());

            // The swipe layout's gesture bridge is told about the long tap before navigation
            // starts.
            ChatSwipeLayout.GestureBridge.getInstance().interceptEventLongTap();
            String videoUrl = AppRouter.buildVideoViewerUrl(content.message);
            AppRouter.openUrlInActivityWithTransition(videoUrl, ActivityMediaViewer.class,
                    TransitionType.GROW_FADE);
            // Returning true consumes the long press.
            return true;
        }
    }
