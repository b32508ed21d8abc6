/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.pelrotia.bibi.ui.album.sticky;

class StickyPlaceholder {}
