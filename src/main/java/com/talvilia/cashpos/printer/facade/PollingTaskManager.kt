/*
 * Runs registered background polling tasks on a fixed five-minute cycle. The loop is launched from
 * the object's initializer, so it starts on first use of the object. It waits one interval, then
 * on each pass gives every registered task the saved printer list, freshly read, together with
 * that task's callback. No method here removes a task.
 */
package com.talvilia.cashpos.printer.facade

import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.polling.IPollingCallback
import com.talvilia.cashpos.printer.common.manager.polling.IPollingTask
import com.talvilia.cashpos.printer.common.thread.printerScope
import com.talvilia.cashpos.printer.facade.ext.getPrinterList
import com.talvilia.cashpos.printer.vendor.sprt.manager.SprtNetPollingTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.LinkedList

/**
 * 轮询任务管理器
 */
object PollingTaskManager {

    data class PollingTaskBean(val task: IPollingTask, val callback: IPollingCallback)

    private val pollingTaskList: LinkedList<PollingTaskBean> by lazy { LinkedList() }

    /**
     * 后台轮询扫描时间间隔，5 分钟
     */
    private val pollingDurationTime: Long = (10 * 30 * 1000).toLong()

    private val savedPrinters: List<Printer?>
        get() = PrinterCenter.instance.getPrinterList()

    init {
        printerScope.launch(Dispatchers.IO) {
            delay(pollingDurationTime)
            while (true) {
                pollingTaskList.forEach { bean ->
                    bean.task.doPolling(savedPrinters, bean.callback)
                }
                delay(pollingDurationTime)
            }
        }
    }

    fun startTask(task: IPollingTask, callback: IPollingCallback) {
        // Duplicates are not filtered; registering the same task twice makes it run twice per
        // pass.
        pollingTaskList.offer(PollingTaskBean(task, callback))
    }

    /**
     * 启动sprt的后台扫描轮询任务
     */
    fun startSprtTask(callback: IPollingCallback) {
        startTask(SprtNetPollingTask(), callback)
    }
}
