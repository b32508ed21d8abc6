/*
 * Short-tap handler for a picture or video bubble. It opens nothing and only shows a toast telling
 * the user to long-press, which MediaLongClickListener handles.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
import android.view.View;

import com.media.core.utils.DebugLog;
import com.pelrotia.bibi.system.ToastManager;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.model.Message;

class MediaClickListener implements View.OnClickListener{
            final ItemViewMessageMediaContent content;

            MediaClickListener(ItemViewMessageMediaContent content) {
                this.content = content;
            }
            @Override
            public void onClick(View v) {
                // Taps on a message still being sent are ignored. This is the same status that the
                // resend runnables set before queuing a task.
                if(content.message.getStatus() == Message.STATUS_S_SENDING){
                    return;
                }
                DebugLog.debug("onClick type");
                // Only the picture type gets the picture hint; every other content type falls
                // through to the video hint.
                if (content.message.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Pic_VALUE) {
                    ToastManager.getInstance().show(content.getResources().getString(R.string.long_tap_to_view), 0);
                } else {
                    ToastManager.getInstance().show(content.getResources().getString(R.string.long_tap_to_view_video), 0);
                }
            }
        }
