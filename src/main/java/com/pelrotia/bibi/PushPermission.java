/*
 * Holds one custom permission name string, scoped under the app package.
 */
package com.pelrotia.bibi;

public final class PushPermission {
    public static final String MIPUSH_RECEIVE_PERMISSION = "com.pelrotia.bibi.permission.MIPUSH_RECEIVE";
}
