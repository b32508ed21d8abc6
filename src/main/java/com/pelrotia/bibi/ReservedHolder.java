/*
 * Final class with no members, declaring nothing to use.
 */
package com.pelrotia.bibi;

public final class ReservedHolder {

}
