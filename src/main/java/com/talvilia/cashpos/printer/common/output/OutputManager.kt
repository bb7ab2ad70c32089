/*
 * Routes print jobs for named printers to per-printer output implementations. Output classes are
 * registered under a brand/interface/paper-width key. getOutputInstance creates the matching class
 * for a connector cache, stores it under the printer name and creates that printer's task deque.
 * print appends a task to the deque and posts a main-thread message; the handler polls one task
 * and runs it through runOnThread, passing the resulting status to the task's callback. A busy
 * status requeues the task and reposts after printMessageDelay, while printTaskStatusMap holds a
 * per-printer flag that is true during dispatch and false afterwards.
 */
package com.talvilia.cashpos.printer.common.output

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.db.entity.getBindKey
import com.talvilia.cashpos.printer.common.manager.connector.PrinterConnectorCache
import com.talvilia.cashpos.printer.common.thread.printerScope
import com.talvilia.cashpos.printer.common.thread.runInMainThread
import com.talvilia.cashpos.printer.common.thread.runOnThread
import com.talvilia.cashpos.printer.common.util.MarkLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Built only through the companion's lazy instance, so every caller shares one set of maps and one
 * handler.
 */
class OutputManager private constructor() {

    private val threadPool: ExecutorService = Executors.newFixedThreadPool(4)


