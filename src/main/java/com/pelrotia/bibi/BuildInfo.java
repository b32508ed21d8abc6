/*
 * Compile-time constants for package, build type, flavor and version; IS_DEBUG and IS_RELEASE are
 * fixed values, not derived from BUILD_TYPE.
 */
package com.pelrotia.bibi;

public final class BuildInfo {

	public static final String PACKAGE_NAME = "com.pelrotia.bibi";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "";
	public static final int VERSION_CODE = 51;
	public static final String VERSION_NAME = "1.03";
	public static final boolean IS_DEBUG = false;
	public static final boolean IS_RELEASE = true;

}
