/*
 * Event carrying the observer that saw a screenshot, posted through EventBus.
 */
package com.pelrotia.bibi.bitmap;

public class ScreenshotEvent {

    final ScreenshotObserver observer;


    public ScreenshotEvent(ScreenshotObserver observer) {
        this.observer = observer;
    }
}
