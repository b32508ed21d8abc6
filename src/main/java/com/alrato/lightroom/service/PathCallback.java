package com.alrato.lightroom.service;

/**
 * The interface Path callback.
 */
public interface PathCallback {

    /**
     * On path ready.
     *
     * @param path the path
     */
    void onPathReady(String path);
}