    /**
     * Handler on the main looper: messages are handled one at a time on the main thread, and each
     * one dispatches at most one queued task.
     */
    private val mHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    MESSAGE_PRINT_START -> { // 打印消息
                        // obj carries the printer name that sendStartPrintMessage attached.
                        dispatchPrintTask(msg.obj as String)
                    }
                }
                super.handleMessage(msg)
            }
        }


    /**
     * Keyed by the string from getOutputKey; for example brand key "A", interface value 1 and
     * paper key "80" give "A_1_80". Classes stored here are created reflectively later.
     */
    private val printerOutputClassMap: HashMap<String, Class<out BasePrinterOutput<*>>> by lazy {
        HashMap<String, Class<out BasePrinterOutput<*>>>()
    }

    /**
     * One live output per printer name; the public getOutputInstance reuses it and only refreshes
     * its underlying printer instance.
     */
    private val printerOutputInstanceMap: HashMap<String, BasePrinterOutput<*>> by lazy {
        HashMap<String, BasePrinterOutput<*>>()
    }

    /**
     * FIFO queue per printer name. A task that reports ERROR_BUSY goes back to the tail, behind
     * any tasks queued meanwhile.
     */
    internal val printTaskListMap: ConcurrentHashMap<String, LinkedBlockingDeque<PrinterBuildTask>> by lazy {
        ConcurrentHashMap<String, LinkedBlockingDeque<PrinterBuildTask>>()
    }
    /**
     * Per-printer flag, true while a task is being dispatched; it is replaced with a new
     * AtomicBoolean rather than set in place.
     */
    internal val printTaskStatusMap: ConcurrentHashMap<String, AtomicBoolean> by lazy {
        ConcurrentHashMap<String, AtomicBoolean>()
    }

    companion object {

        private val mInstance: OutputManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OutputManager()
        }

        val instance: OutputManager
            get() = mInstance

        private const val MESSAGE_PRINT_START = 1001
        private const val MESSAGE_PRINT_START_DELAY = 1002

        /**
         * callback is optional; with a null callback, failures other than the printer-state error
         * are shown as a toast instead.
         */
        data class PrinterBuildTask(
            val printerName: String,
            val printBuilder: PrintBuilder,
            val callback: IPrinterOutputResult? = null,
        )

    }

    /**
     * Milliseconds to wait before a busy task is retried.
     */
    internal val printMessageDelay = 1000L


    /**
     * Returns this so registrations can be chained; registering again with the same key replaces
     * the earlier class.
     */
    fun registerOutput(
        brand: PrinterBrand,
        interfaceType: PrinterInterfaceType,
        paperWidth: PaperWidth,
        output: Class<out BasePrinterOutput<*>>
    ): OutputManager {
        // This key must equal the one built from the Printer fields, so brand.key,
        // interfaceType.value and paperWidth.getKey() must match the stored brandName,
        // interface_Type and paperWidth.
        printerOutputClassMap[getOutputKey(brand, interfaceType, paperWidth)] = output
        return this
    }


    /**
     * Creates a fresh output through the class's no-argument constructor and replaces any instance
     * already stored under dyjName; reflective or setup failures return null.
     */
    private fun getOutputInstance(
        dyjName: String,
        brandName: String,
        interfaceType: Int,
        paperWidth: String,
        printer: Printer,
        instance: Any
    ): BasePrinterOutput<*>? {
        val outputKey = getOutputKey(brandName, interfaceType, paperWidth)
        return printerOutputClassMap[outputKey]?.run {
            try {
                newInstance().let {
                    it.injectionPrinterInstance(printer)
                    it.setupPrinterInstance(instance)
                    printerOutputInstanceMap[dyjName] = it

                    // An existing queue is kept, so tasks still pending survive the output being
                    // recreated.
                    if (!printTaskListMap.containsKey(dyjName))
                        printTaskListMap[dyjName] = LinkedBlockingDeque()

                    return@let it
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * A cached output is returned after it gets the connector's current printer instance.
     * Otherwise a new one is built only when the printer instance, brandName, interface_Type and
     * paperWidth are all non-null; if any is missing, the result is null.
     */
    fun getOutputInstance(
        dyjName: String,
        cache: PrinterConnectorCache
    ): BasePrinterOutput<*>? {
        return printerOutputInstanceMap[dyjName]?.also {
            it.setupPrinterInstance(cache.connector.getPrinterInstance())
        } ?: cache.connector.getPrinterInstance()?.let {
            with(cache.printer) {
                brandName?.run {
                    interface_Type?.let { interfaceType ->
                        paperWidth?.let { paperWidth ->
                            getOutputInstance(
                                dyjName,
                                this,
                                interfaceType,
                                paperWidth,
                                cache.printer,
                                it
                            )
                        }
                    }
                }
            }
        }
    }

    private fun getOutputKey(
        brandName: String,
        interfaceType: Int,
        paperWidth: String
    ): String {
        // Example: brandName "X", interfaceType 2 and paperWidth "58" give "X_2_58".
        return "${brandName}_${interfaceType}_$paperWidth"
    }


    private fun getOutputKey(
        brand: PrinterBrand,
        interfaceType: PrinterInterfaceType,
        paperWidth: PaperWidth
    ): String {
        return "${brand.key}_${interfaceType.value}_${paperWidth.getKey()}"
    }

    /**
     * The task is dropped without any callback when no queue exists for printerName, which means
     * getOutputInstance has not yet created an output for that name.
     */
    internal fun print(
        printerName: String,
        printBuilder: PrintBuilder,
        callback: IPrinterOutputResult? = null,
    ) {
        MarkLog.e("收到消息 ${GsonUtils.toJson(printBuilder)}")
        val printerBuildTask = PrinterBuildTask(printerName, printBuilder, callback)

        printTaskListMap[printerName]?.run {
            offerLast(printerBuildTask)
            sendStartPrintMessage(printerName)
        }
    }

    /**
     * Posts one start message per call; print posts one per enqueued task and each busy retry
     * posts one more.
     */
    internal fun sendStartPrintMessage(objectKey: String) {
        synchronized(OutputManager::class.java) {
            mHandler.sendMessage(Message.obtain(mHandler, MESSAGE_PRINT_START, objectKey))
        }
    }

    /**
     * Runs on the main thread through the handler. It only takes the head task and hands it off;
     * the printing itself runs inside runOnThread.
     */
    @Synchronized
    private fun dispatchPrintTask(
        printerName: String,
    ) {
        printTaskListMap.get(printerName)?.pollFirst()
            ?.let { printTask ->
                // 拿到对应打印机的输出实现
                printerOutputInstanceMap[printerName]?.apply {
                    // The flag is set before the hand-off, so it stays true until the finally
                    // block or the busy retry clears it.
                    printTaskStatusMap[printerName] = AtomicBoolean(true)

                    MarkLog.e("开始打印消息:  ${GsonUtils.toJson(printTask.printBuilder)}")
                    runOnThread {
                        try {
                            try {
                                this.dispatchPrintTask(printTask.printBuilder,
                                    object : IPrinterOutputCallback {
                                        override fun onResult(status: OutputStatus) {
                                            MarkLog.e("dispatchPrintTask.onResult:  ${this@apply}  $status")
                                            // Busy: requeue the task, wait printMessageDelay, then
                                            // clear the flag and post a new start message so the
                                            // task is tried again.
                                            if (status == OutputStatus.ERROR_BUSY) {
                                                printTaskListMap[printerName]?.offerLast(
                                                    printTask
                                                )
                                                printerScope.launch {
                                                    delay(printMessageDelay)
                                                    printTaskStatusMap.put(
                                                        printerName,
                                                        AtomicBoolean(false)
                                                    )
                                                    sendStartPrintMessage(printerName)
                                                }
                                            } else if (
                                                status == OutputStatus.ERROR_QUERY_PRINTER_STATE // 判断是不是打印机状态错误
                                            ) {
                                                // A printer-state error is reported only to the
                                                // callback; with no callback nothing is shown.
                                                try {
                                                    printTask.callback?.onResult(
                                                        printTask.printBuilder,
                                                        status
                                                    )
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                    Log.d("TAG", "OutputManager 异常了:${e.message}")
                                                }
                                            } else {
                                                try {
                                                    // A failure with no callback becomes a toast on the
                                                    // main thread; otherwise the callback gets the
                                                    // status. A success with no callback produces
                                                    // nothing.
                                                    if (printTask.callback == null && status != OutputStatus.SUCCESS) {
                                                        runInMainThread {
                                                            ToastUtils.showShort("失败原因：${status.message}")
                                                        }
                                                    } else
                                                        printTask.callback?.onResult(
                                                            printTask.printBuilder,
                                                            status
                                                        )
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                    Log.d("TAG", "OutputManager 异常了:${e.message}")
                                                }
                                            }
                                        }
                                    })
                            } catch (e: Exception) {
                                // An exception thrown by the output's dispatchPrintTask is
                                // reported to the callback as a plain ERROR.
                                e.printStackTrace()
                                LogUtils.e("dispatchPrintTask error")
                                try {
                                    printTask.callback?.onResult(
                                        printTask.printBuilder,
                                        OutputStatus.ERROR
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    Log.d("TAG", "OutputManager 异常了:${e.message}")
                                }
                            }
                        } finally {
                            // Runs when the output's dispatchPrintTask returns or throws, which
                            // can be before an asynchronous onResult arrives.
                            printTaskStatusMap.put(printerName, AtomicBoolean(false))
                        }

                    }
                } ?: let {
                    // The task was already polled, so it is discarded after ERROR_NO_INSTANCE is
                    // reported.
                    MarkLog.e("Printer output error,object key $printerName not registered!")
                    printTask.callback?.onResult(printTask.printBuilder, OutputStatus.ERROR_NO_INSTANCE)
                    printTaskStatusMap.put(printerName, AtomicBoolean(false))
                }

            } ?: run { // 没查到打印任务
            // Empty queue or unknown printer name: only the flag is cleared.
            printTaskStatusMap.put(printerName, AtomicBoolean(false))
        }

    }

    /**
     * Works from the printer's bind key; the task queue in printTaskListMap is left in place, so
     * pending tasks remain for the next output created under that name.
     */
    fun deleteCache(printer: Printer) {
        // 删除output
        getBindKey(printer).apply {
            // The output is destroyed before its map entry is removed.
            printerOutputInstanceMap[this]?.destroy()
            printerOutputInstanceMap.remove(this)
            printerOutputClassMap.remove(this)
            printTaskStatusMap.remove(this)
        }
    }

}
