/*
 * Empty package-private class without fields or methods.
 */
package com.i.core.reference;

class ReferenceMarker {
}
