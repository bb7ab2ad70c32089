/*
 * Turns print jobs into raw printer bytes and sends them, one at a time, to a network printer over
 * a TCP socket on port 9100. dispatchPrintTask renders each PrintBuilder on the caller's thread
 * into one byte array and appends it to a shared deque. A single background loop takes jobs from
 * the front of the deque about once a second. For each job it connects, polls the printer's
 * status, writes the bytes and polls again. Failed attempts are put back at the head of the deque
 * until the job's third attempt; results reach the caller through a status-code-to-OutputStatus
 * mapping.
 */
package com.talvilia.cashpos.printer.vendor.aibao

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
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
import com.talvilia.cashpos.printer.common.util.StrUtil
import com.talvilia.cashpos.printer.common.util.TableUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.ixdevo.fushi.util.TraceUtil
import com.ixdevo.fushi.util.XyTraceUtil
import com.ixdevo.fushi.util.XyTraceUtil.ErrorType
import java.io.BufferedOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.LinkedBlockingDeque

class Aibao80NetPrinterOutput : BasePrinterOutput<String>() {
    /**
     * Fixed to the W80 layout; table column widths and the fallback characters-per-line both come
     * from this config.
     */
    private val config = AibaoPosPrinterOutput.Config.W80
    /**
     * Bounded to 1000 entries; add() on a full LinkedBlockingDeque throws IllegalStateException
     * instead of blocking.
     */
    private var runnableTaskList: LinkedBlockingDeque<X80DataCheck?> =
        LinkedBlockingDeque<X80DataCheck?>(1000)
    /**
     * Cleared by the first dispatch so that only one worker loop is ever started for this
     * instance.
     */
    private var onlyOne = true
    /**
     * Volatile so the worker thread sees destroy() clearing it; the loop checks it once per
     * iteration.
     */
    @Volatile
    private var threadFlag = true
    /**
     * Both timeouts are in milliseconds: 1 s to open the socket and 5 s for each blocking read.
     */
    private val connectTimeout = 1000
    private val dataTimeout = 5000


    private val checkBytes = byteArrayOf(16.toByte(), 4.toByte(), 2.toByte())

    /**
     * The worker exits at its next loop check, so a job already in progress still finishes; jobs
     * still queued stay in the deque.
     */
    override fun destroy() {
        super.destroy()
        threadFlag = false
    }

    /**
     * Always passes at once; the real status checks are made over the socket for each job.
     */
    override fun preCheckPrinterStatus(instance: String?, onCheck: ICheckPrinterStatus) {
        onCheck.onSuccess()
    }

    /**
     * Left empty because the post-print result is reported from sendDataToPrintAndCheck.
     */
    override fun afterCheckPrinterStatus(instance: String?, onCheck: ICheckPrinterStatus) {

    }

    /**
     * Synchronized so the onlyOne test-and-clear and the enqueue cannot interleave between
     * callers, which could otherwise start two workers. mTaskId is read here, so each job keeps
     * the task id that was current when it was queued.
     */
    @Synchronized
    override fun dispatchPrintTask(
        printBuilder: PrintBuilder,
        callback: IPrinterOutputCallback
    ) {
        Log.d(TAG, "[dispatchPrintTask] printBuilder = $printBuilder")
        val x80Data = doRealPrint(printBuilder)
        runnableTaskList.add(X80DataCheck(x80Data, callback, mTaskId))
        if (onlyOne) {
            onlyOne = false
            runOnThread {
                triggerTaskQueue()
            }
        }
    }

    /**
     * Empty on purpose; every job goes through dispatchPrintTask.
     */
    @Deprecated("重写了dispatchPrintTask方法, 该方法不再回调")
    override fun doPrint(printBuilder: PrintBuilder) {}

