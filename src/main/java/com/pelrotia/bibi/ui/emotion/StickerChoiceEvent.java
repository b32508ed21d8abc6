/*
 * Carries the text and emotion chosen in the sticker chooser, with a reference to that chooser, as
 * the event posted on the EventBus.
 */
package com.pelrotia.bibi.ui.emotion;

import com.i.api.model.Emotion;

public class StickerChoiceEvent {
    String text;
    Emotion emotion;
    final FragmentStickerChoose chooser;

    public StickerChoiceEvent(FragmentStickerChoose chooser, String text, Emotion emotion) {
        this.chooser = chooser;
        this.text = text;
        this.emotion = emotion;
    }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Emotion getEmotion() {
        return emotion;
    }

    public void setEmotion(Emotion emotion) {
        this.emotion = emotion;
    }
}
