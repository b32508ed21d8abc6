/*
 * One instance maps each key to a file under the app's files/app_data_cache directory. Conversion
 * uses a plain Gson, so JsonUtils' custom adapters do not apply here. Both methods synchronize on
 * the instance, so a read and a write of the same key never overlap within the process.
 */
package com.pelrotia.bibi.system;

import com.google.gson.Gson;
import com.media.core.utils.FileUtils;
import com.pelrotia.bibi.BApplication;

import java.io.File;
import java.lang.reflect.Type;

/**
 * Objects kept across launches by key, stored as JSON files in the app's private directory.
 * A missing or unreadable entry reads as null.
 */
public class AppDataCache {
    private static final AppDataCache instance = new AppDataCache();
    private final Gson gson = new Gson();

    public static AppDataCache getInstance() {
        return instance;
    }

    private AppDataCache() {
    }

    private File fileFor(String key) {
        // The directory is created on each access; mkdirs does nothing when it already exists.
        File dir = new File(BApplication.getAppContext().getFilesDir(), "app_data_cache");
        dir.mkdirs();
        // The key is used directly as the file name, so keys must be valid file names.
        return new File(dir, key);
    }

    public synchronized Object getDataByKey(String key, Type type) {
        String json = FileUtils.read(fileFor(key).getAbsolutePath());
        // A null read means there is no entry for the key.
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized void saveObjectToCacheByKey(Object object, String key) {
        // Each save replaces the key's whole file with the new JSON.
        FileUtils.write(fileFor(key).getAbsolutePath(), gson.toJson(object));
    }
}
