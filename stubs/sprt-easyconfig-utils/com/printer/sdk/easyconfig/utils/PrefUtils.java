/*
 * Stand-in for com.printer.sdk.easyconfig.utils.PrefUtils, the preferences/log helper of the
 * SPRT printer SDK's easyconfig part (the helper itself is not in the tree, nor on a registry).
 * Written from its callers EasyConfig, ParameterErrorException and LogcatHelper: log/log_e to
 * logcat, a boolean flag and the set of known printer IPs kept in SharedPreferences.
 */
package com.printer.sdk.easyconfig.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class PrefUtils {
    private static final String FILE = "easyconfig";
    private static final String KEY_IP_SET = "ip_set";

    private PrefUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log_e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** A copy of the stored set, or defValues when none is stored. */
    public static Set<String> getIpSet(Context context, Set<String> defValues) {
        Set<String> stored = prefs(context).getStringSet(KEY_IP_SET, null);
        return stored == null ? defValues : new HashSet<>(stored);
    }

    public static void setIpSet(Context context, Set<String> ips) {
        prefs(context).edit().putStringSet(KEY_IP_SET, ips == null ? null : new HashSet<>(ips)).apply();
    }

    public static void delIpSet(Context context) {
        prefs(context).edit().remove(KEY_IP_SET).apply();
    }
}
