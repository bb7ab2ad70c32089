/*
 * Base class for a printer output that wraps a driver object of type T together with the Printer
 * record describing it. Callers submit work through print, which stores the task id and passes the
 * builder to OutputManager under the printer's bind key. dispatchPrintTask runs a fixed chain: the
 * pre-check, then doPrint, then the after-check. It reports the final status to the callback and a
 * trace event for each check. mPrinter is lateinit, so injectionPrinterInstance or
 * updatePrinterInfo must run before print, printTest or any dispatch. Subclasses supply the checks
 * and the actual printing.
 */
package com.talvilia.cashpos.printer.common.output

import com.blankj.utilcode.util.GsonUtils
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.db.entity.getBindKey
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.manager.IPrinterInfoUpdate
import com.talvilia.cashpos.printer.common.util.ReportPrintMsg
import com.printer.sdk.exception.PrinterPortNullException
import com.printer.sdk.exception.ReadException
import com.printer.sdk.exception.WriteException
import com.ixdevo.fushi.util.TraceUtil

abstract class BasePrinterOutput<T> : IPrinterInfoUpdate {
    /**
     * Stays null until setupPrinterInstance receives a non-null object.
     */
    @JvmField
    protected var printerInstance: T? = null

    fun getPrinterInstance(): T? = printerInstance

    /**
     * Reading this before injectionPrinterInstance or updatePrinterInfo throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPrinter: Printer
        protected set

    // 打印任务id
    var mTaskId: String? = null
        protected set

    //打印主流程
    fun print(taskId: String, printBuilder: PrintBuilder, callback: IPrinterOutputResult? = null) {
        // The trace calls in dispatchPrintTask read this field when they fire, so they report
        // whichever id was set most recently.
        this.mTaskId = taskId
        val key = mPrinter.getBindKey().toString()
        OutputManager.instance.print(key, printBuilder, callback)
    }

    fun printTest(
        callback: IPrinterOutputResult? = null,
        bitmapRes: Int? = null
    ) {
        // Label printers get a tag-based test; bitmapRes is only passed along to the ticket path.
        if (mPrinter.isLabel()) {
            printTagTest(callback)
        } else {
            printTicketTest(callback, bitmapRes)
        }
    }

    private fun printTicketTest(
        callback: IPrinterOutputResult? = null,
        bitmapRes: Int? = null
    ) {
        val data = ArrayList<Array<String>>()
        val tableHeader = arrayOf("菜品", "金额")
        val record1 = arrayOf("西红柿鸡蛋", "14973.99")
        data.add(tableHeader)
        data.add(record1)
        val data2 = ArrayList<Array<String>>()
        val tableHeader2 = arrayOf("菜品", "数量", "金额")
        val record2 = arrayOf("西红柿鸡蛋", "2", "99999.99")
        data2.add(tableHeader2)
        data2.add(record2)
        val data3 = ArrayList<Array<String>>()
        val tableHeader3 = arrayOf("菜品", "数量", "小计", "金额")
        val record0 = arrayOf("西红柿鸡蛋", "2", "34.0", "9999")
        val recordChild0 = arrayOf("-爆炒肥肠好下饭记录仪", "1", "", "")
        val recordChild1 = arrayOf("-爆炒肥肠", "1", "", "")
        data3.add(tableHeader3)
        data3.add(record0)
        data3.add(recordChild0)
        data3.add(recordChild1)

        // The test slip prints a centred bold title, then the name (deviceName, or deviceId when
        // the name is null), interface type, brand and paper width, and ends with the cut from
        // end().
        val printBuilder = PrintBuilder.newInstance("testMessage")
            .text("打印机测试", align = Align.center, fontSize = Fontsize.large, bold = Bold.bold)
            .line()
            .keyValue("打印机名称", mPrinter.deviceName ?: mPrinter.deviceId)
            .keyValue("打印机类型", getPrinterInterfaceType())
            .keyValue("打印机品牌", mPrinter.brandName.toString())
            .keyValue("纸张宽度", mPrinter.paperWidth.toString())
            .line()
            .end()

        // Test prints always use the task id "0".
        print("0", printBuilder, callback)
    }

    fun printTagTest(callback: IPrinterOutputResult? = null) {
        // The label test fills printTagList through blockTagList instead of the item list, with
        // one tag holding a single left-aligned text item.
        PrintBuilder.newInstance("testMessage").blockTagList {
            val tagList = arrayListOf<PrintTag>()
            val printTag = PrintTag().also {
                it.printItems.add(PrintItem.text("标签打印机测试", align = Align.left, fontSize = Fontsize.normal, bold = Bold.normal))
            }
            tagList.add(printTag)
            tagList
        }.let { print("0", it, callback) }
    }

    /**
     * The USB check wins if both are true; a printer that is neither gets the unknown label.
     */
    private fun getPrinterInterfaceType(): String = when {
        mPrinter.isUsbPrinter() -> "USB"
        mPrinter.isNetPrinter() -> "网口"
        else -> "未知"
    }

