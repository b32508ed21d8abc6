/*
 * Finishes an upload started by MediaUploadTask. On success it removes the draft from storage,
 * deletes its temporary file and posts EVENT_SENT_SUSSEFUL; on failure it removes the draft and
 * posts EVENT_SENT_FAIL. Both paths set the draft's final status before posting, so subscribers
 * can read it from the event's draft.
 */
package com.pelrotia.bibi.upload;

import com.i.api.model.MediaGroupDraft;
import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.base.c.MediaSendEvent;
import com.pelrotia.bibi.database.DataStore;

import de.greenrobot.event.EventBus;

import java.io.File;

class UploadCallback implements ResponseCallback {
    final MediaUploadTask outerTask;

    UploadCallback(MediaUploadTask mediaUploadTask) {
        outerTask = mediaUploadTask;
    }

    @Override
    public void onCompleted(Object object) {
        // The response must be a BaseModel; anything else throws ClassCastException here.
        handleSuccess((BaseModel) object);
    }

    public void handleSuccess(BaseModel data) {
        outerTask.mediaGroupDraft.setStatus(MediaGroupDraft.STATUS_SUCCESS);
        //发送成功从数据库中删除
        DataStore.getInstance().deleteMediaGroupDraft(outerTask.mediaGroupDraft);
        //删除草稿箱临时文件
        File file = new File(outerTask.mediaGroupDraft.getFilePath());
        // Needs a non-null file path, since new File(null) throws; a file that is already gone is
        // skipped, and the result of delete is ignored.
        if (file.exists()) {
            file.delete();
        }

        MediaSendEvent mediaSendEvent = new MediaSendEvent("EVENT_SENT_SUSSEFUL", outerTask.mediaGroupDraft);
        EventBus.getDefault().post(mediaSendEvent);

    }

    @Override
    public void onFail(Exception e) {
        outerTask.mediaGroupDraft.setStatus(MediaGroupDraft.STATUS_FAILED);
        // A failed draft is removed from storage just like a sent one.
        DataStore.getInstance().deleteMediaGroupDraft(outerTask.mediaGroupDraft);
        MediaSendEvent mediaSendEvent = new MediaSendEvent("EVENT_SENT_FAIL", outerTask.mediaGroupDraft);
        EventBus.getDefault().post(mediaSendEvent);
    }
}
