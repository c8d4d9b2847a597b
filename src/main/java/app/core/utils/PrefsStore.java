package app.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The legacy app's key/value store, one SharedPreferences file shared by all its screens and services. init must
 * run before any other call.
 */
public class PrefsStore {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("PrefsStore", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /** The listener hears of each value stored from now on (the store keeps only a weak reference to it). */
    public static void register(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public static void unregister(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public static void clear() {
        prefs.edit().clear().apply();
    }
}
