/*
 * Turns loader messages into LoadCallback calls on the handler's thread. The loader and the
 * callback are both reached through weak references. A message for a collected loader is dropped,
 * and outcomes for a released or collected callback go nowhere. Message codes map to LoadType, and
 * the three error codes always reach onLoadError with an Exception.
 */
package com.i.core.loader;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class LoaderHandler extends Handler{
    /**
     * Weak, so queued messages do not keep the loader alive.
     */
    private final WeakReference<AsyncLoader> loaderRef;

    LoaderHandler(AsyncLoader loader) {

        loaderRef = new WeakReference<>(loader);
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(null==loaderRef.get()){
            return;
        }
        Exception e=null;
        if(msg.obj instanceof Exception){
            e= (Exception) msg.obj;
        }
        // Cleared before any callback runs, even for codes that no branch below matches, so a
        // callback may start the next load right away.
        loaderRef.get().loading =false;
        WeakReference<LoadCallback> callbackRef =loaderRef.get().callbackRef;

        // Handled outside the else-if chain; its object is passed as the bean with LoadType.RESET.
        if(msg.what==AsyncLoader.MSG_RESET){
            if(null!=callbackRef&&callbackRef.get()!=null){
                callbackRef.get().onLoadSuccess(loaderRef.get(),msg.obj,LoadType.RESET);
            }
        }

        if (msg.what == AsyncLoader.MSG_LOAD_CACHE) {
            if (null != callbackRef && callbackRef.get() != null) {
                callbackRef.get().onLoadSuccess(loaderRef.get(), msg.obj, LoadType.LOAD_CACHE);
            }
        } else if (msg.what == AsyncLoader.MSG_LOAD_NEW) {

            if (null != callbackRef && callbackRef.get() != null) {
                callbackRef.get().onLoadSuccess(loaderRef.get(), msg.obj, LoadType.LOAD_NEW);
            }
        }else if(msg.what==AsyncLoader.MSG_LOAD_MORE){

            if(null!=callbackRef&&callbackRef.get()!=null){
                callbackRef.get().onLoadSuccess(loaderRef.get(),msg.obj, LoadType.LOAD_MORE);
            }
        }

        else if(msg.what==AsyncLoader.MSG_LOAD_NEW_ERROR){

            // Errors sent as strings are wrapped: sendStringMessage("timeout", MSG_LOAD_NEW_ERROR)
            // reaches onLoadError as an Exception with the message "timeout", and a null object
            // gives the message "null".
            if(null==e){
                e=new Exception(String.valueOf(msg.obj));
            }
            if(null!=callbackRef&&callbackRef.get()!=null){
                callbackRef.get().onLoadError(loaderRef.get(),e, LoadType.LOAD_NEW);
            }
        }
        else if(msg.what==AsyncLoader.MSG_CACHE_ERROR){

            if(null==e){
                e=new Exception(String.valueOf(msg.obj));
            }
            if(null!=callbackRef&&callbackRef.get()!=null){
                callbackRef.get().onLoadError(loaderRef.get(),e,LoadType.LOAD_CACHE);
            }
        }
        else if(msg.what==AsyncLoader.MSG_LOAD_MORE_ERROR){
            if(null==e){
                e=	new Exception( String.valueOf(msg.obj));
            }
            if(null!=callbackRef&&callbackRef.get()!=null){
                callbackRef.get().onLoadError(loaderRef.get(),e, LoadType.LOAD_MORE);
            }
        }
    }
}
