// Stand-in for MMKV (com.tencent.mmkv): a small key-value store kept in the app's SharedPreferences
// file "mmkv.default", written synchronously, so values stay across restarts of the app. Integers
// are stored as longs.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class MMKV {

    private static final String PREFS_NAME = "mmkv.default";

    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Remembers the application context; returns the root directory, files/mmkv. */
    public static synchronized String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultInstance = null;
        return new File(appContext.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("MMKV.initialize() must be called first");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        if (value == null) {
            return prefs.edit().remove(key).commit();
        }
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putLong(key, value).commit();
    }

    /** A null value removes the key. */
    public boolean encode(String key, Set<String> value) {
        if (value == null) {
            return prefs.edit().remove(key).commit();
        }
        return prefs.edit().putStringSet(key, new HashSet<>(value)).commit();
    }

    /** Null when absent or not a string. */
    public String decodeString(String key) {
        Object value = prefs.getAll().get(key);
        return value instanceof String ? (String) value : null;
    }

    /** 0 when absent or not a number. */
    public long decodeLong(String key) {
        Object value = prefs.getAll().get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    /** A copy of the set; null when absent or not a set. */
    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key) {
        Object value = prefs.getAll().get(key);
        return value instanceof Set ? new HashSet<>((Set<String>) value) : null;
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }
}
