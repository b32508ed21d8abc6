/*
 * Receives the view and emotion a long press started on.
 */
package com.pelrotia.bibi.ui.emotion;

import android.view.View;

import com.i.api.model.Emotion;

public interface EmotionLongPressListener {

    void onEmotionLongPress(View target, Emotion emotion);
}
