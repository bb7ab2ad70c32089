/*
 * Renders a PrintBuilder into one byte array of printer commands and sends it over raw TCP to port
 * 9100 of the IPv4 address taken from printerInstance, querying printer status before and after
 * the write. dispatchPrintTask renders on the caller's thread and queues the job in
 * runnableTaskList; the first dispatch starts a single background worker that polls that queue
 * once a second. For each job the worker opens a fresh socket, writes the job only if the first
 * status reply is idle or absent, queries again, and turns the outcome into one
 * IPrinterOutputCallback result through Xy80DataCallback. Failed connects, failed writes and busy
 * pre-checks put the job back at the queue head, for up to three attempts; destroy stops the
 * worker loop.
 */
package com.talvilia.cashpos.printer.vendor.xy.output

import com.talvilia.cashpos.printer.vendor.zj.utils.XYFixedPrinter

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
import com.ixdevo.fushi.util.TraceUtil
import com.ixdevo.fushi.util.XyTraceUtil
import java.io.BufferedOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.LinkedBlockingDeque
import java.util.regex.Pattern
import net.posprinter.IDeviceConnection
import net.posprinter.POSPrinter

class Xy80NetIpPrinterOutput : BasePrinterOutput<String>() {

    private val TAG = "Xy80NetIpPrinterOutput"

    /**
     * One rule line of 48 dashes plus a newline, emitted for each LINE item.
     */
    private val lineStr = "------------------------------------------------\n"
    var connector: IDeviceConnection? = null
    /**
     * Jobs waiting for the worker, capped at 1000 entries; add throws IllegalStateException once
     * the deque is full. Retries go back in with addFirst, so a failing job is attempted again
     * before any newer job.
     */
    private val runnableTaskList = LinkedBlockingDeque<X80DataCheck>(1000)
    private var onlyOne = true
    /**
     * Read by the worker thread on every loop pass, hence volatile; destroy clears it, and the
     * worker returns after its current job.
     */
    @Volatile
    private var threadFlag = true

    /**
     * Milliseconds allowed for the TCP connect.
     */
    private val connectTimeout = 1000
    /**
     * Milliseconds used both as the socket read timeout and as the polling budget in
     * checkPrinterStatus.
     */
    private val dataTimeout = 5000
    /**
     * Status query written before and after each job; handlePrinterStatus interprets the reply.
     */
    private val checkBytes = byteArrayOf(0x10, 0x04, 0x02)

    @Synchronized
    override fun dispatchPrintTask(printBuilder: PrintBuilder, callback: IPrinterOutputCallback) {
        doPrintThead(printBuilder, callback)
    }


    @Synchronized
    fun doPrintThead(
        printBuilder: PrintBuilder,
        callback: IPrinterOutputCallback
    ) {
        // Rendering happens here, on the caller's thread, so the worker only ships bytes; a null
        // result is still queued and the worker reports it as ERROR with PRINT_DATA_NULL.
        val doRealPrint2 = doRealPrint2(printBuilder)
        // mTaskId is copied into the job when it is queued.
        val task = X80DataCheck(doRealPrint2, callback, mTaskId)
        runnableTaskList.add(task)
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
     * Worker loop. The inner loop sleeps one second before each take, so consecutive attempts,
     * retries included, are at least a second apart. An exception escapes to the outer loop, is
     * traced with task id "-1", and polling resumes; only clearing threadFlag ends the method.
     */
    private fun triggerTaskQueue() {
        // 出现异常后继续处理队列
        while (true) {
            try {
                while (threadFlag) {
                    Thread.sleep(1_000)
                    if (runnableTaskList.size > 0) {
                        // pop removes the head; this worker is the only code that takes from the
                        // deque, so the size check just before it still holds.
                        val x80Data = runnableTaskList.pop()
                        val callback = x80Data?.callback
                        val data = x80Data?.data
                        val taskId = x80Data?.taskId
                        if (data == null) {
                            Log.d(TAG, "打印内容为空")
                            // 上报数据
                            XyTraceUtil.reportXyPrinterError(taskId, XyTraceUtil.ErrorType.PRINT_DATA_NULL)
                            callback?.onResult(OutputStatus.ERROR)
                            continue
                        }
                        // callback is a non-null constructor parameter of X80DataCheck, so this
                        // assertion holds.
                        sendDataToPrintAndCheck(data, callback!!, x80Data)
                    }
                }
                // Reached only after destroy has cleared threadFlag.
                return
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, "未知异常:$Unit")
                XyTraceUtil.reportXyPrinterError("-1", XyTraceUtil.ErrorType.UNKNOWN)
            }
        }
    }

