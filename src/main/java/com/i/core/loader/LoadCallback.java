package com.i.core.loader;

/**
 * Callback for asyncLoader action finished
 */
public interface LoadCallback<T> {



    /**
     * Both methods run on the looper thread the loader was created on.
     */
    void onLoadSuccess(AsyncLoader loader, T bean, LoadType loadType);

    void onLoadError(AsyncLoader loader, Exception e, LoadType loadType);
}
