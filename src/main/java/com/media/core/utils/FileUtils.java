/*
 * Static helpers over java.io and Android storage, all working on path strings or Files. Reading
 * and writing methods catch their IOExceptions, print them and return null or false, while
 * copyFile lets them propagate. Several methods are aliases of others, and getApkFile depends on
 * rootDir having been assigned before it is called.
 */
package com.media.core.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * File helpers. rootDir and cacheDir are set by UtilsInitializer at application start.
 */
public class FileUtils {
    public static String rootDir;
    public static String cacheDir;

    public static String getStorageDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is used then; the trailing slash lets callers append names.
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath() + "/";
    }

    public static boolean makeDirs(String path) {
        File dir = new File(path);
        // True when the directory already exists or was created; false when the path names a
        // regular file.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean prepareDirectory(String path) {
        return makeDirs(path);
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static File getApkFile(int version) {
        // The directory is created first so a later write to the returned file finds its parent.
        makeDirs(rootDir + "apk");
        return new File(rootDir + "apk/bibi_" + version + ".apk");
    }

    public static boolean deleteFile(File file) {
        // False for null, for a missing file, or when the delete itself fails.
        return file != null && file.exists() && file.delete();
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean deletePath(String path) {
        return delete(path);
    }

    /** Deletes a file, or a directory with everything under it. */
    public static boolean delete(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // listFiles returns null for a plain file, which then goes straight to delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are deleted first because File.delete fails on a non-empty directory;
                // their results are ignored and only the top path's result is returned.
                delete(child.getAbsolutePath());
            }
        }
        return file.delete();
    }

    public static boolean deleteDirectory(String path) {
        return delete(path);
    }

    /** Total size of a file, or of the files under a directory that pass the filter (null: all). */
    public static long getFileSize(File file, FileFilter filter) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // The filter is applied at every level, so a filter that rejects directories also leaves
        // out everything below them.
        File[] children = filter == null ? file.listFiles() : file.listFiles(filter);
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child, filter);
            }
        }
        return size;
    }

    public static List<String> listFileNames(String path) {
        List<String> names = new ArrayList<>();
        // A path that is not a readable directory yields an empty list.
        String[] list = new File(path).list();
        if (list != null) {
            for (String name : list) {
                names.add(name);
            }
        }
        return names;
    }

    public static void copyFile(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        // The nested try blocks close both streams even when opening the output or writing fails;
        // an existing target file is overwritten.
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // For other schemes the media DATA column is queried; with no cursor or no row, the URI's
        // own path is returned.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        } finally {
            cursor.close();
        }
    }

    /** The whole file as UTF-8 text, or null when it cannot be read. */
    public static String read(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                // The buffer is sized from the file's length at the start; off tracks bytes
                // actually read, so a file that shrank still decodes only what was read.
                byte[] data = new byte[(int) file.length()];
                int off = 0;
                int n;
                while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                    off += n;
                }
                return new String(data, 0, off, "UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean write(String path, Object content) {
        try {
            OutputStream out = new FileOutputStream(path);
            try {
                // String.valueOf makes null content write the text null; an existing file is
                // replaced.
                out.write(String.valueOf(content).getBytes("UTF-8"));
                return true;
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean writeObject(String path, Object object) {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path));
            try {
                out.writeObject(object);
                return true;
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static Object readObject(String path) {
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(path));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            // A read failure returns null, which cannot be told apart from a stored null object.
            return null;
        }
    }
}
