/*
 * Turns a PrintBuilder into one raw byte buffer and prints it on a network receipt printer over a
 * plain TCP socket on port 9100, checking the printer's status before and after each job.
 * dispatchPrintTask renders the job on the caller's thread and appends it to a bounded deque. The
 * first dispatch starts a single background loop that takes one job per second from the head of
 * the deque. Each attempt opens a fresh socket, requests status, writes the job, requests status
 * again and reports through the caller's IPrinterOutputCallback. A failed connect, pre-check or
 * write puts the job back at the head, for at most three attempts in all.
 */
package com.talvilia.cashpos.printer.vendor.haoshun

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.IPrinterOutputCallback
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.thread.runOnThread
import com.talvilia.cashpos.printer.common.util.debugLog
import com.talvilia.cashpos.printer.common.util.errorLog
import com.talvilia.cashpos.printer.common.util.ReportPrintMsg
import com.talvilia.cashpos.printer.common.util.TableUtils
import com.talvilia.cashpos.printer.vendor.haoshun.utils.XYFixedPrinter
import com.ixdevo.fushi.util.TraceUtil
import com.ixdevo.fushi.util.XyTraceUtil
import java.io.BufferedOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Arrays
import java.util.concurrent.LinkedBlockingDeque
import java.util.regex.Pattern
import net.posprinter.IDeviceConnection
import net.posprinter.POSPrinter

class Hs80NetPrinterOutput() : BasePrinterOutput<String>() {
    private val TAG = "Hs80NetPrinterOutput"
    var connector: IDeviceConnection? = null

    /**
     * Printed as-is for every LINE item; it ends in a newline, so no extra feed is needed.
     */
    internal val lineStr = "------------------------------------------------\n"
    /**
     * One queued job: the rendered bytes (null if rendering failed), the caller's callback, the
     * task id captured at dispatch, and the number of attempts started so far. retryCount is
     * shared by the connect, pre-check and write failure paths.
     */
    class X80DataCheck(var data: ByteArray? = null, var callback: IPrinterOutputCallback, var taskId: String?=null, var retryCount: Int = 0)

    /**
     * Bounded to 1000 jobs; LinkedBlockingDeque.add throws IllegalStateException when full. The
     * worker loop is its only consumer, and requeued jobs go back in at the head.
     */
    private val runnableTaskList = LinkedBlockingDeque<X80DataCheck>(1000)
    /**
     * Read and cleared only inside the synchronized doPrintThead, so at most one worker loop is
     * started per instance.
     */
    private var onlyOne = true

    /**
     * Written by destroy on another thread and read by the worker loop on each pass, hence
     * volatile.
     */
    @Volatile
    private var threadFlag = true
    /**
     * Both timeouts are in milliseconds: connectTimeout bounds the socket connect, and dataTimeout
     * becomes the socket read timeout.
     */
    private val connectTimeout = 1000
    private val dataTimeout = 5000
    /**
     * The status request written before and after each job; the reply is read by
     * checkPrinterStatus and classified by handlePrinterStatus.
     */
    private val checkBytes = byteArrayOf(16, 4, 2)

    @Synchronized
    override fun dispatchPrintTask(printBuilder: PrintBuilder, callback: IPrinterOutputCallback) {
        doPrintThead(printBuilder, callback)
    }
    @Synchronized
    fun doPrintThead(printBuilder: PrintBuilder, callback: IPrinterOutputCallback) {
        // Rendering runs on the caller's thread. A null result is still queued; the worker then
        // reports PRINT_DATA_NULL and returns ERROR.
        val data = doRealPrint2(printBuilder)
        // mTaskId is read at dispatch time, so the queued job keeps that id even if the field
        // changes before the job runs.
        val x80DataCheck = X80DataCheck(data, callback,mTaskId)
        runnableTaskList.add(x80DataCheck)
        if (onlyOne) {
            onlyOne = false
            runOnThread {
                Log.d(TAG, "triggerTaskQueue onece" + Thread.currentThread().name)
                triggerTaskQueue()
            }
        }
    }

    override fun destroy() {
        threadFlag = false
    }

