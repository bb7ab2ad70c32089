/*
 * Worker that, on each run, gathers the package and version, the uptime load output, the heap
 * size, system memory and disk usage into a JSON object of string values. doWork builds the JSON
 * and passes it to the upload step. It returns the JSON as the "result" output and posts it as a
 * CountTaskMessage on the default EventBus, where CountTaskManager forwards it to its callback.
 * Memory values are reported in kilobytes and disk values in megabytes.
 */
package com.talvilia.cashpos.performance;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CountTask extends Worker {

    public CountTask(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @SuppressLint("SimpleDateFormat")
    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
        Log.e("CountTask", this.getId().toString() + "===" + time);

        Log.e("CountTask", "===" + Thread.currentThread().getName());

        // If building fails with JSONException, the object stays null, so the output becomes the
        // string "null" and the posted message carries null.
        JSONObject jsonObject = null;
        try {
            jsonObject = buildDeviceInfoJson();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        uploadDeviceInfoWithJson(jsonObject);

        Data outputData = new Data.Builder()
                .putString("result", String.valueOf(jsonObject))
                .build();

        // 这是事件发布
        EventBus.getDefault().post(new CountTaskMessage(jsonObject));

        // Success is returned even when the JSON could not be built.
        return ListenableWorker.Result.success(outputData);
    }

    private JSONObject buildDeviceInfoJson() throws JSONException {

        // packageName
        String packageName = getApplicationContext().getPackageName();
        PackageInfo pi = null;
        try {
            pi = getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("CountTask", e.toString());
        }

        // versionName
        String versionName = "";
        // A failed lookup leaves the version empty rather than ending the run.
        if (pi != null) {
            versionName = pi.versionName;
        }

        // cpu使用率
        String cpuRate = new CpuUsageCounter().countCpuUsage();

        // app内存
        MemoryUsageCounter memoryUsageCounter = new MemoryUsageCounter();
        long appMemory = memoryUsageCounter.countAppMemory(getApplicationContext());

        // 系统内存
        ActivityManager.MemoryInfo memoryInfo = memoryUsageCounter.countSystemMemory(getApplicationContext()
        );
        long totalRam = memoryInfo.totalMem;
        long freeRam = memoryInfo.availMem;

        // 磁盘使用
        DiskUsageCounter.DiskUsage usage = new DiskUsageCounter().countSysDiskSpace();
        long totalSpace = usage.getTotalSpace();
        long usedSpace = usage.getUsedSpace();

        // 将以上信息保存到json
        JSONObject info = new JSONObject();

        info.put("packageName", packageName);
        info.put("versionName", versionName);
        info.put("totalCpuRate", cpuRate);
        // Bytes are divided by 1024, so 2147483648 bytes of RAM is stored as "2097152" kilobytes;
        // used memory is total minus available.
        info.put("totalMemory", String.valueOf(totalRam / 1024));
        info.put("availableMemory", String.valueOf(freeRam / 1024));
        info.put("usedMemory", String.valueOf((totalRam - freeRam) / 1024));
        // appMemory is the heap size from Runtime.totalMemory, not the process's whole memory
        // footprint.
        info.put("appMemory", String.valueOf(appMemory / 1024));
        // Disk bytes are divided by 1048576, so 68719476736 bytes becomes "65536" megabytes;
        // integer division drops any remainder.
        info.put("totalDiskSize", String.valueOf(totalSpace / (1024 * 1024)));
        info.put("usedDiskSize", String.valueOf(usedSpace / (1024 * 1024)));

        return info;
    }

    private void uploadDeviceInfoWithJson(JSONObject jsonObject) {
    }
}
