/*
 * Receives the sticker request result for a StickerLoader. On success it replaces the loader's
 * stickers, saves them to AppDataCache under the key StickerLoader reads on its next cache load,
 * and sends them as MSG_LOAD_NEW. On failure it sends MSG_LOAD_NEW_ERROR.
 */
package com.pelrotia.bibi.conversation.sync;

import com.i.api.model.EmotionsModel;
import com.i.api.request.ResponseCallback;
import com.i.core.loader.AsyncLoader;
import com.pelrotia.bibi.system.AppDataCache;

class StickerCallback implements ResponseCallback {
    final StickerLoader loader;

    StickerCallback(StickerLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onCompleted(Object o) {
        handleModel((EmotionsModel)o);
    }
    public void handleModel(EmotionsModel msg) {
        loader.stickers = msg.getLists();
        AppDataCache.getInstance().saveObjectToCacheByKey(loader.stickers, "KEY_STICKER");
        loader.sendResultMessage(loader.stickers, AsyncLoader.MSG_LOAD_NEW);
    }

    @Override
    public void onFail(Exception exception) {
        loader.sendErrorMessage(exception,AsyncLoader.MSG_LOAD_NEW_ERROR);
    }
}
