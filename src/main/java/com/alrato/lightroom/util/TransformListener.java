/*
 * Callback interface that receives a code plus six float transform values.
 */
package com.alrato.lightroom.util;

public interface TransformListener {

    void onTransform(int code, float a, float b, float c, float d, float tx, float ty);
}
