/*
 * Event strings posted through EventBus to start or stop the periodic device-stats task.
 */
package com.talvilia.cashpos.performance;

public class Constants {
    /**
     * 启动任务EVENT
     */
    public static final String START_COUNT_TASK_EVENT = "start_count_task";
    /**
     * 停止任务EVENT
     */
    public static final String STOP_COUNT_TASK_EVENT = "stop_count_task";
}
