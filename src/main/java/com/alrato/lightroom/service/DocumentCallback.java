package com.alrato.lightroom.service;

/**
 * 文档回调
 */
public interface DocumentCallback {

    /**
     * On document ready.
     *
     * @param document the document
     */
    void onDocumentReady(Document document);

    /**
     * On error.
     *
     * @param e the e
     */
    void onError(String e);
}
