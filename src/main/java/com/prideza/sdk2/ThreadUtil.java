/*
 * Static forwarders to BackgroundExecutor. runInBackground discards the Future that submit2
 * returns, so use submit2 when the caller must wait or cancel.
 */
package com.prideza.sdk2;

import java.util.concurrent.Future;

/** Runs work on the SDK's background pool or the main thread (see {@link BackgroundExecutor}). */
public class ThreadUtil {

    public static void runInBackground(Runnable runnable) {
        BackgroundExecutor.submit2(runnable);
    }

    public static Future<?> submit2(Runnable runnable) {
        return BackgroundExecutor.submit2(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        BackgroundExecutor.runOnMain(runnable);
    }
}
