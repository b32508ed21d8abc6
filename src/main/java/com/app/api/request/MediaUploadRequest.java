package com.app.api.request;

import com.i.api.model.MediaResult;
import com.i.api.request.BaseRequest;
import com.i.api.request.HttpMethod;
import com.i.api.request.RequestParams;

public class MediaUploadRequest extends BaseRequest<MediaResult> {
    private String type;
    private String uuid;
    private String bucket;
    private String path;
    private String mimeType;
    private String width;
    private String height;
    private String duration;

    public MediaUploadRequest(String type, String uuid, String bucket, String path,
                              String mimeType, String width, String height,String duration) {
        this.type = type;
        this.uuid = uuid;
        this.bucket = bucket;
        this.path = path;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    @Override
    public String getPath() {
        return null;
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("uuid", uuid);
        return params;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.UPLOAD;
    }

}
