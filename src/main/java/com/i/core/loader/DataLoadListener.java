/*
 * Callback receiving a request's loaded data or its failure, with the load type.
 */
package com.i.core.loader;

public interface DataLoadListener<T> {
    void onDataLoaded(LoadRequest request, T data, LoadType loadType);

    void onLoadFailed(LoadRequest request, Exception exception, LoadType loadType);
}
