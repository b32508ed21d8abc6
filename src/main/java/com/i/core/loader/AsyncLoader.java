/*
 * Base for loaders that produce data of type T off-thread and report back through a handler.
 * Callers start work with startLoad, startReload or loadCacheAsync. The subclass hooks onLoad,
 * onReload and runCacheLoad do the work and post outcomes with the send methods, which
 * LoaderHandler turns into LoadCallback calls. The callback is held weakly and is dropped by
 * release.
 */
package com.i.core.loader;

import android.os.Handler;
import android.os.Message;

import com.media.core.utils.DebugLog;

import java.lang.ref.WeakReference;

public abstract class AsyncLoader<T> {

    /** load cache async */
    public static final int MSG_LOAD_CACHE=0x2710;
    /** load new async*/
    public static final int MSG_LOAD_NEW=0x2711;
    /** load more data async*/
    public static final int MSG_LOAD_MORE=0x2712;

    /** load new async error*/
    public static final int MSG_LOAD_NEW_ERROR=0x2713;

    /** load more async error*/
    public static final int MSG_LOAD_MORE_ERROR=0x2714;

    /**load cache error*/
    public static final int MSG_CACHE_ERROR=0x2715;

    public static final int MSG_RESET=0x2718;

    /**
     * Guards against overlapping loads: startLoad and startReload set it, and LoaderHandler clears
     * it when it handles any message for this loader.
     */
    public boolean loading;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs the loader, which must have one.
     */
    protected Handler handler=new LoaderHandler(this);
    protected WeakReference<LoadCallback> callbackRef;

    public LoadCallback getCallback() {
        if (callbackRef == null) {
            return null;
        }
        return callbackRef.get();
    }

    public boolean noData;

    public boolean enabled;

    protected AsyncLoader(LoadCallback callback) {
        callbackRef = new WeakReference<LoadCallback>(callback);
    }

    public void setCallback(LoadCallback callback){
        callbackRef = new WeakReference<LoadCallback>(callback);
    }

    protected void onRelease(){
    }
    protected boolean canLoad() {
        return true;
    }

    public void release(){
        onRelease();
        if(null!=callbackRef){
            callbackRef.clear();
            callbackRef = null;
        }
    }


    protected abstract int getLoaderId();

    public abstract String getCacheKey();

    public abstract String getRequestUrl();

    /**
     * Starts a new daemon thread on each call, and neither checks nor sets loading.
     */
    public final void loadCacheAsync() {
        Thread t = new Thread(new CacheLoadTask(this));
        t.setDaemon(true);
        t.setName("loadCacheAsynchronous");
        t.start();
    }

    public void runCacheLoad() {
    }

    /**
     * Ignored while a load is in flight or when canLoad returns false. Otherwise it sets loading
     * before calling onLoad, so a second call made during onLoad is also ignored.
     */
    public final void startLoad() {
        if(loading){
            return;
        }
        if (!canLoad()) {
            return;
        }
        loading = true;
        onLoad();
    }

    public final void load() {
        startLoad();
    }

    public final void startReload() {
        DebugLog.debug(loading+"");
        if(loading){
            return;
        }
        if (!canLoad()) {
            return;
        }
        loading = true;
        onReload();
    }

    public void onReload() {
    }

    public void onLoad() {
    }

    public void onLoadMore() {
    }

    /**
     * Also maintains noData: a MSG_LOAD_MORE_ERROR whose text contains the fixed marker phrase
     * sets it, any other code clears it, and a more-error without the phrase leaves it unchanged.
     */
    protected void sendStringMessage(String content, int waht) {
        Message msg = handler.obtainMessage();
        msg.what = waht;
        msg.obj = content;

        if (waht == MSG_LOAD_MORE_ERROR) {
            if (null != content && content.contains("没有找到数据")) {
                noData = true;
            }
        }else{
            noData=false;
        }
        handler.sendMessage(msg);
    }


    public void sendErrorMessage(Exception ex, int waht){
        Message msg = handler.obtainMessage();
        msg.what = waht;
        msg.obj = ex;
        handler.sendMessage(msg);
    }

    public void sendResultMessage(T result, int what) {
        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
