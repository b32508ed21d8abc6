/*
 * File names of the images and data file kept inside each document folder; Document joins them
 * onto its directory. The private names cannot be used outside this class, so Document writes
 * several of them, such as the original and thumbnail names, as its own literals. Renaming any of
 * these, here or in Document, means files in existing document folders are no longer found, and
 * listDocuments and loadDocument look for document.data by the public name.
 */
package com.alrato.lightroom.service;

/**
 * The type Path constants.
 */
public class PathConstants {

    /**
     * 文档文件名
     */
    public static final String DOCUMENT_FILE_NAME = "document.data";


    /**
     * 原始屏幕大小图片的文件名
     */
    public static final String ORIGINAL_SCREEN_SIZE_IMAGE = "PATH_ORIGINAL_SCREEN_SIZE_IMAGE.BiBi";


    public static final String BACK_HDR_SCREEN_SIZE_IMAGE = "PATH_BACK_HDR_SCREEN_SIZE_IMAGE.BiBi";

    public static final String BACK_BLUR_SCREEN_SIZE_IMAGE = "PATH_BACK_BLUR_SCREEN_SIZE_IMAGE.BiBi";


    public static final String BACK_PRESET_FILTER_SCREEN_SIZE_IMAGE = "PATH_BACK_PRESET_FILTER_SCREEN_SIZE_IMAGE.BiBi";


    public static final String HDR_SCREEN_SIZE_IMAGE = "PATH_HDR_SCREEN_SIZE_IMAGE.BiBi";

    public static final String BLUR_SCREEN_SIZE_IMAGE = "PATH_BLUR_SCREEN_SIZE_IMAGE.BiBi";

    public static final String PRESET_FILTER_SCREEN_SIZE_IMAGE = "PATH_PRESET_FILTER_SCREEN_SIZE_IMAGE.BiBi";


    /**
     * 处理后屏幕大小的文件名
     */
    public static final String PROCESSED_SCREEN_SIZE_IMAGE = "PATH_PROCESSED_SCREEN_SIZE_IMAGE.BiBi";

    /**
     * 处理后的模糊文件
     */
    public static final String PROCESSED_BLUR_SCREEN_SIZE_IMAGE = "PATH_PROCESSED_BLUR_SCREEN_SIZE_IMAGE.BiBi";

    /**
     * 裁减文档路径
     */
    public static final String CROP_IMAGE = "PATH_CROP_IMAGE.BiBi";

    /**
     * 裁减后屏幕大小的路径
     */
    public static final String CROP_SCREEN_SIZE_IMAGE = "PATH_CROP_SCREEN_SIZE_IMAGE.BiBi";

    private static final String PRESET_FILTER_INFO = "PATH_PRESET_FILTER_INFO.BiBi";


    /**
     * 原图路径
     */
    private static final String ORIGINAL_IMAGE = "PATH_ORIGINAL_IMAGE.BiBi";
    private static final String ORIGINAL_TRANSFORMED_IMAGE = "PATH_ORIGINAL_TRANSFORMED_IMAGE.BiBi";
    private static final String ORIGINAL_TRANSFORMED_SCREEN_SIZE_IMAGE = "PATH_ORIGINAL_TRANSFORMED_SCREEN_SIZE_IMAGE.BiBi";

    private static final String PROCESSED_IMAGE = "PATH_PROCESSED_IMAGE.BiBi";


    private static final String PROCESSED_THUMB_NAIL_IMAGE = "PATH_PROCESSED_THUMB_NAIL_IMAGE.BiBi";


}
