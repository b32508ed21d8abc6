/*
 * Declares a package-private class with an empty constructor and no members.
 */
package com.pelrotia.bibi.audio;

class AudioPlaceholder {
    AudioPlaceholder() {
    }
}