    override fun updatePrinterInfo(printer: Printer) {
        this.mPrinter = printer
    }

    // 注入打印机实例信息
    internal fun injectionPrinterInstance(printerInfo: Printer) {
        this.mPrinter = printerInfo
    }

    // 设置打印机实例
    internal fun setupPrinterInstance(instance: Any?) {
        // Because T is erased, this cast is unchecked and does not fail here; an object of the
        // wrong type only fails later, where it is used as a concrete driver type. A null argument
        // leaves the previous instance in place.
        try {
            instance?.let {
                this.printerInstance = it as T?
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds this object's monitor for the whole call, so two dispatches on the same output cannot
     * run the check, print and after-check chain at the same time on this thread path.
     */
    @Synchronized
    @Throws(PrinterPortNullException::class, ReadException::class, WriteException::class, InterruptedException::class)
    open fun dispatchPrintTask(printBuilder: PrintBuilder, callback: IPrinterOutputCallback) {
        this.preCheckPrinterStatus(printerInstance as T, object : ICheckPrinterStatus {
            // The callback is not told about success here; a success result reaches it only after
            // the post-print check passes.
            override fun onSuccess() {
                //打印前预检查成功，埋点
                TraceUtil.reportPrintPreCheckSuccessEvent(mTaskId)
                //开始打印
                doPrint(printBuilder)
                //打印后预检查
                afterCheckPrinterStatus(printerInstance as T, object : ICheckPrinterStatus {
                    override fun onSuccess() {
                        callback.onResult(OutputStatus.SUCCESS)
                        //打印后检查成功，埋点
                        TraceUtil.reportPrintAftCheckSuccessEvent(mTaskId)
                    }

                    // The callback gets the after-check error first, then a trace event with the
                    // message and the printer record serialised to JSON.
                    override fun onFailure(errorStatus: OutputStatus) {
                        callback.onResult(errorStatus)
                        //打印后检查失败，埋点
                        val reportPrintMsg = ReportPrintMsg()
                        reportPrintMsg.errorMsg = errorStatus.getMessage()
                        reportPrintMsg.print = mPrinter
                        TraceUtil.reportPrintAftCheckErrorEvent(mTaskId, GsonUtils.toJson(reportPrintMsg))
                    }
                })
            }

            // If the pre-check fails, doPrint is never called, so nothing is sent to the device.
            override fun onFailure(errorStatus: OutputStatus) {
                callback.onResult(errorStatus)
                //打印前检查失败，埋点
                val reportPrintMsg = ReportPrintMsg()
                reportPrintMsg.errorMsg = errorStatus.getMessage()
                reportPrintMsg.print = mPrinter
                TraceUtil.reportPrintPreCheckErrorEvent(mTaskId, GsonUtils.toJson(reportPrintMsg))
            }
        })
    }

    /**
     * 打印机打印前可用状态检测
     * step1. 打印机可用检测
     * step2. 打印机可打印状态检测
     */
    @Throws(PrinterPortNullException::class, ReadException::class, WriteException::class, InterruptedException::class)
    abstract fun preCheckPrinterStatus(instance: T?, onCheck: ICheckPrinterStatus)

    /**
     * Sends the builder's content to the device. It is called only after preCheckPrinterStatus
     * reports success.
     */
    abstract fun doPrint(printBuilder: PrintBuilder)

    /**
     * 打印机打印后可用状态检测
     * step1. 打印机可用检测
     * step2. 打印机可打印状态检测
     */
    abstract fun afterCheckPrinterStatus(instance: T?, onCheck: ICheckPrinterStatus)

    /**
     * No-op by default; subclasses override it to release their driver resources.
     */
    open fun destroy() {}
}
