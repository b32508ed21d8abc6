/*
 * Weak reference to an Activity, usable until the Activity is collected or is finishing.
 */
package com.i.core.reference;

import android.app.Activity;

public class ActivityReference extends BaseContextReference<Activity> {

    public ActivityReference(Activity activity) {
        super(activity);
    }

    /**
     * Shared check that returns null when the activity is usable and a reason otherwise; the
     * fragment and context references reuse it.
     */
    static String validateActivity(Activity activity) {
        if (activity == null) {
            return "Activity reference null";
        } else if (activity.isFinishing()) {
            return "Activity finished";
        }
        return null;
    }

    @Override
    public String validate() {
        Activity activity = get();
        return validateActivity(activity);
    }
}
