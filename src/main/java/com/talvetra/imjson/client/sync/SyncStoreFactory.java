/*
 * Hands out one SyncMarkStore per path and caches the last one in a static field shared by all
 * factory instances; asking for a different path replaces the cached store.
 */
package com.talvetra.imjson.client.sync;

import java.io.File;

/**
 * 缓存生成工厂类
 */
public class SyncStoreFactory {

    /**
     * 缓存同步管理对象
     */
    private static SyncMarkStore cached = null;

    /**
     * 依据缓存文件路径获取缓存同步管理对象
     *
     * @param path 缓存文件路径
     * @return 缓存同步管理对象
     */
    public final SyncMarkStore getStore(String path) {
        SyncMarkStore result;
        // 文件路径相同则取缓存对象，否则创建新对象
        if (cached != null && cached.getPath().equals(path)) {
            result = cached;
        } else {
            result = createStore(path);
            cached = result;
        }
        return result;
    }

    /**
     * 依据缓存文件路径创建缓存同步管理对象
     *
     * @param path 缓存文件路径
     * @return 缓存同步管理对象
     */
    protected SyncMarkStore createStore(String path) {
        SyncMarkStore result;
        try {
            result = new SyncMarkStore(path);
        } catch (Exception e) {
            // 发生异常，则删除缓存文件，并重新创建
            new File(path).delete();
            // A file that fails to load is deleted and the store is built again; a failure on this
            // second attempt propagates to the caller.
            result = new SyncMarkStore(path);
        }
        return result;
    }

    /**
     * 创建数据包
     *
     * @return 数据包
     */
    public DataPacket newPacket() {
        return new DataPacket();
    }
}