    /**
     * One attempt at one job; when the job is requeued it returns without reporting anything. A
     * failed connect, a failed write or a busy pre-check is retried until retryCount exceeds 2;
     * otherwise the outcome goes through Xy80DataCallback. The post-check never causes a resend,
     * because the bytes have already been written.
     */
    private fun sendDataToPrintAndCheck(
        data: ByteArray,
        callback: IPrinterOutputCallback,
        x80Data: X80DataCheck
    ) {
        var outputStream: OutputStream? = null
        var inputStream: InputStream? = null
        var socket: Socket? = null
        var bos: BufferedOutputStream? = null
        try {
            Log.d(TAG, "打印任务第几次执行:" + x80Data.retryCount)
            // Counted before connecting, so the first attempt makes it 1 and the retryCount > 2
            // tests fire on the third attempt.
            x80Data.retryCount++
            val dataCallback = getPrintStatusCallback(callback)

            try {
                socket = Socket()
                val ipAddress = Inet4Address.getByName(printerInstance.toString())
                // A new connection is opened for each attempt, and nothing is kept open between
                // jobs.
                socket!!.connect(InetSocketAddress(ipAddress, 9100), connectTimeout)
                socket!!.sendBufferSize = 512
                socket!!.soTimeout = dataTimeout
                outputStream = socket!!.getOutputStream()
                bos = BufferedOutputStream(outputStream)
                inputStream = socket!!.getInputStream()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, "connect试图去连接失败:$Unit")
                XyTraceUtil.reportXyPrinterError(x80Data.taskId, XyTraceUtil.ErrorType.CONNECT_FAIL)
                // Attempts 1 and 2 go back to the queue head; a connect failure on attempt 3
                // reports ERROR.
                if (x80Data.retryCount > 2) {
                    callback.onResult(OutputStatus.ERROR)
                } else {
                    runnableTaskList.addFirst(x80Data)
                }
                return
            }
            try {
                // 1.检查打印机的状态
                val dataBeforeC = checkPrinterStatus(bos!!, inputStream!!, x80Data.taskId!!)
                val statusB = handlePrinterStatus(dataBeforeC)
                Log.d(TAG, "前置检查 dataBefore:"+ dataBeforeC.contentToString() + "   beforeStatus:"+ statusB)
                // 2.空闲可继续写入
                if (statusB == 0x00 || statusB == -1){
                    TraceUtil.reportPrintPreCheckSuccessEvent(x80Data.taskId)
                    try {
                        bos!!.write(data)
                        bos!!.flush()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d(TAG, "flush异常，SocketException:$Unit")
                        XyTraceUtil.reportXyPrinterError(x80Data.taskId, XyTraceUtil.ErrorType.FLUSH_ERROR_SOCKETEXCEPTION)
                        if (x80Data.retryCount > 2) {
                            dataCallback.receive(-1)
                        }else{
                            runnableTaskList.addFirst(x80Data)
                        }
                        return
                    }
                } else {
                    // Cover open (0x10), paper out (0x20), a failed read (-2) or a multi-byte
                    // reply (-3) all land here; on the third attempt the code itself is passed on,
                    // and receive maps it to the matching OutputStatus or to ERROR.
                    if (x80Data.retryCount > 2) {
                        dataCallback.receive(statusB)
                    } else {
                        runnableTaskList.addFirst(x80Data)
                    }
                    return
                }
                // 2.再次检查打印机的状态
                val dataAfter = checkPrinterStatus(bos!!, inputStream!!, x80Data.taskId!!)
                val statusPost = handlePrinterStatus(dataAfter)
                Log.d(TAG, "后置检查 dataAfter:"+ dataAfter.contentToString() + "   statusPost:"+ statusPost)
                if (statusPost == 0x00 || statusPost == -1) {
                    // 打印成功; no reply (-1) is accepted as before printing
                    dataCallback.receive(0x00)

                } else if (statusPost == 0x10 || statusPost == 0x20) {
                    // 上盖打开 缺纸
                    XyTraceUtil.reportXyPrinterError(x80Data.taskId, XyTraceUtil.ErrorType.AFTER_CHECK_ERROR)
                    // Cover open or paper out after the write is traced as AFTER_CHECK_ERROR but
                    // still reported to the caller as success.
                    dataCallback.receive(0x00)
                } else{
                    // The job bytes were already written, so it is reported rather than sent again.
                    dataCallback.receive(statusPost)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, "未知异常:$Unit")
                XyTraceUtil.reportXyPrinterError(x80Data.taskId, XyTraceUtil.ErrorType.UNKNOWN)
                // 上报日志
                getPrintStatusCallback(callback).receive(-1)
            }
        }finally {
            // All four closes share one try, so an exception from one close skips the closes after
            // it.
            try {
                outputStream?.close()
                bos?.close()
                socket?.close()
                inputStream?.close()
            }catch (e:Exception){
                e.printStackTrace()
                Log.d(TAG, "Finally 执行异常:$Unit")
            }
        }
    }

    /**
     * Turns a status reply into an internal code: null gives -2, empty gives -1, more than one
     * byte gives -3, and a single byte is tested against 0x04 first, then 0x20. For example, reply
     * 0x36 has bit 0x04 set and gives 0x10, so cover open wins over paper empty; reply 0x12 has
     * neither bit set and gives 0x00.
     */
    private fun handlePrinterStatus(data: ByteArray?): Int = when {
        data == null -> -2
        data.size == 1 -> {
            val i = data[0].toInt()
            when {
                i and 0x04 > 0 -> 0x10
                i and 0x20 > 0 -> 0x20
                else -> 0x00
            }
        }
        data.isEmpty() -> -1
        else -> -3
    }





    /**
     * Sends checkBytes after a 100 ms pause, then waits for any reply. It returns an empty array
     * on timeout and null when a write, read or sleep throws.
     */
    private fun checkPrinterStatus(
        bos: BufferedOutputStream,
        inputStream: InputStream,
        taskId: String
    ): ByteArray? {
        try {
            Thread.sleep(100)
            bos.write(checkBytes)
            bos.flush()
            var bs = byteArrayOf()
                val startTimer = System.currentTimeMillis()
                // The loop runs at least once because bs starts empty; each pass sleeps 200 ms and
                // reads whatever is buffered, so the 5000 ms budget allows about 25 polls.
                while (bs.isEmpty() && System.currentTimeMillis() - startTimer < dataTimeout) {
                    Thread.sleep(200)
                    val avaiable = inputStream.available()
                    bs = ByteArray(avaiable)
                    inputStream.read(bs, 0, avaiable)
                }
            return bs
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "检查打印机异常:$Unit")
            XyTraceUtil.reportXyPrinterError(taskId, XyTraceUtil.ErrorType.CHECK_ERROR)
        }
        // null becomes -2 in handlePrinterStatus, which keeps it apart from the empty array
        // returned on timeout.
        return null
    }

    /**
     * Adapts an integer status into one IPrinterOutputCallback result plus a trace event. The
     * trace events use the field mTaskId, not the job's own taskId, and failures attach mPrinter
     * serialized with Gson.
     */
    private fun getPrintStatusCallback(callback: IPrinterOutputCallback): Xy80DataCallback {
        val iCheckPrinterStatus = object : ICheckPrinterStatus {
            override fun onSuccess() {
                callback.onResult(OutputStatus.SUCCESS)
                TraceUtil.reportPrintAftCheckSuccessEvent(mTaskId)
            }

            override fun onFailure(errorStatus: OutputStatus) {
                callback.onResult(errorStatus)
                val msg = ReportPrintMsg().apply {
                    this.errorMsg = errorStatus.message
                    this.print = mPrinter
                }
                TraceUtil.reportPrintAftCheckErrorEvent(mTaskId, GsonUtils.toJson(msg))
            }
        }
        return object : Xy80DataCallback {
            override fun receive(status: Int) {
                Log.d(TAG, "IDataCallback:$status")
                // 0x00 means success, 0x10 cover open and 0x20 paper empty; every other code,
                // including -1, -2 and -3, becomes plain ERROR.
                when (status) {
                    0x00 -> iCheckPrinterStatus.onSuccess()
                    0x10 -> iCheckPrinterStatus.onFailure(OutputStatus.ERROR_COVER_OPEN)
                    0x20 -> iCheckPrinterStatus.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                    else -> iCheckPrinterStatus.onFailure(
                        OutputStatus.ERROR
                    )
                }

            }
        }
    }

    private fun preCheckPrinterStatus(instance: String?, printBuilder: PrintBuilder?, status: ICheckPrinterStatus) {
       // Reports success without checking anything.
       status.onSuccess()
    }

    override fun preCheckPrinterStatus(instance: String?, onCheck: ICheckPrinterStatus) {
    }

    /**
     * Sends a post-check error trace that carries ERROR_CONNECT_DISABLE's message and mPrinter.
     */
    private fun reportPrintAftCheckErrorEvent(mTaskId: String) {
        val msg = ReportPrintMsg().apply {
            this.errorMsg = OutputStatus.ERROR_CONNECT_DISABLE.message
            this.print = mPrinter
        }
        TraceUtil.reportPrintAftCheckErrorEvent(mTaskId, GsonUtils.toJson(msg))
    }

    override fun afterCheckPrinterStatus(instance: String?, onCheck: ICheckPrinterStatus) {
    }

    override fun doPrint( printBuilder: PrintBuilder) {
    }

    /**
     * Uses the same item-to-command mapping as doRealPrint2, but is bound to a POSPrinter and
     * sends through printer.send(); exceptions from send are only printed.
     */
    private fun doRealPrint(instancePrinter: POSPrinter, printBuilder: PrintBuilder) {
        val printer = XYFixedPrinter(instancePrinter)
        printBuilder.forEach {
            when (it.type) {
                PrintItem.PrintType.LINE -> printer.printString(lineStr)

                PrintItem.PrintType.EMPTY_LINE -> printer.feedLine()
                PrintItem.PrintType.TEXT -> printText(printer, it.text, it.align, it.fontSize, it.bold)
                PrintItem.PrintType.TABLE -> printTable(printer, it.table, it.fontSize)
                // A bitmap gets a blank line first and is passed width 384.
                PrintItem.PrintType.BITMAP -> it.bitmap?.let { printer.feedLine();printer.printBitmap(it, 1, 384) }
                PrintItem.PrintType.QRCODE -> printer.printQRCode(it.barcode, 1)
                PrintItem.PrintType.BARCODE -> printer.printOneCode(it.onecode, 1)
                PrintItem.PrintType.CUT -> printer.cutHalfAndFeed(1)
                else -> {}
            }
        }
        try {
            printer.send()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Renders into a detached XYFixedPrinter and flattens its buffered chunks into one array for
     * the socket path; item types not listed add nothing.
     */
    private fun doRealPrint2(printBuilder: PrintBuilder): ByteArray? {
        val printer = XYFixedPrinter()
        printBuilder.forEach {
            when (it.type) {
                PrintItem.PrintType.LINE -> printer.printString(lineStr)

                PrintItem.PrintType.EMPTY_LINE -> printer.feedLine()
                PrintItem.PrintType.TEXT -> printText(printer, it.text, it.align, it.fontSize, it.bold)
                PrintItem.PrintType.TABLE -> printTable(printer, it.table, it.fontSize)
                PrintItem.PrintType.BITMAP -> it.bitmap?.let { printer.feedLine();printer.printBitmap(it, 1, 384) }
                PrintItem.PrintType.QRCODE -> printer.printQRCode(it.barcode, 1)
                PrintItem.PrintType.BARCODE -> printer.printOneCode(it.onecode, 1)
                PrintItem.PrintType.CUT -> printer.cutHalfAndFeed(1)
                else -> {}
            }
        }
        try {
            val data = printer.data
            // The total length is the sum of the chunk sizes; for example, chunks of 3 and 5 bytes
            // give an 8-byte array, filled in list order.
            val dataT = ByteArray(data.map { it.size }.sum())
            var i = 0
            data.forEach { it.forEach { dataT[i++] = it } }
            return dataT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returned only when reading or copying the buffer throws.
        return null
    }

    /**
     * Size value for printTextSize: 0b0001_0001 for large, 0b0000_0001 for middle, and 0 for
     * anything else or null; printText uses the same values.
     */
    fun getTextSizeByFont(fontSize: Fontsize?): Int {
        if (fontSize==null) return 0b0
        return when (fontSize) {
            Fontsize.large -> 0b0001_0001
            Fontsize.middle -> 0b0000_0001
            else -> 0b0
        }
    }

    /**
     * Absolute horizontal start of each column, keyed by column count, for non-large sizes. A
     * column count that is missing from the map makes printTable skip that row.
     */
    private val offsetSmallMap = hashMapOf(
        2 to arrayOf(0, 455),
        3 to arrayOf(0, 325, 455),
        4 to arrayOf(0, 260, 355, 455)
    )
    /**
     * Large-size positions; a large table whose first row has four columns never reaches this map,
     * because printTable hands it to printLargeDishTable.
     */
    private val offsetLargeMap = hashMapOf(
        2 to arrayOf(0, 500),
        3 to arrayOf(0, 325, 500)
    )

    /**
     * Only table[0] decides the large four-column branch. Otherwise each row is laid out by its
     * own column count and followed by a line feed.
     */
    private fun printTable(
        printer: XYFixedPrinter,
        table: List<Array<String>>? = null,
        fontSize: Fontsize?
    ) {
        if (table.isNullOrEmpty()) return
        if (fontSize == Fontsize.large && table[0].size == 4) {
            // 打印大字号四列菜品信息
            debugLog { "80小票打印大字号菜品信息" }
            printLargeDishTable(printer, table)
            return
        }

        table.forEach { columns ->
            val sumColumn = columns.size
            val offSetMap = if (fontSize == Fontsize.large) offsetLargeMap else offsetSmallMap
            val absoluteHorizontal = offSetMap[sumColumn] ?: let {
                LogUtils.e("不支持的表格列数打印")
                // Skips only this row, including its feedLine; the other rows still print.
                return@forEach
            }
            when (sumColumn) {
                // Two columns are padded into one line by TableUtils at width 80, so
                // absoluteHorizontal is looked up but not used; the lookup must still succeed.
                2 -> printer.printTextSize(
                    TableUtils.getInstance().printTwoColum(
                        80,
                        columns[0],
                        columns[1],
                        fontSize == Fontsize.large,
                        PrinterBrand.XY.key
                    ), getTextSizeByFont(fontSize)
                )

                3 -> {
                    // Each cell is placed at its absolute offset and may wrap; for example, three
                    // large cells start at 0, 325 and 500.
                    for (column in columns.indices) {
                        printer.setAbsoluteHorizontal(absoluteHorizontal[column])
                        printer.printTextSize(
                            getStrMaybeNextLine(
                                columns[column],
                                fontSize,
                                columns.size
                            ), getTextSizeByFont(fontSize)
                        )
                    }
                }

                4 -> {
                    for (column in columns.indices) {
                        // For example, four small cells start at 0, 260, 355 and 455, each wrapped
                        // at 10 characters.
                        printer.setAbsoluteHorizontal(absoluteHorizontal[column])
                        printer.printTextSize(
                            getStrMaybeNextLine(
                                columns[column],
                                fontSize,
                                columns.size
                            ), getTextSizeByFont(fontSize)
                        )
                    }
                }

                else -> LogUtils.e("不支持${sumColumn}列打印")
            }
            printer.feedLine()
        }
    }

    /**
     * Header positions for the four columns; arrayColumn3 reuses the last three for data rows,
     * whose first cell is printed on its own line.
     */
    private val arrayColumn4 = arrayOf(0, 150, 300, 455)
    private val arrayColumn3 = arrayOf(150, 300, 455)
    /**
     * Prints the header row at fixed offsets with size 0, then one block per data row. Each data
     * row needs at least four cells, because indices 0 to 2 of the remaining cells are read
     * directly.
     */
    private fun printLargeDishTable(printer: XYFixedPrinter, table: List<Array<String>>? = null) {
        // 打印第一行头部
        table!![0].apply {
            printer.setAbsoluteHorizontal(arrayColumn4[0])
            printer.printStringWithFont(getStrMaybeNextLine(this[0], Fontsize.large, this.size), 0)
            printer.setAbsoluteHorizontal(arrayColumn4[1])
            printer.printStringWithFont(getStrMaybeNextLine(this[1], Fontsize.large, this.size), 0)
            printer.setAbsoluteHorizontal(arrayColumn4[2])
            // A third header cell longer than six characters gets a trailing space before it is
            // wrapped.
            printer.printStringWithFont(getStrMaybeNextLine(if(this[2].length>6) this[2]+" " else this[2], Fontsize.large, this.size), 0)
            printer.setAbsoluteHorizontal(arrayColumn4[3])
            printer.printStringWithFont(getStrMaybeNextLine(this[3]+"\n", Fontsize.large, this.size), 0)
        }

        // 打印菜品数据
        for (i in 1 until table.size) {
            table[i].run {
                // The first cell takes a whole large, left-aligned, normal-weight line; printText
                // appends the newline.
                printText(
                    printer,
                    text = this[0],
                    align = Align.left,
                    fontSize = Fontsize.large,
                    bold = Bold.normal,
                )
                val otherColumns = this.drop(1).toTypedArray()
                errorLog { "drop->" + otherColumns.size }
                printer.setAbsoluteHorizontal(arrayColumn3[0])
                // Only this cell is wrapped, with a column count of 3; the other two are printed
                // as given, and the last one ends the line.
                printer.printStringWithFont(getStrMaybeNextLine(otherColumns[0], Fontsize.large, 3), 0b0001_0001)
                printer.setAbsoluteHorizontal(arrayColumn3[1])
                printer.printStringWithFont(otherColumns[1], 0b0001_0001)
                printer.setAbsoluteHorizontal(arrayColumn3[2])
                printer.printStringWithFont(otherColumns[2]+"\n", 0b0001_0001)
            }
        }
    }

    /**
     * Null text prints nothing. Alignment becomes 0 for left, 1 for center and 2 for right; bold
     * becomes 0b0000_1000; size uses the same values as getTextSizeByFont. A newline is always
     * appended.
     */
    private fun printText(
        instance: XYFixedPrinter,
        text: String?,
        align: Align? = null,
        fontSize: Fontsize? = null,
        bold: Bold? = null
    ) {
        if (text == null) return
        val alignInt = when (align) {
            Align.right -> 2
            Align.center -> 1
            else -> 0
        }
        val fontSizeInt = when (fontSize) {
            Fontsize.large -> 0b0001_0001
            Fontsize.middle -> 0b0000_0001
            else -> 0b0
        }
        val boldInt = if (bold == Bold.bold) 0b0000_1000 else 0x0
        instance.printText("$text\n", alignInt, boldInt, fontSizeInt)
    }

    /**
     * Breaks a cell into fixed-width pieces joined by newlines, counted in characters rather than
     * printed width.
     */
    private fun getStrMaybeNextLine(
        itemStr: String,
        fontSize: Fontsize?,
        columnCount: Int
    ): String {
        var str = itemStr
        var len = 15
        // A short cell in a table of up to three columns passes through unchanged: wrapping is
        // considered only for large font, more than three columns, or more than 15 characters.
        if (fontSize == Fontsize.large || columnCount > 3 || itemStr.length > 15) {

            // Dashed rules and remark lines keep their full length.
            if (!str.startsWith("---") && !str.startsWith("---备注") && !str.startsWith("备注") && !str.startsWith(
                    "整单备注"
                )
            ) {
                //按每行字符数切分，超出换行
                val sb = StringBuilder()
                // Counts characters in the range U+4E00 to U+9FA5; the count matters only for
                // large font, below.
                val pattern: Pattern = Pattern.compile("[\u4e00-\u9fa5]")
                val charArray = str.toCharArray()
                var count = 0
                for (ch in charArray) {
                    val matcher = pattern.matcher(ch.toString())
                    if (matcher.matches()) {
                        count++
                    }
                }
                // Width is 10 for four non-large columns, 15 for other non-large cells, and 8 for
                // large font, raised to 9 when fewer than 8 such characters were counted.
                len = if (fontSize != Fontsize.large) {
                    if (columnCount == 4) {
                        10
                    } else {
                        15
                    }
                } else {
                    8
                }
                if (fontSize == Fontsize.large) {
                    if (count < 8) {
                        len = 9
                    }
                }
                // For example, with large font, "ABCDEFGHIJKL" has no counted characters, so the
                // width is 9 and the result is "ABCDEFGHI\nJKL".
                while (str.length > len) {
                    sb.append(str.substring(0, len)).append("\n")
                    str = str.substring(len, str.length)
                }
                sb.append(str)
                str = sb.toString()
            }
        }
        return str
    }

     /**
      * Status sink fed the codes produced by handlePrinterStatus, or 0x00 and -1 directly.
      */
     interface Xy80DataCallback{
         fun receive(status: Int)
     }

    /**
     * One queued job. data holds the rendered bytes, or null if rendering failed. retryCount
     * survives requeueing because the same object goes back on the deque.
     */
    class X80DataCheck(
        var data: ByteArray? = null,
        var callback: IPrinterOutputCallback,
        var taskId: String? = null,
        var retryCount:Int = 0
    )
}
