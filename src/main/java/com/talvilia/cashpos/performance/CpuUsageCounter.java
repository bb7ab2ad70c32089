package com.talvilia.cashpos.performance;

/**
 * Returns the raw output text of uptime, not a percentage.
 */
public class CpuUsageCounter {
    // 通过 uptime 获取 Load average。它不是 CPU 的使用率，而是一段时间内 CPU 正在处理以及等待 CPU 处理的进程数之和的统计信息
    public String countCpuUsage() {
        return ShellExcutor.excute("uptime");
    }
}
