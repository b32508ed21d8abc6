package com.pelrotia.bibi.system;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler. The context may be null (BApplication builds its static handler before
 * any context exists).
 */
public class BaseHandler extends Handler {
    protected final Context context;

    public BaseHandler(Context context) {
        super(Looper.getMainLooper());
        this.context = context;
    }
}
