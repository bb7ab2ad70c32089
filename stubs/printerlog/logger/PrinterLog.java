/*
 * Stand-in for logger.PrinterLog, the logging helper of the net.posprinter SDK (not in the tree).
 * Written from its caller net.posprinter.BasePrinter: error(String), debug(String).
 */
package logger;

import android.util.Log;

public final class PrinterLog {
    private static final String TAG = "PrinterLog";

    private PrinterLog() { }

    public static void error(String msg) { Log.e(TAG, String.valueOf(msg)); }

    public static void debug(String msg) { Log.d(TAG, String.valueOf(msg)); }
}
