/*
 * Runs a user-search request behind DialogAsyncTask and passes the found user to the edit
 * activity's onMemberClicked. Errors only show a toast.
 */
package com.pelrotia.bibi.ui.group;

import android.content.Context;

import com.i.api.model.SearchUserModel;
import com.i.api.request.BaseRequest;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.view.DialogAsyncTask;

class SearchUserTask extends DialogAsyncTask {
    final ActivityGroupEdit activity;

    SearchUserTask(ActivityGroupEdit activity, Context context, BaseRequest request) {
        super(context, request);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object o) {
        // The raw result must be a SearchUserModel, or the cast throws ClassCastException.
        onSearchResult((SearchUserModel) o);
    }

    @Override
    protected void onException(Exception e) {
        super.onException(e);
        ToastManager.getInstance().showError(e);
    }

    protected void onSearchResult(SearchUserModel result) {
        super.onSuccess(result);
        this.activity.onMemberClicked(result.getUser());
    }
}
