/*
 * Uploads one media draft to the broadcast-publish endpoint as a session-attached multipart UPLOAD
 * request. getParams turns the draft's recipients, duration, type and origin into form fields,
 * while getUploadFile and getFileName supply the media file under the part name "file". The draft
 * must be non-null, since every method reads it.
 */
package com.i.api.request.msg;

import android.text.TextUtils;

import com.i.api.request.BaseRequest;
import com.i.api.request.HttpMethod;
import com.i.api.request.RequestParams;
import com.i.api.model.MediaGroupDraft;
import com.i.api.model.base.BaseModel;

import java.io.File;

public class PublishBroadcastRequest extends BaseRequest<BaseModel> {
    MediaGroupDraft draft;

    public PublishBroadcastRequest(MediaGroupDraft draft) {
        this.draft = draft;

    }

    @Override
    public String getPath() {
        return "/api/msg/broadcast/publish";
    }

    @Override
    public boolean shouldAttachSession() {
        return true;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.UPLOAD;
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        // Uids, gids and duration are added only when non-empty, so blank values are left out
        // instead of being sent as empty fields.
        if (!TextUtils.isEmpty(draft.getUids())) {
            params.put("uids", draft.getUids());
        }
        if (!TextUtils.isEmpty(draft.getGids())) {
            params.put("gids", draft.getGids());
        }
        if(!TextUtils.isEmpty(draft.getDuration())) {
            params.put("duration", draft.getDuration());
        }
        // Type is always sent, whatever its value.
        params.put("type", draft.getType());

        String source = "";
        // Maps the draft's origin to source: video or camera capture gives "1", an album pick
        // gives "0", and any other origin, including null, leaves "", which is still sent.
        if ("KEY_FROM_VIDEO".equals(draft.getFrom()) || "KEY_FROM_PIC_CAM".equals(draft.getFrom())) {
            source = "1";
        } else if ("KEY_FROM_PIC_ALBUM".equals(draft.getFrom())) {
            source = "0";
        }
        params.put("source", source);
        return params;
    }

    @Override
    public File getUploadFile() {
        // A new File is built from the draft's path on each call; whether the file exists is not
        // checked here.
        return new File(draft.getFilePath());
    }

    @Override
    public String getFileName() {
        return "file";
    }

}