    /**
     * Renders every item into a fresh AibaoNetPrinter, which collects byte chunks. The chunks are
     * then joined in order into one array sized to their total length. For example, chunks of 3
     * and 5 bytes give an 8-byte array.
     */
    private fun doRealPrint(printBuilder: PrintBuilder) : ByteArray {
        val aibaoNetPrinter = AibaoNetPrinter()
        printBuilder.forEach { printItem ->
            when(printItem.type) {
                PrintItem.PrintType.LINE -> doPrintItemLine(printer = aibaoNetPrinter)
                PrintItem.PrintType.EMPTY_LINE -> doPrintItemEmptyLine(printer = aibaoNetPrinter)
                PrintItem.PrintType.CUT -> doPrintItemCut(printer = aibaoNetPrinter)
                PrintItem.PrintType.TEXT -> doPrintItemText(printer = aibaoNetPrinter, printItem = printItem)
                PrintItem.PrintType.TABLE -> doPrintItemTable(printer = aibaoNetPrinter, printItem = printItem)
                PrintItem.PrintType.QRCODE -> doPrintItemQrCode(printer = aibaoNetPrinter, printItem = printItem)
                PrintItem.PrintType.BARCODE -> doPrintItemOneCode(printer = aibaoNetPrinter, printItem = printItem)
                PrintItem.PrintType.BITMAP -> doPrintItemBitmap(printer = aibaoNetPrinter, printItem = printItem)
                else -> aibaoNetPrinter.printString(printItem.toString() + "\n")
            }
        }
        val data = aibaoNetPrinter.data
        var total = 0
        data.forEach {
            total += it.size
        }
        val x80Data = ByteArray(total)
        var i = 0
        data.forEach {
            it.forEach { byte ->
                x80Data[i] = byte
                i ++
            }
        }
        return x80Data
    }

    private fun doPrintItemLine(printer: AibaoNetPrinter) {
        printer.printString("------------------------------------------------\n")
    }

    private fun doPrintItemEmptyLine(printer: AibaoNetPrinter) {
        printer.feedLine(1)
    }

    private fun doPrintItemCut(printer: AibaoNetPrinter) {
        // Four blank lines are fed before the half cut, which then feeds one more line.
        printer.feedLine(4)
        printer.cutHalfAndFeed(1)
    }

    private fun doPrintItemText(printer: AibaoNetPrinter, printItem: PrintItem) {
        val str = printItem.text
        if (StrUtil.isNullOrEmpty(str)) {
            return
        }
        // Alignment codes: 0 is left (also the default), 1 is center and 2 is right.
        val align = when(printItem.align) {
            Align.center -> 1
            Align.right -> 2
            else -> 0
        }
        // Middle size gives 0x01. Large sets 1, shifts it to 0x10 and ORs in 1, giving 0x11, so
        // both nibbles hold 1. These are the same values the table path uses.
        var faceSize = 0
        if (printItem.fontSize == Fontsize.middle) {
            faceSize = faceSize or 1
        } else if (printItem.fontSize == Fontsize.large) {
            faceSize = faceSize or 1
            faceSize = faceSize shl 4
            faceSize = faceSize or 1
        }
        // Bold is passed as the value 8 in the font argument; otherwise 0 is passed.
        val font = if (printItem.bold == Bold.bold) 8 else 0
        printer.printText(str + "\n", align, font, faceSize)
    }

    private fun doPrintItemTable(printer: AibaoNetPrinter, printItem: PrintItem) {
        val table = printItem.table ?: return
        val bold = when(printItem.bold) {
            Bold.bold -> 1
            else -> -1
        }
        val font = if (bold == 1) 8 else 0
        var faceSize = 0
        if (config == AibaoPosPrinterOutput.Config.W80) {
            when (printItem.fontSize) {
                Fontsize.middle -> faceSize = 0x01
                Fontsize.large -> faceSize = 0x11
                else -> {}
            }
        }
        // The column count comes from the first row only; an empty table or an empty first row
        // prints nothing.
        var columnCount = 0
        table.firstOrNull()?.let {
            columnCount = it.size
        }
        if (columnCount <= 0) {
            return
        }
        // Two-column rows are printed first through TableUtils, ahead of all other rows, whatever
        // their place in the table. They always use font 0, so they are never bold.
        table.forEach {
            if (it.size == 2) {
                val str = TableUtils.getInstance().printTwoColum(80, it[0], it[1], printItem.fontSize == Fontsize.large, PrinterBrand.AIBAO.key)
                printer.printText(str, 0, 0, faceSize)
            }
        }
        // The multiplier is 2 only when the 0x10 bit is set, which happens only for large text
        // (0x11). It is part of the width lookup key.
        var  xBei = 1
        if ((faceSize and 0x010) == 0x010) {
            xBei = 2
        }
        // This local shadows the class field, which is why the fallback below names the field
        // through this@Aibao80NetPrinterOutput.
        val config = config.tableColumnWidths[AibaoPosPrinterOutput.TableColumKey(xBei, columnCount)]
        var aibaoTable: AibaoTable? = null
        config?.let {
            aibaoTable = AibaoTable(it, xBei)
        }

        // If no widths are configured for this (multiplier, column count) pair, the line is split
        // evenly by integer division. With 4 columns, each column gets a quarter of charInLine,
        // and any remainder is dropped.
        if (aibaoTable == null) {
            val widths = IntArray(columnCount)
            for (i in 0 until columnCount) {
                widths[i] = this@Aibao80NetPrinterOutput.config.charInLine / columnCount
            }
            aibaoTable = AibaoTable(widths, xBei)
        }
        table.forEach {
            if (it.size != 2) {
                aibaoTable?.addRow(it)
            }
        }
        // Formats with a space as the filler. The result is printed even if every row had two
        // columns and nothing was added here.
        printer.printText(aibaoTable!!.formatStr(" "), 0, font, faceSize)
    }

