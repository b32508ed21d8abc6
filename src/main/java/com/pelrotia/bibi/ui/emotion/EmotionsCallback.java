/*
 * Handles the emotions request response for the edit fragment. onCompleted casts the payload to
 * EmotionsModel and passes it to loadEmotions. Any other payload type throws ClassCastException.
 * onFail ignores the error.
 */
package com.pelrotia.bibi.ui.emotion;

import com.i.api.model.EmotionsModel;
import com.i.api.request.ResponseCallback;

class EmotionsCallback implements ResponseCallback {
    final FragmentEditEmotion fragment;

    EmotionsCallback(FragmentEditEmotion fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCompleted(final Object data) {
        loadEmotions((EmotionsModel)data);
     }

    public void loadEmotions(final EmotionsModel model) {



    }

    @Override
    public void onFail(Exception e) {

    }
}
