/*
 * Reference for contexts that are neither Service nor Activity; its only check is that the context
 * has not been collected.
 */
package com.i.core.reference;

import android.content.Context;

final class ApplicationContextReference extends BaseContextReference<Context> {

    ApplicationContextReference(Context context) {
        super(context);
    }

    @Override
    public String validate() {
        Context context = get();
        return context == null ? "Context reference null" : null;
    }

}
