/*
 * Measures storage. countSysDiskSpace reads block counts for the external storage directory
 * through StatFs and returns total and used bytes in a DiskUsage. countAppStorge asks
 * StorageStatsManager for a package's app, cache and data bytes on each storage volume. CountTask
 * uses only countSysDiskSpace.
 */
package com.talvilia.cashpos.performance;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class DiskUsageCounter {
    /**
     * Plain holder of the two byte counts filled by countSysDiskSpace.
     */
    public static class DiskUsage {
        private long usedSpace;
        private long totalSpace;

        public long getUsedSpace() {
            return usedSpace;
        }

        public void setUsedSpace(long usedSpace) {
            this.usedSpace = usedSpace;
        }

        public long getTotalSpace() {
            return totalSpace;
        }

        public void setTotalSpace(long totalSpace) {
            this.totalSpace = totalSpace;
        }
    }

    public DiskUsage countSysDiskSpace() {
        long start = SystemClock.elapsedRealtime();

        // 磁盘获取
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        long blockSize = statFs.getBlockSizeLong();
        long totalBlocks = statFs.getBlockCountLong();
        long availableBlocks = statFs.getAvailableBlocksLong();
        // Block counts times block size give bytes: with 4096-byte blocks, 1000 in total and 250
        // available, total is 4096000 and used is 3072000.
        long totalSpace = totalBlocks * blockSize;
        // Logs how many milliseconds the StatFs query took.
        Log.d("shellExec", "counteSysDiskSpace: " + (SystemClock.elapsedRealtime() - start));

        DiskUsage usage = new DiskUsage();
        // Used space counts every block not available to apps, so blocks the system reserves are
        // counted as used.
        usage.setUsedSpace(totalSpace - availableBlocks * blockSize);
        usage.setTotalSpace(totalSpace);
        return usage;
    }

    public long countAppStorge(Context context, String packageName) {
        StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        List<StorageVolume> volumes = storageManager.getStorageVolumes();
        long storageSize = 0L;
        // Each volume's result replaces storageSize instead of adding to it, so the return value
        // comes from the last volume queried; with no volumes it is 0.
        for (StorageVolume volume : volumes) {
            String uuidStr = volume.getUuid();
            UUID uuid;
            try {
                // A volume with no UUID, or with one that cannot be parsed, is queried under the
                // default UUID.
                uuid = TextUtils.isEmpty(uuidStr) ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
            } catch (Exception e) {
                //UUID转换异常时使用 StorageManager.UUID_DEFAULT 备用
                uuid = StorageManager.UUID_DEFAULT;
            }
            StorageStats storageStats;
            try {
                storageStats = storageStatsManager.queryStatsForPackage(uuid, packageName, Process.myUserHandle());
                storageSize = storageStats.getAppBytes() + storageStats.getCacheBytes() + storageStats.getDataBytes();
            } catch (PackageManager.NameNotFoundException | IOException e) {
                e.printStackTrace();
                // 查询失败时返回0
                storageSize = 0L;
                // The first failed query makes the whole call return 0 and skips any remaining
                // volumes.
                break;
            }
        }
        return storageSize;
    }
}
