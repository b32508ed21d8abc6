package com.pelrotia.bibi.system;

import com.talvetra.model.Message;

/**
 * Results of MessageMediaManager.loadMedia, delivered on the main thread.
 */
public interface MediaLoadListener {
    void onRemainTimes(int times);

    void onMessage(Message message);

    void onError(Exception e);

    void onProgress(float progress);
}
