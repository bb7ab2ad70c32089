/*
 * Each call looks up the default SharedPreferences for the given context. Writes use apply, so a
 * read right after sees the new value while the disk write finishes in the background. Getters
 * return defValue when the key is absent. A key written as a String and read with getIntSetting
 * throws ClassCastException, so each key must keep one type.
 */
package com.quasavex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Decoder settings kept in the app's default SharedPreferences, so they survive a restart. */
public class PrefUtil {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void storeSettingsToPreferences(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void storeSettingsToPreferences(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getIntSetting(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static String getStringSetting(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }
}
