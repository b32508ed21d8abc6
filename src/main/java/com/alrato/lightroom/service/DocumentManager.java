/*
 * Keeps a single process-wide manager that owns the light_room root folder, and creates, saves,
 * loads, lists and deletes documents stored in its subfolders. createDocument builds a document on
 * a new thread through DocumentTask; saveDocument and loadDocument serialize a document to and
 * from its document.data file.
 */
package com.alrato.lightroom.service;

import android.content.Context;

import com.media.core.utils.FileUtils;
import com.alrato.lightroom.util.StringUtils;
import com.media.core.utils.DebugLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The document manager.
 */
public class DocumentManager {
    public static final String ROOT_FOLDER = "light_room";
    private static DocumentManager instance;

    public Document currentDocument;

    Context context;
    //根目录
    private String rootPath;
    /**
     * 根目录名
     */
    private String folderName = ROOT_FOLDER;

    /**
     * Returns null rather than failing when no instance exists and context is null; once the
     * instance exists, later contexts are ignored and the first one is kept.
     */
    public static DocumentManager getInstance(Context context) {
        if (instance == null) {
            if (context == null)
                return null;
            instance = new DocumentManager(context);
        }
        return instance;
    }

    private DocumentManager(Context context) {
        this.context = context;
        if (context == null) {
            DebugLog.debug("需要先初始化mContext");
            throw new IllegalArgumentException("需要先初始化mContext");
        }
        rootPath = FileUtils.getStorageDir(context) + folderName;
        FileUtils.makeDirs(rootPath);
    }


    /**
     * Throws at once on a null date or an empty path; otherwise each call starts its own thread,
     * so the callback methods run off the caller's thread.
     */
    public void createDocument(final Date date, final String path, final int maxScreenWidth, final int maxScreenHeight, final DocumentCallback callback) {

        if (date == null || StringUtils.isEmpty(path)) {
            throw new IllegalArgumentException("参数异常");
        }

        final DocumentTask task = new DocumentTask(this, date, path, maxScreenWidth, maxScreenHeight, callback);

        Thread runnable = new Thread(task);

        runnable.start();
    }

    /**
     * Save document string.
     *
     * @param document the document
     * @return the string
     * @throws IOException the io exception
     */
    public String saveDocument(Document document) throws IOException {
        if (document == null) {
            return null;
        }
        // Same path that Document.getDocumentFile builds.
        String filePath = document.getDirectory() + "/" + PathConstants.DOCUMENT_FILE_NAME;
        FileUtils.writeObject(filePath, document);
        return filePath;
    }

    public void deleteDocument(Document document) {
        if (document != null) {
            FileUtils.delete(document.getDirectory());
        }
    }

    public Document loadDocument(String path) {
        // Paths not ending in document.data are refused without reading; a read error is logged
        // and yields null.
        if (FileUtils.exists(path) && path.endsWith(PathConstants.DOCUMENT_FILE_NAME)) {
            try {
                Document document = (Document) FileUtils.readObject(path);
                return document;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 列出所有文档
     *
     * @return arraylist
     */
    public ArrayList<Document> listDocuments() {
        ArrayList<Document> docs = new ArrayList<>();

        // Treats each entry under the root as a document folder and skips folders without
        // document.data. An IOException stops the scan and returns the documents read so far.
        List<String> files = FileUtils.listFileNames(getRootPath());
        try {
            Document doc;
            for (String file : files) {
                String filePath = getRootPath() + "/" + file + "/" + PathConstants.DOCUMENT_FILE_NAME;
                if (FileUtils.exists(filePath)) {
                    doc = (Document) FileUtils.readObject(filePath);
                    if (doc != null) {
                        docs.add(doc);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return docs;
    }

    public String getRootPath() {
        return rootPath;
    }

    public String getFolderName() {
        return folderName;
    }
}
