/*
 * Base for references whose referent is itself a Context, which getContext returns as is.
 */
package com.i.core.reference;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

abstract class BaseContextReference<T extends Context> extends ContextReference<T> {

    BaseContextReference(T context) {
        super(context);
    }

    /**
     * Routes by runtime type to the service or activity check; any other context, including null,
     * passes with null.
     */
    static String validateContext(Context context) {
        if (context instanceof Service) {
            return ServiceReference.validateService((Service) context);
        }
        if (context instanceof Activity) {
            return ActivityReference.validateActivity((Activity) context);
        }
        return null;
    }

    @Override
    public Context getContext() {
        return get();
    }
}
