/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.pelrotia.bibi.screen;

class ScreenUtils {
}
