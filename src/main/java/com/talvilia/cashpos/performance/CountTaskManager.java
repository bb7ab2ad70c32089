/*
 * Schedules CountTask as an hourly unique periodic job that needs a network connection, and lets
 * String events on EventBus switch it on or off. The on/off choice is kept in MMKV under a flag
 * that defaults to true, so a stop persists across restarts until a start event arrives. The
 * instance registers with EventBus in its constructor, and destroy must be called to unregister it
 * and cancel the work. Results posted by the worker reach the optional callback.
 */
package com.talvilia.cashpos.performance;

import android.app.Application;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountTaskManager {
    // 任务开始标识
    private static final String TASK_START_FLAG = "task_start_flag";
    // 任务标识
    private static final String TASK_TAG = "CountTaskTag";

    private final Application mApplication;
    private WorkManager mWorkManager;
    private CountTaskCallback mCallback;

    public CountTaskManager(Application application) {
        mApplication = application;
        EventBus.getDefault().register(this);
    }

    /**
     * Does nothing when the saved flag is false, so a stop event from an earlier session keeps the
     * task off.
     */
    public void start() {
        // 开始任务
        startWithFlag(obtainTaskStartedFlag());
    }

    /**
     * 开启定时任务
     */
    private void startWithFlag(boolean taskStartedFlag) {
        if (!taskStartedFlag) {
            return;
        }

        // 开启新任务时,取消之前的任务
        mWorkManager = WorkManager.getInstance(mApplication);
        // Work is cancelled by tag and then enqueued under the same unique name with REPLACE, so
        // only the new request stays scheduled.
        mWorkManager.cancelAllWorkByTag(TASK_TAG);

        // 约束条件
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED) //网络
                .setRequiresBatteryNotLow(false) //不要求电量充足
                .setRequiresCharging(false) //不要求充电
                .setRequiresStorageNotLow(false) //不要求存储容量充足
                .build();

        // 任务
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(CountTask.class, 1, TimeUnit.HOURS)
                .addTag(TASK_TAG)
                .setConstraints(constraints)
                .build();
        mWorkManager.enqueueUniquePeriodicWork(TASK_TAG, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
    }

    /**
     * 停止定时任务
     */
    private void stop() {
        // The WorkManager is fetched again here because mWorkManager is set only once
        // startWithFlag gets past its flag check.
        mWorkManager = WorkManager.getInstance(mApplication);
        Log.i(TASK_TAG, "清理任务");
        mWorkManager.cancelAllWorkByTag(TASK_TAG);
    }

    /**
     * 销毁方法
     */
    public void destroy() {
        // 取消任务
        stop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 任务回调
     */
    public void setTaskCallback(CountTaskCallback callback) {
        mCallback = callback;
    }

    /**
     * 任务成功回调接收
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCountTaskMessageEvent(CountTaskMessage countTaskMessage) {
        // Runs on the posting thread, which for CountTask is the worker's background thread, so
        // the callback is invoked off the main thread.
        Log.i(TASK_TAG, "onMessageEvent::" + countTaskMessage.message.toString());
        if (mCallback != null) {
            mCallback.handleDevInfo(countTaskMessage.message);
        }
    }

    /**
     * 任务停止或开始事件回调接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopCountTaskEvent(String message) {
        // Every String posted on the default EventBus reaches this handler, but only the two
        // constants act. The flag is saved before the work changes, so the next start() follows
        // the new state.
        if (Constants.STOP_COUNT_TASK_EVENT.equals(message)) {
            // 停止任务,更新标识
            saveTaskStartFlag(false);
            // 取消任务
            stop();
        } else if (Constants.START_COUNT_TASK_EVENT.equals(message)) {
            // 开始任务,更新标识
            saveTaskStartFlag(true);
            // 继续任务
            startWithFlag(true);
        }
    }


    /**
     * 获取任务开始标识
     */
    private boolean obtainTaskStartedFlag() {
        MMKV mmkv = MMKV.defaultMMKV();
        // When nothing has been saved yet the default is true, so scheduling is on until a stop
        // event is received.
        return mmkv.getBoolean(TASK_START_FLAG, true);
    }

    /**
     * 保存任务开始标识
     */
    private void saveTaskStartFlag(boolean flag) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putBoolean(TASK_START_FLAG, flag);
        mmkv.apply();
    }

}
