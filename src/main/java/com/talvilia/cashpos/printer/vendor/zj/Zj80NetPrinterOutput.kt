/*
 * Turns PrintBuilder receipt items into one buffer of printer commands and prints it on a network
 * printer over a raw socket on port 9100. Each dispatch renders the ticket on the calling thread
 * and queues the job in a bounded deque. The first dispatch also starts a single background
 * worker, which takes one job per second from the head of the deque. Each attempt opens a fresh
 * socket, queries status with checkBytes, sends the ticket only when the reply is empty or clear,
 * queries again, and reports through the job's IPrinterOutputCallback. Failed connects, failed
 * writes and blocking pre-check statuses put the job back at the head, for at most three attempts.
 */
package com.talvilia.cashpos.printer.vendor.zj

import android.graphics.Bitmap
import android.graphics.Color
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
import com.talvilia.cashpos.printer.common.util.ReportPrintMsg
import com.talvilia.cashpos.printer.common.util.TableUtils
import com.talvilia.cashpos.printer.common.util.debugLog
import com.talvilia.cashpos.printer.common.util.errorLog
import com.talvilia.cashpos.printer.vendor.zj.utils.XYFixedPrinter
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.ixdevo.fushi.util.TraceUtil
import com.ixdevo.fushi.util.XyTraceUtil
import com.ixdevo.fushi.util.XyTraceUtil.ErrorType
import net.posprinter.IDeviceConnection
import net.posprinter.POSPrinter
import java.io.BufferedOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Arrays
import java.util.concurrent.LinkedBlockingDeque
import java.util.regex.Pattern

class Zj80NetPrinterOutput : BasePrinterOutput<String>() {

    /**
     * One queued job: the rendered bytes, the caller's callback, the task id copied from mTaskId
     * when queued, and an attempt counter. The same instance is re-queued on retry, so retryCount
     * keeps growing across attempts.
     */
    class X80DataCheck(var data: ByteArray? = null, var callback: IPrinterOutputCallback, var taskId: String? = null, var retryCount: Int = 0)

    /**
     * Receives a numeric status from handlePrinterStatus, or -1 for a failed write;
     * getPrintStatusCallback maps it to an OutputStatus.
     */
    interface Xy80DataCallback {
        fun receive(status: Int)
    }

    var connector: IDeviceConnection? = null

    private val TAG = "Hs80NetPrinterOutput"

    /**
     * Separator row printed for every LINE item; it already ends in a newline, so no extra feed is
     * added.
     */
    internal val lineStr = "------------------------------------------------\n"

    /**
     * Pending jobs, at most 1000. doPrintThead appends at the tail, the worker pops from the head,
     * and retries go back to the head, so a failing job is tried again before newer ones. On a
     * full deque, add throws IllegalStateException to the dispatcher.
     */
    private val runnableTaskList = LinkedBlockingDeque<X80DataCheck>(1000)

    /**
     * True until the first dispatch; the first doPrintThead call clears it and starts the one
     * worker thread, and later calls only enqueue.
     */
    private var onlyOne: Boolean = true

    //控制队列线程状态
    @Volatile
    private var threadFlag: Boolean = true

    /**
     * Set when the next TEXT item should be preceded by a blank feed. The first TEXT item clears
     * it and a CUT item sets it again, and it persists across doRealPrint2 calls, so a ticket
     * without a cut leaves the next ticket without the leading feed.
     */
    internal var isFirstLine = true

    /**
     * Socket connect timeout in milliseconds.
     */
    private val connectTimeout = 1000

    /**
     * Read timeout in milliseconds, set as soTimeout on each printer socket.
     */
    private val dataTimeout = 5000

    override fun doPrint(printBuilder: PrintBuilder) {
    }

    /**
     * Synchronized, like doPrintThead, so concurrent dispatchers render and enqueue one at a time
     * and only one of them can start the worker.
     */
    @Synchronized
    override fun dispatchPrintTask(printBuilder: PrintBuilder, callback: IPrinterOutputCallback) {
        doPrintThead(printBuilder, callback)
    }

