/*
 * Holds the constant key string used for a document path.
 */
package com.alrato.lightroom.service;

public class DocumentKeys {

    /**
     * 文档路径
     */
    public static final String DOCUMENT_PATH_KEY = "WL_DOCUMENT_PATH";
}
