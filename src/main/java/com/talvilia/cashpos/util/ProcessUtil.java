/*
 * Finds this process's name by matching its pid against the ActivityManager's list of running app
 * processes.
 */
package com.talvilia.cashpos.util;

import android.app.ActivityManager;
import android.content.Context;

public class ProcessUtil {
    /**
     * 获取当前进程名
     */
    public static String getCurrentProcessName(Context cxt) {
        int pid = android.os.Process.myPid();
        // Stays empty when no entry carries the current pid, so callers get "" rather than null.
        String processName = "";
        ActivityManager activityManager = (ActivityManager) cxt
                .getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }
}
