/*
 * Plain holder of a key, a value and an int type; the constructor does not limit type to the two
 * constants.
 */
package com.pelrotia.bibi.im;

public class MessageItem {
	public String key;
	public String value;
	public int type;

	public static final int TYPE_NORMAL = 0;
	public static final int TYPE_SYSTEM = 1;

	public MessageItem(String k, String v, int t) {
		key = k;
		value = v;
		type = t;
	}
}
