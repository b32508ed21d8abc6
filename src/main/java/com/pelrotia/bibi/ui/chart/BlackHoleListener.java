package com.pelrotia.bibi.ui.chart;

public interface BlackHoleListener {
    void onBlackHole();
}
