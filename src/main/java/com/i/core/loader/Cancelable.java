/*
 * Declares a single no-argument cancel operation.
 */
package com.i.core.loader;

public interface Cancelable {
	void cancel();
}
