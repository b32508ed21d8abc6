/*
 * A StringPair subclass that adds no fields or behavior.
 */
package com.talvetra.event;

public class TaggedStringPair extends StringPair {
	public TaggedStringPair(String key, String value) {
		super(key, value);
	}

}
