/*
 * Runnable that builds a new document off the caller's thread and reports it through a
 * DocumentCallback.
 */
package com.alrato.lightroom.service;

import java.io.IOException;
import java.util.Date;

/**
 * 创建一个Document 对象
 */
class DocumentTask implements Runnable {

    final DocumentManager manager;

    final Date date;

    final String name;

    final int width;

    final int height;

    final DocumentCallback callback;

    DocumentTask(DocumentManager manager, Date date, String path, int maxScreenWidth, int maxScreenHeight, DocumentCallback callback) {
        this.manager = manager;
        this.date = date;
        this.name = path;
        this.width = maxScreenWidth;
        this.height = maxScreenHeight;
        this.callback = callback;
    }

    /**
     * Sized images come first because they load the EXIF data that saveOriginalImage rotates by;
     * document.data comes next. The full-size copy is written only after a successful save, and
     * only then is onDocumentReady called.
     */
    @Override
    public void run() {
        Document document = new Document(manager.context, date, name);
        try {

            document.saveSizedImages(width, height);

            manager.saveDocument(document);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onError(e.getLocalizedMessage());
            return;
        }
        document.saveOriginalImage();
        callback.onDocumentReady(document);
    }

}
