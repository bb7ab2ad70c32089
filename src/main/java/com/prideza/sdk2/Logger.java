/*
 * Static log shared by the SDK. init sets the flag and the directory, and the tagged methods check
 * the flag, write to logcat and pass the line to toFile. Both fields are volatile and toFile is
 * synchronized, so lines from several threads are appended one at a time.
 */
package com.prideza.sdk2;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SDK log: off until {@link #init} enables it; then every line goes to logcat and, when a
 * directory is given, is appended to a daily file in it.
 */
public class Logger {
    private static final String TAG = "PrinterSDK";
    private static volatile boolean enabled = false;
    private static volatile File logDir;

    public static void init(boolean enable, File dir) {
        enabled = enable;
        logDir = dir;
        // If creating the directory fails, toFile's writes later throw IOException and are
        // dropped.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void logInfo(String msg) {
        logInfoTagged(TAG, msg);
    }

    public static void logError(String msg) {
        logErrorTagged(TAG, msg);
    }

    public static void logInfoTagged(String tag, String msg) {
        if (!enabled) {
            return;
        }
        // String.valueOf turns a null message into the text null for logcat.
        Log.i(tag, String.valueOf(msg));
        toFile("I", tag, msg);
    }

    public static void logErrorTagged(String tag, String msg) {
        if (!enabled) {
            return;
        }
        Log.e(tag, String.valueOf(msg));
        toFile("E", tag, msg);
    }

    public static void logErrorTagged(String tag, Throwable e) {
        if (!enabled) {
            return;
        }
        StringWriter sw = new StringWriter();
        // The stack trace is rendered to a string and logged as one error message, so it reaches
        // the file too.
        e.printStackTrace(new PrintWriter(sw));
        logErrorTagged(tag, sw.toString());
    }

    private static synchronized void toFile(String level, String tag, String msg) {
        File dir = logDir;
        if (dir == null) {
            return;
        }
        Date now = new Date();
        // The file name uses the yyyyMMdd form of the same instant as the line's timestamp, so
        // each line lands in its own day's file.
        File file = new File(dir, "printer_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".log");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now)
                    + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException ignore) {
        }
    }
}
