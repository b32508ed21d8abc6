package com.alrato.lightroom.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * An {@link android.app.IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class SaveIntentService extends IntentService {
    /**
     * These action and extra strings are the only link between the start methods and
     * onHandleIntent, so both sides must use the same constants.
     */
    private static final String ACTION_FOO = "com.weico.lightroom.service.action.FOO";
    private static final String ACTION_BAZ = "com.weico.lightroom.service.action.BAZ";

    private static final String EXTRA_PARAM1 = "com.weico.lightroom.service.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.weico.lightroom.service.extra.PARAM2";

    /**
     * Starts this service to perform action Foo with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startFoo(Context context, String param1, String param2) {
        Intent intent = new Intent(context, SaveIntentService.class);
        intent.setAction(ACTION_FOO);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    /**
     * Starts this service to perform action Baz with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startBaz(Context context, String param1, String param2) {
        Intent intent = new Intent(context, SaveIntentService.class);
        intent.setAction(ACTION_BAZ);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    /**
     * A service needs a public no-argument constructor. The name passed here labels the worker
     * thread.
     */
    public SaveIntentService() {
        super("SaveIntentService");
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        // Runs on the single worker thread, one queued intent at a time. A null intent or an
        // unknown action is ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_FOO.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleFoo(param1, param2);
            } else if (ACTION_BAZ.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleBaz(param1, param2);
            }
        }
    }

    /**
     * Action Foo is not implemented.
     */
    private void handleFoo(String param1, String param2) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Action Baz is not implemented.
     */
    private void handleBaz(String param1, String param2) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
