// Stand-in for Tencent MMKV (com.tencent:mmkv), whose native library can't load on the JVM: each MMKV id is kept in the app's SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.File;

/**
 * The members of MMKV the app uses, with the real signatures. Values live in the SharedPreferences
 * file named after the MMKV id ("mmkv.default" for defaultMMKV()); every encode is applied at once.
 */
public class MMKV {

    private static final String DEFAULT_MMAP_ID = "mmkv.default";

    private static Context appContext;
    private static String rootDir;
    private static MMKV defaultInstance;

    private final String mmapId;

    private MMKV(String mmapId) {
        this.mmapId = mmapId;
    }

    /** The file of this id in the context given to the last initialize. */
    private SharedPreferences preferences() {
        return appContext.getSharedPreferences(mmapId, Context.MODE_PRIVATE);
    }

    /**
     * Keeps the application context; returns the root dir real MMKV would use (files/mmkv).
     */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        rootDir = new File(appContext.getFilesDir(), "mmkv").getAbsolutePath();
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(DEFAULT_MMAP_ID);
        }
        return defaultInstance;
    }

    public boolean encode(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
        // Always true in this stub; MMKV returns false when a write fails.
        return true;
    }

    public boolean encode(String key, int value) {
        preferences().edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        preferences().edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, float value) {
        preferences().edit().putFloat(key, value).apply();
        return true;
    }

    /**
     * Kept as the raw bits in a long, so no precision is lost.
     */
    public boolean encode(String key, double value) {
        preferences().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
        return true;
    }

    /**
     * A null value removes the key, as in MMKV.
     */
    public boolean encode(String key, String value) {
        preferences().edit().putString(key, value).apply();
        return true;
    }

    /**
     * Kept as Base64 text; a null value removes the key.
     */
    public boolean encode(String key, byte[] value) {
        preferences().edit().putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).apply();
        return true;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        // In this stub, a key stored as another type throws ClassCastException, as
        // SharedPreferences does; MMKV decodes the stored bytes instead.
        return preferences().getInt(key, defaultValue);
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public boolean containsKey(String key) {
        return preferences().contains(key);
    }

    public void removeValueForKey(String key) {
        preferences().edit().remove(key).apply();
    }

    /**
     * Real MMKV returns itself as a SharedPreferences.Editor here; no caller uses the result.
     */
    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }
}
