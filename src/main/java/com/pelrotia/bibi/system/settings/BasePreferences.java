/*
 * Typed read and write wrappers over one SharedPreferences instance, which subclasses open in
 * their constructors and store in prefs. Every setter opens an editor, writes one key and commits
 * synchronously, so each call is a separate blocking write. The put and putX overloads only
 * delegate to those setters. Getters return the caller's default when a key is absent.
 */
package com.pelrotia.bibi.system.settings;

import android.content.ContextWrapper;
import android.content.SharedPreferences;

public abstract class BasePreferences {
    public ContextWrapper context;
    /**
     * Must be set before any get or set call, because every accessor dereferences it without a
     * null check.
     */
    SharedPreferences prefs;

    // Uses this class's own openPrefs(), which yields no preferences, so the current ones are kept
    public void reload() {
        SharedPreferences opened = openPrefs();
        if (opened != null) {
            setPrefs(opened);
        }
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public void setPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Because this method is private, the subclasses' own openPrefs methods do not override it;
     * their constructors call their own version.
     */
    private SharedPreferences openPrefs() {
        return null;
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString(key, value);
        // commit() blocks until the write finishes and returns a success flag that is discarded
        // here.
        editor.commit();
    }

    public void setBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void setLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public void setFloat(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public void put(String key, String value) { setString(key, value); }
    /**
     * The Boolean is unboxed on write, so passing null throws NullPointerException.
     */
    public void put(String key, Boolean value) { setBoolean(key, value); }
    public void put(String key, int value) { setInt(key, value); }
    public void put(String key, long value) { setLong(key, value); }
    public void putString(String key, String value) { setString(key, value); }
    public void putBoolean(String key, Boolean value) { setBoolean(key, value); }
    public void putInt(String key, int value) { setInt(key, value); }
    public void putLong(String key, long value) { setLong(key, value); }

    /**
     * defaultValue is unboxed for the call, so null throws NullPointerException; the primitive
     * result is boxed on return.
     */
    public Boolean getBoolean(String key, Boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
