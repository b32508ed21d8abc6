/*
 * Sends a friend application to the friend-apply path, addressed by mobile or by remote id, with a
 * message and an optional file. The constructor decides whether a file exists, and that single
 * choice then drives both getHttpMethod and getUploadFile.
 */
package com.i.api.a.relation;

import android.text.TextUtils;

import com.i.api.model.ApplyModel;
import com.i.api.request.BaseRequest;
import com.i.api.request.HttpMethod;
import com.i.api.request.RequestParams;

import java.io.File;

public class FriendApplyRequest extends BaseRequest<ApplyModel> {

    String remoteId;
    String msg;
    String mobile;

    /**
     * Null unless the constructor got a non-empty path. Whether the file exists is never checked.
     */
    File file;

    public FriendApplyRequest(String remoteId,String mobile, String msg, String path) {
        this.remoteId = remoteId;
        this.mobile = mobile;
        this.msg = msg;
        // TextUtils.isEmpty treats null and "" alike, so either one leaves file null and keeps the
        // request on POST.
        if (!TextUtils.isEmpty(path)) {
            file = new File(path);
        }
    }

    @Override
    public String getPath() {
        return "/api/relation/friend/apply";
    }

    @Override
    public boolean shouldAttachSession() {
        return true;
    }

    // An attached file turns the request into an upload
    @Override
    public HttpMethod getHttpMethod() {
        if (file == null) {
            return HttpMethod.POST;
        }
        return HttpMethod.UPLOAD;
    }

    @Override
    public RequestParams getParams() {
        RequestParams params = new RequestParams();

        // A mobile number, when given, replaces the remote id
        if(TextUtils.isEmpty(mobile)) {
            params.put("remoteid", remoteId);
        }else {
            params.put("mobile", mobile);
        }
        // The msg value is sent in both branches, as given, null included.
        params.put("msg", msg);
        return params;
    }

    @Override
    public File getUploadFile() {
        // Returns null whenever getHttpMethod chose POST, since both read the same field.
        return file;
    }

    @Override
    public String getFileName() {
        // Returns the fixed name file, whatever the name of the file at the given path.
        return "file";
    }
}
