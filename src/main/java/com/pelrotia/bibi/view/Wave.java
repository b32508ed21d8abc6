/*
 * Mutable state of one ripple, set when WaterWave adds it and advanced by flushState on each
 * animation step.
 */
package com.pelrotia.bibi.view;

import android.graphics.Paint;

class Wave {
    final WaterWave owner;
    int xDown;
    int yDown;
    int alpha;      //透明度
    int radioIndex;     //当前扩散进度
    float width;    //最大波纹半径
    float radius;
    boolean touched;
    boolean isFinished;
    boolean isUpWave;
    Paint paint;

    Wave(WaterWave owner) {
        this.owner = owner;
        this.radioIndex = 0;
    }
}
