/*
 * Reads memory figures in bytes: the current Java heap size of this process, and the system-wide
 * totals from ActivityManager.
 */
package com.talvilia.cashpos.performance;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryUsageCounter {
    // app内存使用
    public long countAppMemory(Context context) {
        // 获取当前 dalvik 堆大小
        return Runtime.getRuntime().totalMemory();
    }

    public ActivityManager.MemoryInfo countSystemMemory(
            Context context
    ) {
        ActivityManager manager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place; CountTask then reads its totalMem and
        // availMem.
        manager.getMemoryInfo(info);

        // 可用内存
        return info;
    }
}
