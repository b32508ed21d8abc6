/*
 * Pairs a text with an emotion while keeping a reference to the edit fragment that created it.
 * Both the text and the emotion can be replaced after construction.
 */
package com.pelrotia.bibi.ui.emotion;

import com.i.api.model.Emotion;

public class EmotionEntry {
    String text;
    Emotion emotion;
    final FragmentEditEmotion fragment;

    public EmotionEntry(FragmentEditEmotion fragment, String text, Emotion emotion) {
        this.fragment = fragment;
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