    @Synchronized
    fun doPrintThead(printBuilder: PrintBuilder, callback: IPrinterOutputCallback) {
        // Rendering happens on the dispatching thread; a null result is still queued, and the
        // worker then reports it as PRINT_DATA_NULL.
        var bs = doRealPrint2(printBuilder)
        // mTaskId is captured here, so the job keeps the id that was current at dispatch time.
        var x80DataCheck = X80DataCheck(bs, callback, mTaskId, 0)
        runnableTaskList.add(x80DataCheck)
        if (onlyOne) {
            onlyOne = false
            runOnThread {
                Log.d(TAG, "triggerTaskQueue onece" + Thread.currentThread().name)
                triggerTaskQueue()
            }
        }

    }

    /**
     * Only stops the worker loop, which exits at its next check of threadFlag after the current
     * sleep and job; jobs still in the deque stay there.
     */
    override fun destroy() {
        threadFlag = false
    }

    /**
     * 任务轮询，连接打印机，获取打印机数据 并下发打印任务
     */
    private fun triggerTaskQueue() {
        // The one-second sleep comes before each check, so every job, including a retry, waits at
        // least one second before it is tried.
        while (threadFlag) {
            try {
                Thread.sleep(1000)
                if (runnableTaskList.size > 0) {
                    // pop removes from the head, the same end that addFirst uses for retries.
                    var x80DataCheck = runnableTaskList.pop()
                    var callback = x80DataCheck?.callback
                    var bs = x80DataCheck?.data
                    var taskId = x80DataCheck?.taskId
                    // 执行任务
                    //  操作流程-1）连接打印机， 2）检查打印机状态，3）下发打印
                    if (bs != null) {
                        sendDataToPrintAndCheck(bs, callback!!, x80DataCheck!!)
                    } else {
                        Log.d(TAG, "打印内容为空")
                        XyTraceUtil.reportXyPrinterError(taskId, ErrorType.PRINT_DATA_NULL)
                        callback?.onResult(OutputStatus.ERROR)
                    }
                }
            } catch (e: Exception) {
                // Any exception escaping a job, such as an interrupted sleep, is logged and the
                // loop continues; the job's callback is not called in that case.
                e.printStackTrace()
                Log.d(TAG, "未知异常:" + Unit)
                XyTraceUtil.reportXyPrinterError("-1", ErrorType.UNKNOWN)
            }
        }
    }

