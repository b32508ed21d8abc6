/*
 * Empty public class with no fields or methods of its own.
 */
package com.pelrotia.bibi.base.b;

public class ReservedMarker {
}
