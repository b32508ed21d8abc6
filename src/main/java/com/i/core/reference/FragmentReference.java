/*
 * Weak reference to a platform Fragment whose Context is its host activity, so getContext returns
 * null once the fragment is collected or has no activity.
 */
package com.i.core.reference;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
public class FragmentReference extends ContextReference<Fragment> {

    public FragmentReference(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Context getContext() {
        Fragment fragment = get();
        return fragment == null ? null : fragment.getActivity();
    }

    @Override
    public String validate() {
        String reason = null;
        Fragment fragment = get();
        if (fragment == null) {
            reason = "Fragment reference null";
        } else {
            // A fragment without an activity reports the activity's null-reference reason. That
            // reason takes priority over the detached check, which runs only when the host
            // activity is live.
            String activityReason = ActivityReference.validateActivity(fragment.getActivity());
            if (activityReason != null) {
                reason = activityReason;
            } else if (fragment.isDetached()) {
                reason = "Fragment detached";
            }
        }
        return reason;
    }

}
