/*
 * Publishes a media group draft in the background. It marks the draft as sending, stores it again,
 * announces on EventBus that sending started, and hands the draft to PublishBroadcastRequest.
 * UploadCallback then reaches the draft through this task's field to report the outcome.
 */
package com.pelrotia.bibi.upload;

import android.os.AsyncTask;

import com.i.api.model.MediaGroupDraft;
import com.i.api.request.msg.PublishBroadcastRequest;
import com.pelrotia.bibi.base.c.MediaSendEvent;
import com.pelrotia.bibi.database.DataStore;

import de.greenrobot.event.EventBus;

public class MediaUploadTask extends AsyncTask {

    MediaGroupDraft mediaGroupDraft;

    public MediaUploadTask(MediaGroupDraft mediaGroupDraft) {
        super();
        this.mediaGroupDraft = mediaGroupDraft;

    }

    @Override
    protected Object doInBackground(Object[] params) {
        mediaGroupDraft.setStatus(MediaGroupDraft.STATUS_SENDING);
        // Deleting before saving replaces the stored draft with one that carries the sending
        // status.
        DataStore.getInstance().deleteMediaGroupDraft(mediaGroupDraft);

        MediaSendEvent mediaSendEvent = new MediaSendEvent("EVENT_SENT", mediaGroupDraft);
        EventBus.getDefault().post(mediaSendEvent);

        DataStore.getInstance().saveMediaGroupDraft(mediaGroupDraft);
        PublishBroadcastRequest publishBroadcastRequest = new PublishBroadcastRequest(mediaGroupDraft);
        publishBroadcastRequest.execute(new UploadCallback(this));
        // The outcome is reported through EventBus, not through the task's return value.
        return null;
    }


}
