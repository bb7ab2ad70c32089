/*
 * Android log wrapper whose output passes only while the static debug flag is set; the flag starts
 * true, so logging is on until setDebug(false).
 */
package com.talvilia.fsanalyticssdk.util;

import android.util.Log;

/** Log of the analytics SDK. */
public class FSAnalyticsLog {
    private static boolean debug = true;

    public static void setDebug(boolean enable) {
        debug = enable;
    }

    public static void i(String tag, String msg) {
        if (debug) {
            // String.valueOf turns a null msg into the text "null" instead of failing.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void printStackTrace(Exception e) {
        if (debug && e != null) {
            Log.e("FSAnalytics", "", e);
        }
    }
}
