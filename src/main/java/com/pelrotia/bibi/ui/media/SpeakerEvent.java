/*
 * Immutable EventBus event from AudioPlayer carrying one speaker flag.
 */
package com.pelrotia.bibi.ui.media;

public class SpeakerEvent {
    private boolean speakerOn;
    public SpeakerEvent(boolean on) {
        this.speakerOn = on;
    }
    public boolean getSpeakerOn() {
        return speakerOn;
    }
}
