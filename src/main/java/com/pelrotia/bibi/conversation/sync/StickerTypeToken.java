/*
 * Subclasses Gson's TypeToken so getType returns ArrayList<Emotion>, keeping the generic element
 * type for reading the cached sticker list.
 */
package com.pelrotia.bibi.conversation.sync;

import com.google.gson.reflect.TypeToken;
import com.i.api.model.Emotion;

import java.util.ArrayList;

class StickerTypeToken extends TypeToken<ArrayList<Emotion>> {
    final StickerLoader loader;

    StickerTypeToken(StickerLoader loader1) {
        loader = loader1;
    }
}
