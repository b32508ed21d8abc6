/*
 * Receives the view and emotion selected by long press.
 */
package com.pelrotia.bibi.ui.emotion;

import android.view.View;

import com.i.api.model.Emotion;

public interface EmotionSelectListener {

    void onEmotionSelected(View target, Emotion emotion);
}
