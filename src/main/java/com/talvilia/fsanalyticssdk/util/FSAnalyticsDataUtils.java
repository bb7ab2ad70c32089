/*
 * Reads the Android ID and judges whether it is usable. getAndroidID returns an empty string on
 * failure, so callers should pass its result through isValidAndroidId before using it.
 */
package com.talvilia.fsanalyticssdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Device identity helpers. */
public class FSAnalyticsDataUtils {
    /** Android ids some devices return for every unit; they identify nothing. */
    private static final Set<String> INVALID_ANDROID_IDS = new HashSet<>(Arrays.asList(
            "9774d56d682e549c", "0123456789abcdef", "0000000000000000"));

    @SuppressLint("HardwareIds")
    public static String getAndroidID(Context context) {
        try {
            // Any exception from the settings lookup becomes an empty string, as does a null id.
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isValidAndroidId(String androidId) {
        // The id is lowercased before the lookup, so an uppercase form of a listed id is also
        // rejected; null or empty is invalid.
        return !TextUtils.isEmpty(androidId) && !INVALID_ANDROID_IDS.contains(androidId.toLowerCase());
    }
}
