/*
 * Wraps android.util.Log behind one static threshold, debugLevel, which each leveled method checks
 * against the matching Log priority constant before forwarding its tag, message and optional
 * Throwable. A call is written only when debugLevel is at or below that call's priority, so
 * raising the threshold silences the lower levels. ferror skips the check, and largeLog splits
 * long text into debug-level pieces.
 */
package com.quasavex.internal;

public class Debug {
    /**
     * Public, static and unsynchronized, so any caller can change it for every tag at once. With
     * the default INFO, info, warn and error calls are written, while debug and verbose calls are
     * dropped.
     */
    public static int debugLevel = android.util.Log.INFO;

    public static void error(String TAG, String msg) {
        if (debugLevel <= android.util.Log.ERROR) {
            android.util.Log.e(TAG, msg);
        }
    }

    public static void error(String TAG, String err, Throwable e) {
        if (debugLevel <= android.util.Log.ERROR) {
            android.util.Log.e(TAG, err, e);
        }
    }

    public static void debug(String TAG, String msg) {
        if (debugLevel <= android.util.Log.DEBUG) {
            android.util.Log.d(TAG, msg);
        }
    }

    public static void debug(String TAG, String err, Throwable e) {
        if (debugLevel <= android.util.Log.DEBUG) {
            android.util.Log.d(TAG, err, e);
        }
    }

    public static void info(String TAG, String msg) {
        if (debugLevel <= android.util.Log.INFO) {
            android.util.Log.i(TAG, msg);
        }
    }

    public static void info(String TAG, String err, Throwable e) {
        if (debugLevel <= android.util.Log.INFO) {
            android.util.Log.i(TAG, err, e);
        }
    }

    public static void warn(String TAG, String msg) {
        if (debugLevel <= android.util.Log.WARN) {
            android.util.Log.w(TAG, msg);
        }
    }

    public static void verbose(String TAG, String msg) {
        if (debugLevel <= android.util.Log.VERBOSE) {
            android.util.Log.v(TAG, msg);
        }
    }

    public static void verbose(String TAG, String err, Throwable e) {
        if (debugLevel <= android.util.Log.VERBOSE) {
            android.util.Log.v(TAG, err, e);
        }
    }

    public static void warn(String TAG, String msg, Throwable e) {
        if (debugLevel <= android.util.Log.WARN) {
            android.util.Log.w(TAG, msg, e);
        }
    }

    public static void ferror(String TAG, String msg) {
        android.util.Log.e(TAG, msg);
    }

    /**
     * Recurses on the remainder after each 4000-character slice, so a 9000-character string is
     * logged as 4000, 4000, then 1000 characters. Each piece goes through debug, so nothing
     * appears unless debugLevel is DEBUG or lower. A null content throws.
     */
    public static void largeLog(String TAG, String content) {
        if (content.length() > 4000) {
            debug(TAG, content.substring(0, 4000));
            largeLog(TAG, content.substring(4000));
        } else {
            debug(TAG, content);
        }
    }
}
