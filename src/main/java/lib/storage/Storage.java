/*
 * Static calls over the default MMKV instance, so every caller in the process reads and writes one
 * shared key space. put is overloaded by value type, and each getter must match the type that was
 * put under that key. Only getInt lets the caller choose the fallback for a missing key.
 */
package lib.storage;

import com.tencent.mmkv.MMKV;

import app.media.base.util.JsonUtil;

/**
 * The app's key-value storage, kept in the default MMKV. Objects are stored as JSON text. MMKV
 * must be initialised before the first call.
 */
public class Storage {

    public static void put(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void put(String key, int value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void put(String key, long value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void put(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    /**
     * Java picks this overload for any reference type, boxed Integer, Long and Boolean included,
     * because it needs no unboxing. Such values are stored as JSON text, so they are read back
     * through getObject rather than getInt, getLong or getBoolean.
     */
    public static void put(String key, Object value) {
        MMKV.defaultMMKV().encode(key, JsonUtil.toJson(value));
    }

    // Null when nothing is stored under the key.
    public static String getString(String key) {
        return MMKV.defaultMMKV().decodeString(key);
    }

    public static int getInt(String key, int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    public static long getLong(String key) {
        // A missing key gives 0, so a stored 0 and an absent key look the same.
        return MMKV.defaultMMKV().decodeLong(key, 0);
    }

    public static boolean getBoolean(String key) {
        return MMKV.defaultMMKV().decodeBool(key);
    }

    // Null when nothing is stored under the key.
    public static <T> T getObject(String key, Class<T> cls) {
        // Parses the text that put(String, Object) wrote, so cls must match the type that was
        // stored under the key.
        return JsonUtil.fromJson(getString(key), cls);
    }

    public static void remove(String key) {
        MMKV.defaultMMKV().removeValueForKey(key);
    }
}
