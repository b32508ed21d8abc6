package com.app.api.request.user;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.RequestParams;
import com.pelrotia.bibi.system.DeviceInfo;

public class ContactUploadRequest extends BaseRequest<BaseModel> {

    private String contacts;

    private String unusedToken;

    public ContactUploadRequest(String token, String contacts) {
        this.unusedToken = token;
        this.contacts = contacts;
    }


    @Override
    public String getPath() {
        return "/api/relation/contact/upload";
    }

    @Override
    public boolean shouldAttachSession() {
        return true;
    }


    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("uuid", DeviceInfo.uuid.toString());
        params.put("contacts", contacts);
        params.put("encrypt", "1");

        return params;
    }

}
