/*
 * An empty package-private class that declares no fields or methods.
 */
package com.i.core.vender;

class SlidingPaneBase {
	
}
