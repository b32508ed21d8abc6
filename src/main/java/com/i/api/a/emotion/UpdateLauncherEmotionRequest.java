/*
 * Sends the launches string given at construction to the update-launcher emotion path. It is typed
 * to EmotionsModel, and shouldAttachSession answers true.
 */
package com.i.api.a.emotion;

import com.i.api.model.EmotionsModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class UpdateLauncherEmotionRequest extends BaseRequest<EmotionsModel> {

    /**
     * Set once in the constructor and read only by getParams, which passes it on unchanged, null
     * included.
     */
    private String launches;

    public UpdateLauncherEmotionRequest(String launches) {
        this.launches = launches;
    }


    @Override
    public String getPath() {
        return "/api/msg/emotion/updateLauncher";
    }

    @Override
    public boolean shouldAttachSession() {
        return true;
    }

    @Override
    public RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        // The value goes out under the key launches.
        requestParams.put("launches", launches);
        return requestParams;
    }
}
