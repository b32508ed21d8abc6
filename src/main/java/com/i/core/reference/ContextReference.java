/*
 * Weak reference base where validate returns null when the referent is usable and a reason text
 * otherwise, and getContext gives the related Context.
 */
package com.i.core.reference;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class ContextReference<T> extends WeakReference<T> {

    ContextReference(T referent) {
        super(referent);
    }

    /**
     * Service is tested before Activity; any other context, null included, gets an
     * application-context reference.
     */
    public static ContextReference forContext(Context context) {
        if (context instanceof Service) {
            return new ServiceReference((Service) context);
        }
        if (context instanceof Activity) {
            return new ActivityReference((Activity) context);
        }
        return new ApplicationContextReference(context);
    }

    public abstract String validate();

    public abstract Context getContext();

}
