/*
 * Subclass of BApplication that adds nothing and inherits all its behavior.
 */
package com.pelrotia.bibi;

public class DefaultApplication extends BApplication {
}
