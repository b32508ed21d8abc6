/*
 * Builds a request for the latest-emotions path that sends no parameters. It is typed to
 * EmotionsModel, and shouldAttachSession answers true.
 */
package com.i.api.a.emotion;

import com.i.api.model.EmotionsModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;

public class LatestEmotionsRequest extends BaseRequest<EmotionsModel> {

    @Override
    public String getPath() {
        return "/api/msg/emotion/latest";
    }


    @Override
    public boolean shouldAttachSession() {
        return true;
    }


    @Override
    public RequestParams getParams() {
        // Returns a fresh, empty RequestParams rather than null.
        return new RequestParams();
    }

}
