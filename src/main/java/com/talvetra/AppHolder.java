/*
 * Holds the process Application in a static field, null until assigned.
 */
package com.talvetra;

import android.app.Application;

public class AppHolder {
    public static Application application;
}