    private fun doPrintItemQrCode(printer: AibaoNetPrinter, printItem: PrintItem) {
        val barcode = printItem.barcode
        if (barcode.isNullOrEmpty()) {
            return
        }
        // The QR bitmap is 300×300 pixels. It is created here and used only for this item, so it
        // is recycled right after printing.
        val snBitmap = createQrCodeBitmap(barcode, 300)
        printer.printBitmap(snBitmap, 1, 300)
        snBitmap.recycle()
    }

    private fun doPrintItemOneCode(printer: AibaoNetPrinter, printItem: PrintItem) {
        // The code text is prefixed and passed with fixed parameter values.
        printer.printBarCode("{B" + printItem.onecode, 73, 2, 60, 1, 0)
    }

    private fun doPrintItemBitmap(printer: AibaoNetPrinter, printItem: PrintItem) {
        val bmp = printItem.bitmap
        // A null bitmap is skipped silently, and a recycled one is skipped with a warning. Reading
        // a recycled Bitmap's pixels throws.
        if (bmp != null) {
            if (bmp.isRecycled) {
                Log.w(TAG, "[doPrintItemBitmap] bmp is recycled. $bmp")
            } else {
                printer.printBitmap(bmp, 1, 384)
            }
        }
    }

    /**
     * Runs on the worker thread until destroy(). The 1 s sleep comes before each poll, so there is
     * at least a one-second gap before each attempt, retries included.
     */
    private fun triggerTaskQueue() {
        while (threadFlag) {
            try {
                Thread.sleep(1000)
                if (runnableTaskList.size > 0) {
                    // pop() takes from the head, the same end that retries are pushed back onto
                    // with addFirst. A failing job is therefore retried before any newer job.
                    val x80Data = runnableTaskList.pop()
                    val callback = x80Data?.callback
                    val data = x80Data?.data
                    val taskId = x80Data?.taskId
                    if (data != null) {
                        sendDataToPrintAndCheck(data, callback!!, x80Data!!)
                    } else {
                        Log.d(TAG, "打印内容为空")
                        XyTraceUtil.reportXyPrinterError(taskId, ErrorType.PRINT_DATA_NULL)
                        callback?.onResult(OutputStatus.ERROR)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, "未知异常:" + Unit)
                XyTraceUtil.reportXyPrinterError("-1", ErrorType.UNKNOWN)
            }
        }
    }

    private fun sendDataToPrintAndCheck(
        data: ByteArray,
        callback: IPrinterOutputCallback,
        x80Data: X80DataCheck
    ) {
        Log.d(TAG, "打印任务第几次执行:" + x80Data.retryCount)
        // The count is raised before the attempt. Trace: attempt 1 gives count 1, and 1 > 2 is
        // false, so the job is re-queued. Attempt 2 gives 2 and re-queues again. Attempt 3 gives
        // 3, which is reported. So a job is tried at most three times.
        x80Data.retryCount = x80Data.retryCount + 1
        val printStatusCallback = getPrintStatusCallback(callback)
        var bufferedOutputStream: BufferedOutputStream? = null
        var os: OutputStream? = null
        var inputStream: InputStream? = null
        var socket: Socket? = null
        try {
            try {
                socket = Socket()
                // printerInstance is the printer's address text; it goes through
                // Inet4Address.getByName, so both a literal IPv4 address and a host name are
                // accepted.
                socket.connect(
                    InetSocketAddress(Inet4Address.getByName(printerInstance + ""), 9100),
                    connectTimeout
                )
                socket.sendBufferSize = 512
                socket.soTimeout = dataTimeout
                os = socket.getOutputStream()
                bufferedOutputStream = BufferedOutputStream(os)
                inputStream = socket.getInputStream()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, "connect试图去连接失败:" + Unit)
                XyTraceUtil.reportXyPrinterError(x80Data.taskId, ErrorType.CONNECT_FAIL)
                if (x80Data.retryCount > 2) {
                    // A final connect failure calls the caller's callback directly, bypassing
                    // getPrintStatusCallback, so no after-check trace event is sent.
                    callback.onResult(OutputStatus.ERROR)
                } else {
                    runnableTaskList.addFirst(x80Data)
                }
                return
            }
            val dataBefore = checkPrinterStatus(bufferedOutputStream, inputStream, x80Data.taskId!!)
            val beforeStatus = handlePrinterStatus(dataBefore)
            Log.d(TAG, "前置检查 dataBefore:" + dataBefore.contentToString() + "   beforeStatus:" + beforeStatus)
            // No status reply (-1) is treated as ready. Cover (0x10), paper (0x20), read failure
            // (-2) or an unexpected reply length (-3) blocks the write.
            if (beforeStatus == 0 || beforeStatus == -1) {
                TraceUtil.reportPrintPreCheckSuccessEvent(x80Data.taskId)
                try {
                    bufferedOutputStream.write(data)
                    bufferedOutputStream.flush()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d(TAG, "flush异常，SocketException:" + Unit)
                    XyTraceUtil.reportXyPrinterError(x80Data.taskId, ErrorType.FLUSH_ERROR_SOCKETEXCEPTION)
                    if (x80Data.retryCount > 2) {
                        // -1 is mapped to OutputStatus.ERROR by the status callback.
                        printStatusCallback.receive(-1)
                    } else {
                        runnableTaskList.addFirst(x80Data)
                    }
                    return
                }
                val dataPost = checkPrinterStatus(bufferedOutputStream, inputStream, x80Data.taskId!!)
                val statusPost = handlePrinterStatus(dataPost)
                Log.d(TAG, "后置检查 dataAfter:" + dataPost.contentToString() + "   statusPost:" + statusPost)
                // After the data is sent, no reply (-1), 0x10 and 0x20 are reported to the caller
                // as success, because the data has already gone out. Any other code is reported as
                // it is, and the job is not sent again.
                if (statusPost == 0 || statusPost == -1) {
                    printStatusCallback.receive(0)
                } else if (statusPost == 0x10 || statusPost == 0x20) {
                    XyTraceUtil.reportXyPrinterError(x80Data.taskId, ErrorType.AFTER_CHECK_ERROR)
                    printStatusCallback.receive(0)
                } else {
                    printStatusCallback.receive(statusPost)
                }
            } else {
                if (x80Data.retryCount > 2) {
                    // After the third attempt, the pre-check code is passed on, so 0x10 and 0x20
                    // reach the caller as the matching cover or paper error.
                    printStatusCallback.receive(beforeStatus)
                } else {
                    runnableTaskList.addFirst(x80Data)
                }
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "未知异常:" + Unit)
            XyTraceUtil.reportXyPrinterError(x80Data.taskId, ErrorType.UNKNOWN)
            // Exceptions not caught by the inner blocks, such as a null taskId, end the job as
            // ERROR with no retry.
            printStatusCallback.receive(-1)
        } finally {
            // All four closes share one try, so if one close throws, the closes after it are
            // skipped.
            try {
                os?.close()
                bufferedOutputStream?.close()
                socket?.close()
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, "Finally 执行异常:" + Unit)
            }
        }

    }


    /**
     * The values delivered are 0, 0x10, 0x20 and the negative codes from handlePrinterStatus.
     * Anything other than those first three falls through to the generic error.
     */
    interface Xy80DataCallback {
        /**
         * 0:success
         * 其他:error
         */
        fun receive(status: Int)
    }

    /**
     * Wraps the caller's callback so that each outcome also sends a trace event. The event uses
     * mTaskId as read when the result arrives, and a failure also sends the error message and
     * mPrinter serialized as JSON.
     */
    private fun getPrintStatusCallback(callback: IPrinterOutputCallback): Xy80DataCallback {
        val onCheck = object : ICheckPrinterStatus {
            override fun onSuccess() {
                callback.onResult(OutputStatus.SUCCESS)
                TraceUtil.reportPrintAftCheckSuccessEvent(mTaskId)
            }

            override fun onFailure(errorStatus: OutputStatus) {
                callback.onResult(errorStatus)
                val reportPrintMsg = ReportPrintMsg()
                reportPrintMsg.errorMsg = errorStatus.message
                reportPrintMsg.print = mPrinter
                TraceUtil.reportPrintAftCheckErrorEvent(mTaskId, GsonUtils.toJson(reportPrintMsg))
            }
        }
        return object : Xy80DataCallback {
            override fun receive(status: Int) {
                Log.d(TAG, "IDataCallback:$status")
                when (status) {
                    0 -> {
                        onCheck?.onSuccess()
                    }
                    0x10 -> onCheck?.onFailure(OutputStatus.ERROR_COVER_OPEN)
                    0x20 -> onCheck?.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                    else -> {
                        onCheck?.onFailure(OutputStatus.ERROR)
                    }
                }
            }
        }
    }

    /**
     * Waits 100 ms, sends the status query and polls every 200 ms for up to 5 s. It returns the
     * first non-empty batch of available bytes. If no reply arrives in time it returns an empty
     * array, and on any exception it returns null. Example: a reply arriving at about 450 ms is
     * missed by the 200 ms and 400 ms polls and read at about 600 ms.
     */
    private fun checkPrinterStatus(bos: BufferedOutputStream, inputStream: InputStream, taskId: String): ByteArray? {
        try {
            var result: ByteArray? = ByteArray(0)
            Thread.sleep(100)
            bos.write(checkBytes)
            bos.flush()
            val startTime = System.currentTimeMillis()
            while (result!!.isEmpty() && System.currentTimeMillis() - startTime < 5000) {
                Thread.sleep(200)
                val len: Int = inputStream.available()
                result = ByteArray(len)
                inputStream.read(result, 0, len)
            }
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "检查打印机异常:" + Unit)
            XyTraceUtil.reportXyPrinterError(taskId, ErrorType.CHECK_ERROR)
            return null
        }
    }

    /**
     * Turns a raw reply into a status code: null gives -2, an empty reply gives -1, and two or
     * more bytes give -3. Only a single byte is decoded. Bit 0x04 is tested first, so 0x24 gives
     * 0x10, not 0x20.
     */
    private fun handlePrinterStatus(data: ByteArray?): Int {
        var status = 0
        if (data == null) {
            status = -2
        } else if (data.size == 1) {
            val byte = data[0]
            status =
                if ((byte.toInt() and 0x04) > 0) {
                    0x10
                } else if ((byte.toInt() and 0x20) > 0) {
                    0x20
                } else {
                    0
                }
        } else if (data.isEmpty()) {
            status = -1
        } else {
            status = -3
        }
        return status
    }

    private fun createQrCodeBitmap(qrCodeStr: String, size: Int): Bitmap {
        // ZXing's BitMatrix get takes (x, y), so h walks columns and v walks rows. Each module is
        // written as a pure black or white pixel.
        val bitMatrix = QRCodeWriter().encode(qrCodeStr, BarcodeFormat.QR_CODE, size, size)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        for (h in 0 until size) {
            for (v in 0 until size) {
                if (bitMatrix.get(h, v)) {
                    bitmap.setPixel(h, v, Color.BLACK)
                } else {
                    bitmap.setPixel(h, v, Color.WHITE)
                }
            }
        }
        return bitmap
    }

    /**
     * Holds one queued job. retryCount is changed in place, so the same object, re-queued with
     * addFirst, keeps its attempt count between tries.
     */
    class X80DataCheck(
        var data: ByteArray? = null,
        var callback: IPrinterOutputCallback,
        var taskId: String? = null,
        var retryCount: Int = 0
    )

    companion object {
        private const val TAG = "Aibao80NetPrinterOutput"
    }
}
