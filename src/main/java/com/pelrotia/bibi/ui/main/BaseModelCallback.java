/*
 * Response callback for requests answered with a BaseModel, holding the activity so a handler can
 * reach it; onCompleted forwards the response to handleBaseModel.
 */
package com.pelrotia.bibi.ui.main;

import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;

class BaseModelCallback implements ResponseCallback<BaseModel> {
    final ActivityMain activity;

    BaseModelCallback(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(BaseModel data) {
        handleBaseModel(data);
    }

    public void handleBaseModel(BaseModel data)
    {
    }

    @Override
    public void onFail(Exception exception) {

    }
}
