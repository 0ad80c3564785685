/*
 * Reads and writes typed values in one private SharedPreferences file named OnlyMusic. Every
 * getter returns the caller's default when the key is absent. Every put commits synchronously.
 */
package com.lordano.onlymusic.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in one preferences file.
 */
public class PrefsHelper {
    /**
     * MODE_PRIVATE limits the file to this app. Every helper goes through here, and Android hands
     * back the same cached instance for the same name.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("OnlyMusic", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    /**
     * Reading a key that was stored as another type throws ClassCastException instead of returning
     * the default.
     */
    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static int getIntOrDefault(Context context, String key) {
        // An absent key reads as 0, so a stored 0 and a missing key cannot be told apart.
        return getInt(context, key, 0);
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPrefs(context).getLong(key, defValue);
    }

    public static float getFloat(Context context, String key, float defValue) {
        return getPrefs(context).getFloat(key, defValue);
    }

    /**
     * commit writes to disk on the calling thread and blocks until it finishes. Its success flag
     * is dropped, here and in the other puts.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static void putLong(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).commit();
    }

    public static void putFloat(Context context, String key, float value) {
        getPrefs(context).edit().putFloat(key, value).commit();
    }

    /**
     * Returns an editor holding the removal; the caller chains further removals and commits.
     */
    public static SharedPreferences.Editor removePref(Context context, String key) {
        // If the returned editor is dropped without commit or apply, the key stays in the file.
        return getPrefs(context).edit().remove(key);
    }
}
