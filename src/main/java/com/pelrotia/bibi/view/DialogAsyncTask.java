package com.pelrotia.bibi.view;

import android.content.Context;

import com.i.api.request.BaseRequest;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.system.ToastManager;

/**
 * Runs one request while the loading dialog is shown. Subclasses handle the result in onSuccess
 * or onException and call super to close the dialog.
 */
public class DialogAsyncTask implements ResponseCallback<Object> {

    protected final Context context;
    protected final BaseRequest request;

    public DialogAsyncTask(Context context, BaseRequest request) {
        this.context = context;
        this.request = request;
    }

    @SuppressWarnings("unchecked")
    public void execute() {
        ToastManager.getInstance().showDialog(context);
        request.execute(context, this);
    }

    @Override
    public void onCompleted(Object data) {
        onSuccess(data);
    }

    @Override
    public void onFail(Exception e) {
        onException(e);
    }

    protected void onSuccess(Object result) {
        ToastManager.getInstance().dismissDialog();
    }

    protected void onException(Exception e) {
        ToastManager.getInstance().dismissDialog();
    }
}