    /**
     * Runs forever on the worker thread until destroy clears threadFlag. Each pass handles at most
     * one job.
     */
    private fun triggerTaskQueue() {
        while (threadFlag) {
            try {
                // The one-second sleep paces the loop, so a requeued job waits at least one second
                // before its next attempt.
                Thread.sleep(1000)
                if (runnableTaskList.size > 0) {
                    // pop removes the head. Producers only add, and this thread is the only
                    // consumer, so the size check guarantees an element.
                    val poll = runnableTaskList.pop()
                    val callback = poll?.callback
                    val printData = poll?.data
                    val taskId = poll?.taskId

                    if (printData != null) {
                        sendDataToPrintAndCheck(printData, callback!!, poll!!)
                    } else {
                        Log.d(TAG, "打印内容为空")
                        XyTraceUtil.reportXyPrinterError(
                            taskId,
                            XyTraceUtil.ErrorType.PRINT_DATA_NULL
                        )
                        callback?.onResult(OutputStatus.ERROR)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, "未知异常:${Unit}")
                XyTraceUtil.reportXyPrinterError("-1", XyTraceUtil.ErrorType.UNKNOWN)
            }
        }
    }

    private fun sendDataToPrintAndCheck(
        data: ByteArray,
        callback: IPrinterOutputCallback,
        x80Data: X80DataCheck
    ) {
        Log.d(TAG, "打印任务第几次执行:${x80Data.retryCount}")

        // Incremented before the attempt, so the first attempt runs with 1. Failures at 1 and 2
        // requeue the job; a failure at 3 ends it.
        x80Data.retryCount++
        var outs: OutputStream? = null
        var bos: BufferedOutputStream? = null
        var readData: InputStream? = null
        var s: Socket? = null
        var ex: Exception? = null
        // Wraps the caller's callback so the integer status codes below become OutputStatus
        // values.
        val printStatusCallback: Xy80DataCallback = getPrintStatusCallback(callback)
        try {
            try {
                s = Socket()

                // printerInstance is resolved as an IPv4 host; this may be a literal address or a
                // name lookup.
                val i = Inet4Address.getByName(printerInstance.toString())
                s.connect(InetSocketAddress(i, 9100), connectTimeout)
                s.sendBufferSize = 512
                // The read timeout only affects blocking reads. checkPrinterStatus reads only what
                // available() reports, so it does not block here.
                s.soTimeout = dataTimeout
                outs = s.getOutputStream()
                bos = BufferedOutputStream(outs)
                readData = s.getInputStream()
            } catch (ee: Exception) {
                ex = ee
            }

            if (ex != null) {
                ex.printStackTrace()
                Log.d(TAG, "connect试图去连接失败:${Unit}")
                XyTraceUtil.reportXyPrinterError(
                    x80Data.taskId,
                    XyTraceUtil.ErrorType.CONNECT_FAIL
                )
                // Connect failed. After the third attempt the caller gets ERROR directly; before
                // that the job is retried.
                if (x80Data.retryCount > 2) {
                    //两次以上
                    callback.onResult(OutputStatus.ERROR)
                } else {
                    // addFirst keeps a retried job ahead of jobs queued after it, so print order
                    // is preserved.
                    runnableTaskList.addFirst(x80Data)
                }
                return
            }
            // All streams are set when ex is null. If the stored taskId is null, taskId!! throws,
            // and the outer catch reports ERROR.
            val dataBefore = checkPrinterStatus(bos!!, readData!!, x80Data.taskId!!)
            val beforeStatus = handlePrinterStatus(dataBefore)
            Log.d(TAG, "前置检查 dataBefore:${Arrays.toString(dataBefore)}   beforeStatus:$beforeStatus")


            // 0 means a one-byte reply with neither flag bit set. -1 means no reply within the
            // polling window, which is also allowed to print.
            if (beforeStatus == 0 || beforeStatus == -1) {
                TraceUtil.reportPrintPreCheckSuccessEvent(x80Data.taskId)
                // 前置检查没有问题
            } else {
                // 16 (cover open), 32 (paper empty), -2 (check threw) and -3 (multi-byte reply)
                // all block printing. Only on the third attempt are they passed on and mapped to
                // an OutputStatus.
                if (x80Data.retryCount > 2) {
                    //两次以上
                    printStatusCallback.receive(beforeStatus)
                } else {
                    runnableTaskList.addFirst(x80Data)
                }
                return
            }

            try {
                // A write or flush failure is retried like a connect failure. After three attempts
                // it becomes -1, which maps to ERROR.
                bos.write(data)
                bos!!.flush()
            } catch (ee: Exception) {
                ee.printStackTrace()
                Log.d(TAG, "flush异常，SocketException:${Unit}")
                XyTraceUtil.reportXyPrinterError(
                    x80Data.taskId,
                    XyTraceUtil.ErrorType.FLUSH_ERROR_SOCKETEXCEPTION
                )
                if (x80Data.retryCount > 2) {
                    //两次以上
                    printStatusCallback.receive(-1)
                } else {
                    runnableTaskList.addFirst(x80Data)
                }
                return
            }

            // The same socket is reused, so the status reply to this check follows the job data.
            val dataAfter = checkPrinterStatus(bos, readData, x80Data.taskId!!)
            val statusPost = handlePrinterStatus(dataAfter)
            Log.d(TAG, "后置检查 dataAfter:${Arrays.toString(dataAfter)}   statusPost:$statusPost")
            when (statusPost) {
                0, -1 -> printStatusCallback.receive(0)
                16, 32, -2, -3 -> {
                    // The job bytes have already been written. Cover-open or paper-empty seen here
                    // is reported as an after-check error, but the caller still receives SUCCESS.
                    if (statusPost == 16 || statusPost == 32) {
                        XyTraceUtil.reportXyPrinterError(
                            x80Data.taskId,
                            XyTraceUtil.ErrorType.AFTER_CHECK_ERROR
                        )
                        printStatusCallback.receive(0)
                    } else {
                        // -2 and -3 after printing are passed on without sending the job again,
                        // where the callback maps them to OutputStatus.ERROR.
                        printStatusCallback.receive(statusPost)
                    }
                }
                else -> printStatusCallback.receive(-1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "未知异常:${Unit}")
            XyTraceUtil.reportXyPrinterError(
                x80Data.taskId,
                XyTraceUtil.ErrorType.UNKNOWN
            )
            printStatusCallback.receive(-1)
        } finally {
            try {
                outs?.close()
                bos?.close()
                s?.close()
                readData?.close()
            } catch (ee: Exception) {
                ee.printStackTrace()
                Log.d(TAG, "Finally 执行异常:${Unit}")
            }
        }
    }

    /**
     * Maps the status reply to a code. null gives -2; one byte gives 16 if bit 4 is set, else 32
     * if bit 32 is set, else 0. For example, byte 36 has both bits set and yields 16, because
     * cover-open is tested first.
     */
    private fun handlePrinterStatus(data: ByteArray?): Int {
        val status = if (data == null) {
            -2
        } else if (data.size == 1) {
            if (data[0].toInt() and 4 > 0) {
                // 开盖
                16
            } else if (data[0].toInt() and 32 > 0) {
                // 缺纸
                32
            } else {
                0
            }
        } else {
            // The reply is not one byte here: an empty reply gives -1, and two or more bytes give
            // -3.
            if (data.isEmpty()) {
                //检查指令返回数组为空，然后可以走正常流程
                -1
            } else {
                //其他原因失败
                -3
            }
        }
        return status
    }

    /**
     * Sends checkBytes and polls for a reply. It returns the first non-empty read, an empty array
     * if nothing arrives within about 5 seconds, or null on any exception.
     */
    private fun checkPrinterStatus(
        bos: BufferedOutputStream,
        inputStream: InputStream,
        taskId: String
    ): ByteArray? {
        try {
            // The 100 ms pause comes before each status request, both before and after the job
            // data.
            Thread.sleep(100)
            bos.write(checkBytes)
            bos.flush()
            var data = ByteArray(0)
            val start = System.currentTimeMillis()
            // Polls every 200 ms, so there are at most about 25 reads before the 5000 ms window
            // closes.
            while (data.isEmpty() && System.currentTimeMillis() - start < 5000) {
                Thread.sleep(200)
                // available() may be 0, which yields an empty array and keeps the loop going.
                val available = inputStream.available()
                val tedata = ByteArray(available)
                inputStream.read(tedata, 0, available)
                data = tedata
            }
            return data
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "检查打印机异常:${Unit}")
            XyTraceUtil.reportXyPrinterError(
                taskId,
                XyTraceUtil.ErrorType.CHECK_ERROR
            )
            return null
        }
    }

    /**
     * Adapts the integer codes to the caller's callback and also emits trace events. The success
     * and failure events carry mTaskId, and failure events include a JSON ReportPrintMsg.
     */
    private fun getPrintStatusCallback(callback: IPrinterOutputCallback): Xy80DataCallback {
        val onCheck = object : ICheckPrinterStatus {
            override fun onSuccess() {
                callback.onResult(OutputStatus.SUCCESS)
                TraceUtil.reportPrintAftCheckSuccessEvent(mTaskId)
            }

            override fun onFailure(errorStatus: OutputStatus) {
                callback.onResult(errorStatus)
                TraceUtil.reportPrintAftCheckErrorEvent(mTaskId, GsonUtils.toJson(ReportPrintMsg().also {
                    it.errorMsg = errorStatus.message
                    it.print = mPrinter
                }))
            }
        }
        return object : Xy80DataCallback {
            override fun receive(statusPost: Int) {
                Log.d(TAG, "IDataCallback:$statusPost")
                // Only 0 counts as success. 16 and 32 get their specific statuses, and every other
                // code, including -1, -2 and -3, becomes ERROR.
                when (statusPost) {
                    0 -> onCheck.onSuccess()
                    16 -> onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
                    32 -> onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                    else -> onCheck.onFailure(OutputStatus.ERROR)
                }
            }
        }
    }

    /**
     * Reports an after-check error event whose message is always ERROR_CONNECT_DISABLE's message,
     * tagged with mPrinter.
     */
    private fun reportPrintAftCheckErrorEvent(taskId: String) {
        val x80ErrorString: String = GsonUtils.toJson(ReportPrintMsg().also {
            it.errorMsg = OutputStatus.ERROR_CONNECT_DISABLE.message
            it.print = mPrinter
        })
        TraceUtil.reportPrintAftCheckErrorEvent(taskId, x80ErrorString)
    }


    /**
     * Receives the codes produced by handlePrinterStatus, or 0 and -1 passed in directly by
     * sendDataToPrintAndCheck.
     */
    interface Xy80DataCallback {
        fun receive(status: Int)
    }

    override fun doPrint(printBuilder: PrintBuilder) {

    }

    override fun preCheckPrinterStatus(instance: String?, onCheck: ICheckPrinterStatus) {}
    override fun afterCheckPrinterStatus(instance: String?, onCheck: ICheckPrinterStatus) {}

    private fun preCheckPrinterStatus(
        instance: String,
        printBuilder: PrintBuilder,
        status: ICheckPrinterStatus
    ) {
        status.onSuccess()
    }

    /**
     * Applies the same item-to-command mapping as doRealPrint2, but sends through the
     * POSPrinter-backed XYFixedPrinter instead of returning bytes. Exceptions from send are
     * printed and swallowed.
     */
    private fun doRealPrint(instancePrinter: POSPrinter, printBuilder: PrintBuilder) {
        val printer = XYFixedPrinter(instancePrinter)

        printBuilder.forEach {
            when (it.type) {
                PrintItem.PrintType.TEXT -> {
                    printText(printer, it.text, it.align, it.fontSize, it.bold)
                }
                PrintItem.PrintType.TABLE -> {
                    printTable(printer, it.table, it.fontSize)
                }
                PrintItem.PrintType.LINE -> {
                    printer.printString(lineStr)
                }
                PrintItem.PrintType.EMPTY_LINE -> {
                    printer.feedLine()
                }
                PrintItem.PrintType.BITMAP -> {
                    if (it.bitmap != null) {
                        printer.feedLine()
                        // Each bitmap is preceded by a line feed and printed at width 384.
                        printer.printBitmap(it.bitmap, 1, 384)
                    }
                }
                PrintItem.PrintType.QRCODE -> {
                    printer.printQRCode(it.barcode, 1)
                }
                PrintItem.PrintType.BARCODE -> {
                    printer.printOneCode(it.onecode, 1)
                }
                PrintItem.PrintType.CUT -> {
                    printer.cutHalfAndFeed(1)
                }
                else -> {
                }
            }
        }

        try {

            printer.send()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds commands into a printer with no connection and returns them as one array, so no I/O
     * happens on the caller's thread. Item types not listed are ignored.
     */
    private fun doRealPrint2(printBuilder: PrintBuilder): ByteArray? {
        val printer = XYFixedPrinter()

        printBuilder.forEach {
            when (it.type) {
                PrintItem.PrintType.TEXT -> {
                    printText(printer, it.text, it.align, it.fontSize, it.bold)
                }
                PrintItem.PrintType.TABLE -> {
                    printTable(printer, it.table, it.fontSize)
                }
                PrintItem.PrintType.LINE -> {
                    printer.printString(lineStr)
                }
                PrintItem.PrintType.EMPTY_LINE -> {
                    printer.feedLine()
                }
                PrintItem.PrintType.BITMAP -> {
                    if (it.bitmap != null) {
                        printer.feedLine()
                        printer.printBitmap(it.bitmap, 1, 384)
                    }
                }
                PrintItem.PrintType.QRCODE -> {
                    printer.printQRCode(it.barcode, 1)
                }
                PrintItem.PrintType.BARCODE -> {
                    printer.printOneCode(it.onecode, 1)
                }
                PrintItem.PrintType.CUT -> {
                    printer.cutHalfAndFeed(1)
                }
                else -> {
                }

            }
        }

        try {
            // Concatenates the buffered chunks in order; for example, chunks of 3 and 5 bytes give
            // one 8-byte array.
            val data = printer.data
            var length = 0
            for (i in data.indices) {
                length += (data[i] as ByteArray).size
            }
            val newbytes = ByteArray(length)
            var j = 0
            for (bytes in data) {
                for (k in bytes.indices) {
                    newbytes[j] = bytes[k]
                    j++
                }
            }
            return newbytes
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    //标准
    private val offsetSmallMap = hashMapOf(
        2 to arrayOf(0, 455),
        3 to arrayOf(0, 325, 455),
        4 to arrayOf(0, 260, 355, 455)
    )

    /**
     * Absolute horizontal positions of the four header cells in a large-font dish table.
     */
    private val arrayColumn4 = arrayOf(0, 150, 300, 455)

    /**
     * Positions of the last three cells in the rows after the header. The first cell is printed on
     * its own line, so the positions start at 150.
     */
    private val arrayColumn3 = arrayOf(150, 300, 455)

    //大字
    private val offsetLargeMap = hashMapOf(
        2 to arrayOf(0, 500),
        3 to arrayOf(0, 325, 500)
    )


    /**
     * Does nothing for a null or empty table. Otherwise each row becomes one printed line, laid
     * out by its column count and font size.
     */
    private fun printTable(
        printer: XYFixedPrinter,
        table: List<Array<String>>? = null,
        fontSize: Fontsize?
    ) {
        if (table.isNullOrEmpty()) return
        table.apply {
            // When large font is used and the first row has 4 cells, the whole table, including
            // all later rows, goes through printLargeDishTable.
            if (fontSize == Fontsize.large && get(0).size == 4) {
                //大字号菜品信息表格
                debugLog { "80小票打印大字号菜品信息" }
                printLargeDishTable(printer, table)
                return
            }
            forEach {
                // Large font has offsets only for 2 and 3 columns; the standard map covers 2, 3
                // and 4. Any other column count, including 1, finds no map.
                val offsetMap: Array<Int>? =
                    if (fontSize == Fontsize.large) offsetLargeMap[it.size] else offsetSmallMap[it.size]

                // A row with an unsupported column count is skipped, and the rows after it still
                // print.
                if (offsetMap == null) {
                    LogUtils.e("不支持的表格列数打印")
                    return@forEach
                }
                when (it.size) {
                    1 -> {
                    }
                    2 -> {
                        // Two-column rows are padded by TableUtils to an 80-width line, so the
                        // offsets are not used.
                        printer.printTextSize(TableUtils.getInstance().printTwoColum(80, it[0], it[1], fontSize == Fontsize.large,PrinterBrand.XY.key), getTextSizeByFont(fontSize))
                    }
                    3, 4 -> {
                        for (i in it.indices) {
                            // Each cell starts at an absolute position. For example, a standard
                            // 4-column row prints at 0, 260, 355 and 455.
                            printer.setAbsoluteHorizontal(offsetMap[i])
                            printer.printTextSize(
                                getStrMaybeNextLine(it[i], fontSize, it.size),
                                getTextSizeByFont(fontSize)
                            )
                        }
                    }
                    else -> {
                        LogUtils.e("不支持" + it.size + "列打印")
                    }
                }
                // Ends the row, because cells printed by offset do not end in a newline.
                printer.feedLine()
            }
        }

    }

    /**
     * Uses the same size codes as printText: 17 for large, 1 for middle, 0 otherwise or for null.
     */
    fun getTextSizeByFont(fontSize: Fontsize?): Int {
        if (fontSize == null) return 0
        return when (fontSize) {
            Fontsize.large -> 17
            Fontsize.middle -> 1
            else -> 0
        }
    }

    /**
     * The first row is the header and every later row is a dish. Each later row must have at least
     * 4 cells, or colums[2] throws.
     */
    private fun printLargeDishTable(printer: XYFixedPrinter, table: List<Array<String>>? = null) {
        table!!.apply {
            var it = this[0]
            printer.setAbsoluteHorizontal(arrayColumn4[0])
            printer.printStringWithFont(getStrMaybeNextLine(it[0], Fontsize.large, 4), 0)
            printer.setAbsoluteHorizontal(arrayColumn4[1])
            printer.printStringWithFont(getStrMaybeNextLine(it[1], Fontsize.large, 4), 0)
            printer.setAbsoluteHorizontal(arrayColumn4[2])
            printer.printStringWithFont(
                getStrMaybeNextLine(
                    if (it[2].length > 6) "${it[2]} " else it[2],
                    Fontsize.large,
                    4
                ), 0
            )
            printer.setAbsoluteHorizontal(arrayColumn4[3])
            // Only the last header cell carries the newline that ends the header line.
            printer.printStringWithFont(getStrMaybeNextLine("${it[3]}\n", Fontsize.large, 4), 0)

            for (i in 1 until size) {
                it = this[i]
                // The dish name goes on its own large left-aligned line, and the remaining three
                // cells follow on the next line.
                printText(printer, it[0], Align.left, Fontsize.large, Bold.normal)
                val colums = it.drop(1).toTypedArray()
                errorLog { "drop->" + colums.size }
                printer.setAbsoluteHorizontal(arrayColumn3[0])
                // Only the first of the three value cells is wrapped; the other two are printed
                // unchanged at size 17.
                printer.printStringWithFont(getStrMaybeNextLine(colums[0], Fontsize.large, 3), 17)
                printer.setAbsoluteHorizontal(arrayColumn3[1])
                printer.printStringWithFont(colums[1], 17)
                printer.setAbsoluteHorizontal(arrayColumn3[2])
                printer.printStringWithFont(colums[2].toString() + "\n", 17)
            }
        }

    }


    /**
     * Returns without printing for null text. Otherwise it maps alignment to 0, 1 or 2, bold to 8
     * or 0, and size to 17, 1 or 0.
     */
    internal fun printText(
        instance: XYFixedPrinter,
        text: String?,
        align: Align? = null,
        fontSize: Fontsize? = null,
        bold: Bold? = null
    ) {
        if (text == null) return

        val alignV = when (align) {
            Align.center -> 1
            Align.right -> 2
            else -> 0
        }
        val fontSizeV = when (fontSize) {
            Fontsize.large -> 17
            Fontsize.middle -> 1
            else -> 0
        }
        val fontBoldV = if (bold == Bold.bold) {
            8
        } else {
            0
        }

        // The newline is appended here, so each call prints exactly one line or block.
        instance.printText("$text\n", alignV, fontBoldV, fontSizeV)

    }

    /**
     * 文字超过长度是否需要拆行
     */
    private fun getStrMaybeNextLine(str: String, fontSize: Fontsize?, colSize: Int): String {
        // Wraps only in large font, in 4-column rows, or when the text is longer than 15
        // characters. A 15-character cell in a 3-column standard row is left unchanged, while a
        // 16-character one splits into 15 and 1.
        if (fontSize == Fontsize.large || colSize > 3 || str.length > 15) {
            // Remark-style text is never split, and the "---" prefix already covers "---备注".
            if (str.startsWith("---备注") || str.startsWith("---") || str.startsWith("备注") || str.startsWith(
                    "整单备注"
                )
            ) {
                //备注类文字不拆行
                return str
            }
            // Counts characters in the CJK range U+4E00 to U+9FA5, one character at a time.
            val p = Pattern.compile("[\u4E00-\u9FA5]");
            var chineseCount = 0;
            for (c in str.toCharArray()) {
                if (p.matcher(c.toString()).matches()) {
                    chineseCount++;
                }
            }

            // Chunk width is 8 for large font, 10 for 4 columns and 15 otherwise. Large font with
            // fewer than 8 CJK characters widens this to 9.
            val maxLen = if (fontSize == Fontsize.large) 8 else if (colSize == 4) 10 else 15
            val tempLen = if (fontSize == Fontsize.large && chineseCount < 8) {
                9
            } else maxLen
            var temp = str;
            var returnStr = ""
            // Cuts fixed-width chunks by character count. In large font, "Chicken Burger" (no CJK)
            // becomes "Chicken B\nurger"; in a standard 4-column row, "ABCDEFGHIJKLMN" becomes
            // "ABCDEFGHIJ\nKLMN".
            while (temp.length > tempLen) {
                returnStr += (temp.substring(0, tempLen) + "\n")
                temp = temp.substring(tempLen, temp.length);
            }
            returnStr += temp
            return returnStr
        } else
            return str;
    }

}
