/*
 * Loads the sticker list first from cache, then from the network. runCacheLoad reads the list
 * saved under "KEY_STICKER" and sends it as MSG_LOAD_CACHE only when it is non-empty. It then
 * always calls onLoad, whose StickersRequest reports through StickerCallback, and the callback
 * saves and sends the fresh list.
 */
package com.pelrotia.bibi.conversation.sync;

import android.content.Context;

import com.google.gson.internal.$Gson$Types;
import com.i.api.model.Emotion;
import com.i.api.request.sticker.StickersRequest;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.pelrotia.bibi.model.ContactUser;
import com.pelrotia.bibi.system.AppDataCache;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class StickerLoader extends AsyncLoader<List<Emotion>>{

    public StickerLoader(LoadCallback callback, Context context) {
        super(callback);
        this.context = context;
    }


    @Override
    public void runCacheLoad() {
        super.runCacheLoad();
        $Gson$Types.newParameterizedTypeWithOwner(
                null,ConcurrentHashMap.class,
                String.class,
                ContactUser.class);
        // The type token supplies ArrayList<Emotion>, so the cached data is read back with its
        // element type.
        Type type = new StickerTypeToken(this).getType();
        stickers = (List<Emotion>) AppDataCache.getInstance().getDataByKey("KEY_STICKER", type);
        // A missing cache entry becomes an empty list, so stickers is non-null before the request
        // starts.
        if(stickers == null){
            stickers = new ArrayList<>();
        }
        if(!stickers.isEmpty()){
            sendResultMessage(stickers, MSG_LOAD_CACHE);
        }
        onLoad();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        new StickersRequest().execute(context, new StickerCallback(this));
    }

    @Override
    protected int getLoaderId() {
        return 0;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public String getRequestUrl() {
        return null;
    }

    List<Emotion> stickers;
    Context context;



}
