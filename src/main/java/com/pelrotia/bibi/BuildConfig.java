package com.pelrotia.bibi;

/** What Gradle would generate; this build has no Gradle. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.pelrotia.bibi";
}
