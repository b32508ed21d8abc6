/*
 * Declares a class with no fields or methods; nothing here runs.
 */
package com.pelrotia.bibi.conversation.sync;

public class EmptyLoader {
}
