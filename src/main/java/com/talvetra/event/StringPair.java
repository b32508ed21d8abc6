/*
 * A mutable pair of strings on top of BaseType; key and value are set at construction and each can
 * be replaced later.
 */
package com.talvetra.event;

import com.i.core.model.BaseType;

public class StringPair extends BaseType {
	private String key;
	private String value;

	public StringPair(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
