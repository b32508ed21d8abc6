/*
 * Weak reference to a support-library Fragment that mirrors FragmentReference: its context is the
 * host activity, which is null while the fragment is unattached or collected.
 */
package com.i.core.reference;

import android.content.Context;
import android.support.v4.app.Fragment;

public class SupportFragmentReference extends ContextReference<Fragment> {

    public SupportFragmentReference(Fragment fragment) {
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
            // Checked in order: collected fragment, then missing or finishing host activity, then
            // detached fragment. The first failure is the reason returned.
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