    //小票打印主逻辑
    private fun sendDataToPrintAndCheck(bytes: ByteArray, callback: IPrinterOutputCallback, x80Data: X80DataCheck) {
        var socket: Socket? = null
        var bos: BufferedOutputStream? = null
        var os: OutputStream? = null
        var inputStream: InputStream? = null

        Log.d(TAG, "打印任务第几次执行:" + x80Data.retryCount)
        // The counter is raised before any work, so the checks below see 1 on the first attempt.
        // With 'retryCount > 2' a job gets at most three attempts, and a failure on the third ends
        // it.
        x80Data.retryCount++
        var printStatusCallback = getPrintStatusCallback(callback)


        // Runs one attempt: connect, pre-check, send, post-check. Early returns leave socket
        // cleanup to the enclosing finally block, and each failing path either re-queues the job
        // or reports a result.
        fun preCheckPrinterStatus() {
            var dataBefore: ByteArray? = null
            try {
                socket = Socket()
                //printerInstance 即IP地址
                val ipAddress = Inet4Address.getByName(printerInstance.toString())
                socket!!.connect(InetSocketAddress(ipAddress, 9100), connectTimeout)
                // The send buffer size is only a hint to the socket layer.
                socket!!.sendBufferSize = 512
                socket!!.soTimeout = dataTimeout
                os = socket!!.getOutputStream()
                bos = BufferedOutputStream(os)
                inputStream = socket!!.getInputStream()

            } catch (e: Exception) {
                // Connect failures report ERROR to the caller directly, bypassing
                // getPrintStatusCallback, so no after-check trace event is sent for them.
                e.printStackTrace()
                Log.d(TAG, "connect试图去连接失败:" + Unit)
                XyTraceUtil.reportXyPrinterError(x80Data.taskId, ErrorType.CONNECT_FAIL)
                if (x80Data.retryCount > 2) {
                    callback.onResult(OutputStatus.ERROR)
                } else {
                    runnableTaskList.addFirst(x80Data)
                }
                return
            }
            // 检查打印机是否有缺纸等情况
            dataBefore = checkPrinterStatus(bos!!, inputStream!!, x80Data.taskId!!)
            var beforeStatus = handlePrinterStatus(dataBefore)
            Log.d(TAG, "前置检查 dataBefore:" + Arrays.toString(dataBefore) + "   beforeStatus:" + beforeStatus)
            // An empty reply (-1), meaning no status byte arrived within five seconds, counts as a
            // pass just like a clear status byte.
            if (beforeStatus == 0 || beforeStatus == -1) {
                TraceUtil.reportPrintPreCheckSuccessEvent(x80Data.taskId);
            }
            when (beforeStatus) {
                0, -1 -> {
                    try {
                        // The whole ticket goes out in one write and one flush.
                        bos?.write(bytes)
                        bos?.flush()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d(TAG, "flush异常，SocketException:" + Unit)
                        XyTraceUtil.reportXyPrinterError(x80Data.taskId, ErrorType.FLUSH_ERROR_SOCKETEXCEPTION);
                        if (x80Data.retryCount > 2) {
                            printStatusCallback.receive(-1)
                        } else {// 打印异常情况重新加入队列，再次重试
                            runnableTaskList.addFirst(x80Data)
                        }
                        return
                    }
                    //打印完成之后，再次检查打印机状态
                    var dataAfter = checkPrinterStatus(bos!!, inputStream!!, x80Data.taskId!!)
                    var statusPost = handlePrinterStatus(dataAfter)
                    Log.d(TAG, "后置检查 dataAfter:" + Arrays.toString(dataAfter) + "   statusPost:" + statusPost)
                    when (statusPost) {
                        // Cover or paper flags after printing are traced as AFTER_CHECK_ERROR but
                        // reported to the caller as success.
                        16, 32 -> {
                            XyTraceUtil.reportXyPrinterError(x80Data.taskId, ErrorType.AFTER_CHECK_ERROR)
                            printStatusCallback.receive(0)
                            // 后置检查打印机，仍然异常的情况不算做异常
                        }
                        0, -1 -> {
                            printStatusCallback.receive(0)
                        }
                        else -> {
                            // A failed or malformed reply after printing is passed on; the ticket
                            // was already sent, so it is not sent again.
                            printStatusCallback.receive(statusPost)
                            return
                        }
                    }
                }
                else -> {
                    // Pre-check statuses 16, 32, -2 and -3 block printing. Example: a reply byte
                    // with 0x20 set on the first attempt gives 32 with retryCount 1, so the job
                    // goes back to the head; on the third attempt the same reply is reported as
                    // ERROR_PAPER_EMPTY.
                    if (x80Data.retryCount > 2) {
                        printStatusCallback.receive(beforeStatus)
                    } else {
                        runnableTaskList.addFirst(x80Data)
                    }
                    return
                }
            }
        }

        try {
            // Exceptions not handled inside the attempt, such as a null taskId reaching the !!
            // assertions, end the attempt with status -1, which maps to ERROR.
            preCheckPrinterStatus()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "未知异常:" + Unit)
            XyTraceUtil.reportXyPrinterError(x80Data.taskId, ErrorType.UNKNOWN)
            printStatusCallback.receive(-1)
        } finally {
            try {
                os?.close()
                bos?.close()
                socket?.close()
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, "Finally 执行异常:" + Unit)
            }
        }
    }

    /**
     * Status query sent before and after each ticket; the reply is read as a single status byte in
     * handlePrinterStatus.
     */
    private val checkBytes = byteArrayOf(0x10, 0x04, 0x02)

    /**
     * 处理打印机状态
     */
    private fun handlePrinterStatus(data: ByteArray?): Int {
        // Maps the reply to a code. Null (failed query) gives -2 and an empty array (no reply
        // before the timeout) gives -1. A single byte gives 16 if bit 0x04 is set, else 32 if bit
        // 0x20 is set, else 0. Two or more bytes give -3. The 0x04 test comes first, so a byte
        // 0x24 gives 16.
        var status = 0
        when {
            data == null -> {
                status = -2
            }
            data?.size == 1 -> {
                var byte = data!![0]
                var cover = ((byte.toInt() and 0x04) > 0)
                var paperLack = ((byte.toInt() and 0x20) > 0)
                if (cover) {
                    status = 16
                } else if (paperLack) {
                    status = 32
                }

            }
            data?.isEmpty() == true -> {
                status = -1
            }
            else -> {
                status = -3;
            }
        }
        return status
    }

    //查询打印机状态
    private fun checkPrinterStatus(bos: BufferedOutputStream, inputStream: InputStream, taskId: String): ByteArray?
            = try {
        // After a 100 ms pause and the query, only the bytes already available are read every 200
        // ms, so read never waits on the socket timeout. The loop stops at the first non-empty
        // read, or after five seconds with an empty array.
        Thread.sleep(100)
        bos?.write(checkBytes)
        bos?.flush()
        var dataBefore = ByteArray(0)
        val startTime = System.currentTimeMillis()
        // 5S还未获取，则代表已超时
        while (dataBefore.isEmpty() && System.currentTimeMillis() - startTime < 5000) {
            Thread.sleep(200)
            var count = inputStream.available()
            dataBefore = ByteArray(count)
            inputStream.read(dataBefore, 0, count)
        }
        dataBefore
    } catch (e: Exception) {
        // Any I/O failure here returns null, which handlePrinterStatus maps to -2.
        e.printStackTrace()
        Log.d(TAG, "检查打印机异常:" + Unit)
        XyTraceUtil.reportXyPrinterError(taskId, ErrorType.CHECK_ERROR)
        null
    }


    /**
     * Adapts the numeric status to the caller's callback and trace events. 0 is success, 16 and 32
     * both become ERROR_PAPER_EMPTY, and anything else, including -1, -2 and -3, becomes ERROR.
     * The trace events use mTaskId as read when the result arrives, not the job's stored taskId.
     */
    private fun getPrintStatusCallback(callback: IPrinterOutputCallback): Xy80DataCallback {
        var checkInfo = object : ICheckPrinterStatus {
            override fun onSuccess() {
                callback.onResult(OutputStatus.SUCCESS)
                TraceUtil.reportPrintAftCheckSuccessEvent(mTaskId);
            }

            override fun onFailure(errorStatus: OutputStatus) {
                // The failure trace carries the error message and mPrinter, serialized with Gson.
                callback.onResult(errorStatus)
                var msg = ReportPrintMsg()
                msg.errorMsg = errorStatus.getMessage()
                msg.print = mPrinter
                TraceUtil.reportPrintAftCheckErrorEvent(mTaskId, GsonUtils.toJson(msg));
            }
        }
        return object : Xy80DataCallback {
            override fun receive(status: Int) {
                Log.d(TAG, "IDataCallback:" + status)
                when (status) {
                    0 -> {
                        checkInfo.onSuccess()
                    }
                    16 -> {
                        checkInfo.onFailure(OutputStatus.ERROR_PAPER_EMPTY)

                    }
                    32 -> {
                        checkInfo.onFailure(OutputStatus.ERROR_PAPER_EMPTY)

                    }
                    else -> {
                        checkInfo.onFailure(OutputStatus.ERROR)
                    }
                }
            }

        }
    }

    /**
     * 后置检查异常情况统计
     */
    private fun reportPrintAftCheckErrorEvent(mTaskId: String) {
        // Sends an after-check error trace with the ERROR_CONNECT_DISABLE message and the current
        // printer, serialized with Gson.
        var msg = ReportPrintMsg()
        msg.errorMsg = OutputStatus.ERROR_CONNECT_DISABLE.getMessage()
        msg.print = mPrinter

        TraceUtil.reportPrintAftCheckErrorEvent(mTaskId, GsonUtils.toJson(msg));
    }

    private fun preCheckPrinterStatus(instance: String, printBuilder: PrintBuilder, status: ICheckPrinterStatus) {
        // Reports success at once without contacting the printer.
        status.onSuccess()
    }

    /**
     * No-op; status checks run inside each queued attempt instead.
     */
    override fun preCheckPrinterStatus(instance: String?, onCheck: ICheckPrinterStatus) {
    }

    override fun afterCheckPrinterStatus(instance: String?, onCheck: ICheckPrinterStatus) {
    }

    /**
     * Column start positions in dots, keyed by column count. Rows whose count is missing from a
     * map are skipped.
     */
    private val offsetSmallMap = hashMapOf<Int, Array<Int>>(
            2 to arrayOf(0, 455),
            3 to arrayOf(0, 325, 455),
            4 to arrayOf(0, 260, 355, 455)
    )
    /**
     * Column starts in dots for the header row of printLargeDishTable.
     */
    private val arrayColumn4 = arrayOf(0, 150, 300, 455)
    /**
     * Starts for the three cells that printLargeDishTable prints after putting a dish row's first
     * cell on its own line.
     */
    private val arrayColumn3 = arrayOf(150, 300, 455)

    /**
     * Large-font offsets have no 4-column entry, so a 4-column row is skipped unless the first row
     * sends the whole table to printLargeDishTable.
     */
    private val offsetLargeMap = hashMapOf<Int, Array<Int>>(
            2 to arrayOf(0, 500),
            3 to arrayOf(0, 325, 500)
    )

    /**
     * Same item-to-command mapping as doRealPrint2, but bound to a POSPrinter and sent through it
     * directly. Here QR codes go through printQRCode, no feed precedes the first text, and send
     * failures are only logged.
     */
    private fun doRealPrint(instancePrinter: POSPrinter, printBuilder: PrintBuilder) {
        val printer = XYFixedPrinter(instancePrinter)
        //将构造好的 Bean类上的内容转为打印命令
        printBuilder.forEach {
            when (it.type) {
                PrintItem.PrintType.LINE -> {
                    printer.printString(lineStr)
                }
                PrintItem.PrintType.EMPTY_LINE -> {
                    printer.feedLine()
                }
                PrintItem.PrintType.TEXT -> {
                    printText(printer, it.text, it.align, it.fontSize, it.bold)
                }
                PrintItem.PrintType.TABLE -> {
                    printTable(printer, it.table, it.fontSize)
                }
                PrintItem.PrintType.BITMAP -> {
                    // A feed precedes each bitmap; a null bitmap produces no output.
                    val bitmap = it.bitmap
                    if (bitmap != null) {
                        printer.feedLine()
                        printer.printBitmap(bitmap, 1, 384)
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
            }
        }
        try {
            //发送
            printer.send()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * Builds commands in an XYFixedPrinter that has no device and returns the collected bytes, or
     * null if collecting them throws.
     */
    private fun doRealPrint2(printBuilder: PrintBuilder): ByteArray? {
        val printer = XYFixedPrinter()

        //将构造好的 Bean类上的内容转为打印命令
        printBuilder.forEach {
            when (it.type) {
                PrintItem.PrintType.LINE -> {
                    printer.printString(lineStr)
                }
                PrintItem.PrintType.EMPTY_LINE -> {
                    printer.feedLine()
                }
                PrintItem.PrintType.TEXT -> {
                    // Adds one blank feed before the first text of a ticket; see isFirstLine.
                    if (isFirstLine) {
                        printer.feedLine()
                        isFirstLine = false
                    }
                    printText(printer, it.text, it.align, it.fontSize, it.bold)
                }
                PrintItem.PrintType.TABLE -> {
                    printTable(printer, it.table, it.fontSize)
                }
                PrintItem.PrintType.BITMAP -> {
                    val bitmap = it.bitmap
                    if (bitmap != null) {
                        printer.feedLine()
                        printer.printBitmap(bitmap, 1, 384)
                    }
                }
                PrintItem.PrintType.QRCODE -> {
                    val barcode = it.barcode


                    // A QR payload is drawn as a 230-dot square bitmap and printed as an image; a
                    // null payload prints nothing.
                    if (barcode != null) {
                        printer.printBitmap(createQrCodeBitmap(barcode, 230), 1, 384)
                    }
                }
                PrintItem.PrintType.BARCODE -> {
                    printer.printOneCode(it.onecode, 1)
                }
                PrintItem.PrintType.CUT -> {
                    printer.cutHalfAndFeed(1)
                    // Resetting here makes the next ticket start with a feed before its first
                    // text.
                    isFirstLine = true
                }
            }
        }
        try {
            // printer.data holds one byte array per command, and they are joined in order.
            // Example: chunks of 3, 1 and 5 bytes give a 9-byte result, with the second chunk at
            // index 3.
            val data = printer.data
            var size = 0
            for (i in 0 until data.size) {
                size += data[i].size
            }
            val bytes: ByteArray = ByteArray(size)
            var index: Int = 0
            for (i in 0 until data.size) {
                // 每次循环只拿一个值，也就是bytes[index]
                val bytes1 = data[i]
                for (j in bytes1.indices) {
                    bytes[index] = bytes1[j]
                    index++
                }
            }
            return bytes
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null

    }

    /**
     * Uses the same size codes as printText: middle gives 1, large gives 17, and anything else or
     * null gives 0.
     */
    fun getTextSizeByFont(fontSize: Fontsize?): Int {
        if (fontSize == null) return 0
        return when (fontSize) {
            Fontsize.middle -> {
                1
            }
            Fontsize.large -> {
                17
            }
            else -> 0
        }
    }

    /**
     * Prints rows one per line at fixed dot offsets chosen by column count and font. A large-font
     * table whose first row has four cells goes entirely to printLargeDishTable. Null or empty
     * tables print nothing.
     */
    internal fun printTable(printer: XYFixedPrinter, table: List<Array<String>>? = null, fontSize: Fontsize?) {
        if (table == null || table.isEmpty()) {
            return
        }
        if (fontSize == Fontsize.large && table[0].size == 4) {
            debugLog {"80小票打印大字号菜品信息"}
            printLargeDishTable(printer, table)
            return
        }

        table.forEach {
            // Offsets are looked up per row, so rows of different widths can share a table.
            val offsets = if (fontSize == Fontsize.large) offsetLargeMap[it.size] else offsetSmallMap[it.size]
            if (offsets == null) {
                LogUtils.e("不支持的表格列数打印")
                // Only this row is skipped; the rest of the table still prints.
                return@forEach
            }
            when (it.size) {
                // For 3 and 4 columns, each cell is placed at its absolute start and wrapped by
                // getStrMaybeNextLine. Example: with small font and 4 columns, cells start at 0,
                // 260, 355 and 455 dots.
                4 -> {
                    (0 until 4).forEach { index ->
                        printer.setAbsoluteHorizontal(offsets[index])
                        printer.printTextSize(getStrMaybeNextLine(it.get(index), fontSize, it.size), getTextSizeByFont(fontSize))

                    }
                }
                3 -> {
                    (0 until 3).forEach { index ->
                        printer.setAbsoluteHorizontal(offsets[index])
                        printer.printTextSize(getStrMaybeNextLine(it.get(index), fontSize, it.size), getTextSizeByFont(fontSize))
                    }
                }
                2 -> {
                    // Two columns ignore the offsets and are laid out as one string by TableUtils,
                    // with width argument 80, the large-or-middle flag and the XY brand key.
                    var isLargeOrMiddle = fontSize == Fontsize.large || fontSize == Fontsize.middle

                    printer.printTextSize(TableUtils.getInstance().printTwoColum(80,it[0], it[1], isLargeOrMiddle, PrinterBrand.XY.key), getTextSizeByFont(fontSize))

                }
                1 -> {
                }
                else -> {
                    LogUtils.e("不支持${it.size}列打印")
                }
            }
            // Each printed row ends with one feed.
            printer.feedLine()
        }
    }

    /**
     * Prints the first row as a four-cell header and every later row as two lines: first its first
     * cell as large left-aligned text, then the other three cells at 150, 300 and 455 dots. Every
     * row needs at least four cells, or the indexing throws.
     */
    private fun printLargeDishTable(printer: XYFixedPrinter, table: List<Array<String>>) {
        run {
            val arr = table[0]
            printer.setAbsoluteHorizontal(arrayColumn4[0])
            printer.printStringWithFont(getStrMaybeNextLine(arr[0], Fontsize.large, 4), 0)
        }
        run {
            val arr = table[0]
            printer.setAbsoluteHorizontal(arrayColumn4[1])
            printer.printStringWithFont(getStrMaybeNextLine(arr[1], Fontsize.large, 4), 0)
        }
        run {
            val arr = table[0]
            printer.setAbsoluteHorizontal(arrayColumn4[2])
            // A third header cell longer than six characters gets a trailing space before
            // wrapping.
            printer.printStringWithFont(getStrMaybeNextLine(arr[2].let { str ->
                if (arr[2].length > 6) {
                    "$str "
                } else {
                    str
                }
            }, Fontsize.large, 4), 0)
        }
        run {
            val arr = table[0]
            printer.setAbsoluteHorizontal(arrayColumn4[3])
            // The newline after the last header cell ends the header line.
            printer.printStringWithFont(getStrMaybeNextLine("${arr[3]}\n", Fontsize.large, 4), 0)
        }
        (1 until table.size).forEach { index ->
            val arr = table[index]
            printText(printer, arr[0], Align.left, Fontsize.large, Bold.normal)
            // Drops the first cell, already printed by printText, leaving three cells for
            // arrayColumn3.
            val trimArr = arr.drop(1).toTypedArray()
            errorLog { "drop->${trimArr.size}" }
            (0 until 3).forEach { indexY ->

                printer.setAbsoluteHorizontal(arrayColumn3[indexY])
                // Only the first of these three cells is wrapped, and the last one gets a newline
                // to end the row. These cells use size 17, while header cells use size 0.
                printer.printStringWithFont(
                        if (indexY == 0) {
                            getStrMaybeNextLine(trimArr[indexY], Fontsize.large, 3)
                        } else {
                            trimArr[indexY] + if (indexY == 2) "\n" else ""
                        }, getTextSizeByFont(Fontsize.large)
                )
            }

        }
    }

    /**
     * Maps align to 1 for center, 2 for right and 0 otherwise, bold to 8 or 0, and size to 1, 17
     * or 0. It then prints the text with a newline appended; null text prints nothing.
     */
    internal fun printText(instance: XYFixedPrinter, text: String?, align: Align? = null, fontSize: Fontsize? = null, bold: Bold? = null) {
        if (text == null) {
            return
        }
        val alignMode = when (align) {
            Align.center -> {
                1
            }
            Align.right -> {
                2
            }
            else -> {
                0
            }
        }
        val sizeMode = when (fontSize) {
            Fontsize.middle -> {
                1
            }
            Fontsize.large -> {
                17
            }
            else ->
                0
        }
        val boldMode = when (bold) {
            Bold.bold -> {
                8
            }
            else ->
                0

        }
        instance.printText(text + "\n", alignMode, boldMode, sizeMode)

    }

    // 字符转换后，返回在打印机可操作的范围内
    private fun getStrMaybeNextLine(text: String, fontSize: Fontsize?, columnCount: Int): String {
        // Wrapping applies only when the font is large, the row has more than three columns or the
        // text exceeds 15 characters, and never to text starting with one of the listed prefixes.
        if ((fontSize == Fontsize.large || columnCount > 3 || text.length > 15) && !text.startsWith("---") && !text.startsWith("---备注")
                && !text.startsWith("备注") && !text.startsWith("整单备注")) {

            // Characters in the range U+4E00 to U+9FA5 are counted only to choose the large-font
            // width.
            val compile = Pattern.compile("[\u4e00-\u9fa5]")
            val arrays = text.toCharArray()
            var count = 0
            arrays.forEach {
                val matcher = compile.matcher(it.toString())
                if (matcher.matches()) {
                    count++
                }
            }
            // Width per line is 8 for large font, or 9 when fewer than 8 characters were counted;
            // otherwise it is 10 for four columns and 15 for other counts. Example: large font
            // with 20 Latin letters gives width 9 and lines of 9, 9 and 2 characters.
            var len = if (fontSize == Fontsize.large) {
                8
            } else {
                if (columnCount == 4) 10 else 15
            }
            //大字体
            if (fontSize == Fontsize.large && count < 8) {
                len = 9
            }
            var str: String = ""
            var sub = ""
            var rest = text
            // Splitting goes by character count, not printed width, and a text exactly len long
            // comes back unchanged.
            while (rest.length > len) {
                sub = rest.substring(0, len)
                str += "$sub\n"
                rest = rest.substring(len, rest.length)
            }
            str += rest
            return str
        } else {

            return text
        }
    }

    //生成二维码的bitmap
    internal fun createQrCodeBitmap(qrCodeStr: String, size: Int): Bitmap {
        //生成二维码数据
        val codeWriter = QRCodeWriter()
        // ZXing scales the code to the requested size, so each matrix cell maps to one bitmap
        // pixel.
        val bitMatrix = codeWriter.encode(qrCodeStr, BarcodeFormat.QR_CODE, size, size)
        //绘制二维码对应的bitmap
        val bitColor = Color.BLACK
        val codeBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        // Every pixel is set explicitly to black or white.
        for (x in 0 until size) {
            for (y in 0 until size) {
                if (bitMatrix.get(x, y)) {
                    codeBitmap.setPixel(x, y, bitColor)
                } else {
                    codeBitmap.setPixel(x, y, Color.WHITE)
                }
            }
        }
        return codeBitmap

    }
}
