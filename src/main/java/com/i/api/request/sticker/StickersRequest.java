/*
 * Fetches sticker data as an EmotionsModel from the sticker filter endpoint, relying on
 * BaseRequest defaults for the method and session.
 */
package com.i.api.request.sticker;

import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;
import com.i.api.model.EmotionsModel;

public class StickersRequest extends BaseRequest<EmotionsModel> {

    @Override
    public String getPath() {
        return "/api/msg/filter/stickers";
    }

    @Override
    public RequestParams getParams() {
        // Returns null rather than an empty RequestParams.
        return null;
    }
}
