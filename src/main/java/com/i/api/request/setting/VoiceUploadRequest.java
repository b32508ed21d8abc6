/*
 * Uploads a voice recording to the voice-upload endpoint as a session-attached multipart UPLOAD
 * tagged with an action, and reads the reply as a SettingVoicePassWordModel. getParams carries the
 * action, and getUploadFile returns the stored File under the part name "voice".
 */
package com.i.api.request.setting;

import com.i.api.request.BaseRequest;
import com.i.api.request.HttpMethod;
import com.i.api.request.RequestParams;
import com.i.api.model.SettingVoicePassWordModel;

import java.io.File;

public class VoiceUploadRequest extends BaseRequest<SettingVoicePassWordModel> {

    /**
     * Action values offered to callers; the constructor accepts any string and does not check it
     * against these.
     */
    public static final String ACTION_REGISTER = "register";
    public static final String ACTION_VERIFY = "verify";

    String action;
    File file;

    public VoiceUploadRequest(String action, File file) {
        this.action = action;
        this.file = file;

    }

    @Override
    public String getPath() {
        return "/api/setting/voice/upload";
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
        params.put("action", action);
        return params;
    }

    @Override
    public File getUploadFile() {
        // The File given to the constructor is returned as is; it is not checked here for null or
        // existence.
        return file;
    }

    @Override
    public String getFileName() {
        return "voice";
    }

}
