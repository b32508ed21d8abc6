/*
 * Names the transition styles that ActivityTransitions maps to animation pairs.
 */
package com.media.core.utils;

public enum TransitionType {
    DEFAULT, PUSH_IN, PUSH_DEEP, POP_DEEP, POP_OUT, PRESENT_UP, PRESENT_DOWN, NONE, GROW_FADE
}
