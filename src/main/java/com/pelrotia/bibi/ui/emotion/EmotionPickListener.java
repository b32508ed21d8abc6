/*
 * Receives the picked emotion with the caller's tag, or a dismissal.
 */
package com.pelrotia.bibi.ui.emotion;

import com.i.api.model.Emotion;

public interface EmotionPickListener {

    void onEmotionPicked(String tag, Emotion emotion, int positionInList);

    void onDismiss();


}
