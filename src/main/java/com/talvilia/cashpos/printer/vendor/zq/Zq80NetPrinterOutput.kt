/*
 * Turns each PrintBuilder into one byte array through XYFixedPrinter, puts it in a queue, and
 * sends it over a raw TCP socket to a network receipt printer from a single worker loop.
 * dispatchPrintTask calls doPrintThead, which builds the bytes with doRealPrint2, adds an
 * X80DataCheck to the queue, and starts triggerTaskQueue on another thread only on the first call.
 * The loop takes one job per pass. sendDataToPrintAndCheck connects, asks for the printer status
 * before and after writing the job, and puts a failed job back at the head of the queue for up to
 * three attempts. handlePrinterStatus turns the status bytes into ints, and the Xy80DataCallback
 * from getPrintStatusCallback turns those ints into an OutputStatus; destroy clears threadFlag so
 * the loop stops.
 */
package com.talvilia.cashpos.printer.vendor.zq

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
import com.talvilia.cashpos.printer.common.output.PrintItem.PrintType
import com.talvilia.cashpos.printer.common.thread.runOnThread
import com.talvilia.cashpos.printer.common.util.debugLog
import com.talvilia.cashpos.printer.common.util.errorLog
import com.talvilia.cashpos.printer.common.util.ReportPrintMsg
import com.talvilia.cashpos.printer.common.util.TableUtils
import com.talvilia.cashpos.printer.vendor.zq.utils.XYFixedPrinter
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

/**
 * 80网口打印机
 */
class Zq80NetPrinterOutput : BasePrinterOutput<String>() {

    private val TAG = "Hs80NetPrinterOutput"

    /**
     * Forty-eight dashes and a newline, printed as-is for every LINE item.
     */
    internal val lineStr = "------------------------------------------------\n"

    var connector: IDeviceConnection?=null

    /**
     * Jobs go through dispatchPrintTask instead, so this override is left empty.
     */
    override fun doPrint(printBuilder: PrintBuilder) {
    }

    /**
     * 执行真正的打印任务
     *
     * @param printBuilder 打印任务 [PrintItem]
     */
    @Synchronized
    override fun dispatchPrintTask(printBuilder: PrintBuilder, callback: IPrinterOutputCallback) {
          // Runs under this instance's lock, so building the bytes and adding the job happen one
          // caller at a time.
          this.doPrintThead(printBuilder, callback)
    }

    /**
     * Holds up to 1000 jobs. Normal jobs are appended at the tail, and retried jobs are put back
     * at the head so they run before newer jobs. add throws IllegalStateException once the deque
     * is full.
     */
    private val runnableTaskList = LinkedBlockingDeque<X80DataCheck>(1000)
    /**
     * Set to false on the first doPrintThead and never set back, so one worker loop serves this
     * instance for its whole life.
     */
    private var onlyOne = true


    @Synchronized
    fun doPrintThead(printBuilder: PrintBuilder, callback: IPrinterOutputCallback) {
        // Built on the caller's thread. It is null only if joining the chunks in doRealPrint2
        // threw, and the worker then reports PRINT_DATA_NULL.
        val b = doRealPrint2(printBuilder)
        // The base-class mTaskId is captured when the job is added, and it is this stored taskId
        // that the worker later reports errors under.
        val x80DataCheck = X80DataCheck(b, callback, taskId = mTaskId);
        runnableTaskList.add(x80DataCheck)
        if(onlyOne){
            onlyOne = false
            // triggerTaskQueue loops until destroy, so it must not run on the caller's thread.
            runOnThread {
                // 需要子线程运行
                Log.d(TAG, "triggerTaskQueue onece" + Thread.currentThread().name)
                this.triggerTaskQueue()
            }
        }
    }

    /**
     * Volatile so the worker loop sees the false written by destroy from another thread.
     */
    @Volatile
    private var threadFlag = true

    /**
     * One queued job: the joined print bytes, the caller's callback, the task id used for traces,
     * and how many times sendDataToPrintAndCheck has started on it.
     */
    class X80DataCheck constructor(
        var data: ByteArray? = null,
        var callback: IPrinterOutputCallback,
        var taskId: String? = null,
        var retryCount: Int = 0) {

    }

    /**
     * Each pass sleeps 1000 ms and then handles at most one job. A job's sending and status checks
     * therefore add to that second, and an exception is logged and the loop continues.
     */
    private fun triggerTaskQueue() {
        while (threadFlag) {
            try {
                Thread.sleep(1000)
                if (this.runnableTaskList.size > 0) {
                    // pop removes the head. That is the oldest new job, or a job just put back by
                    // addFirst.
                    val x80DataCheck = this.runnableTaskList.pop()
                    val callback = x80DataCheck.callback
                    val bytes = x80DataCheck.data
                    val taskId = x80DataCheck.taskId
                    if (bytes != null) {
                        this.sendDataToPrintAndCheck(bytes, callback, x80DataCheck)
                    } else {
                        Log.d(TAG,"打印内容为空")
                        XyTraceUtil.reportXyPrinterError(
                            taskId, XyTraceUtil.ErrorType.PRINT_DATA_NULL
                        )
                        callback?.onResult(OutputStatus.ERROR);
                    }
                }
            } catch (e: Exception) {
                Log.d(TAG,"未知异常:${e.printStackTrace()}")
                XyTraceUtil.reportXyPrinterError(
                    "-1", XyTraceUtil.ErrorType.UNKNOWN
                )
            }
        }
    }

    private val connectTimeout = 1000;
    private val dataTimeout = 5000;
    /**
     * Status query written to the socket before and after the job bytes. handlePrinterStatus reads
     * the single-byte reply.
     */
    private val checkBytes = byteArrayOf(0x10, 0x04, 0x02)

    /**
     * 发送数据去打印机打印，并判断是否成功
     */
    private fun sendDataToPrintAndCheck(
        bytes: ByteArray, callback: IPrinterOutputCallback,
        x80Data: X80DataCheck
    ) {

        Log.d(TAG, "打印任务第几次执行:${x80Data.retryCount}")
        // The counter goes up before the attempt, so "> 2" is first true on the third attempt.
        // Attempts 1 and 2 put the job back at the head, and attempt 3 reports instead.
        x80Data.retryCount++
        var bos: BufferedOutputStream? = null
        var os: OutputStream? = null
        var socket: Socket? = null
        var iStream: InputStream? = null

        var overtime = connectTimeout
        // Wraps the caller's callback so the int codes below become OutputStatus results and trace
        // events.
        val printStatusCallback = getPrintStatusCallback(callback)

        try {
            try {
                //1.connect
                socket = Socket()
                // The printer instance's string form is resolved as an IPv4 literal or a host
                // name.
                val ipAddress = Inet4Address.getByName(getPrinterInstance().toString())
                // Connects to port 9100 and waits at most connectTimeout (1000 ms).
                socket.connect(InetSocketAddress(ipAddress, 9100), overtime)
                socket.sendBufferSize = 512
                // Blocking reads on this socket give up after 5000 ms.
                socket.soTimeout = dataTimeout

                os = socket.getOutputStream()
                bos = BufferedOutputStream(os)
                iStream = socket.getInputStream()
            } catch (e: Exception) {
                Log.d(TAG, "connect试图去连接失败:${e.printStackTrace()}")
                // On a connect failure the third attempt calls the caller's callback with ERROR
                // directly, so no after-check trace event is sent.
                XyTraceUtil.reportXyPrinterError(x80Data.taskId, XyTraceUtil.ErrorType.CONNECT_FAIL)

                //两次之后不走打印只告知状态
                if (x80Data.retryCount > 2) {
                    callback.onResult(OutputStatus.ERROR);
                } else {
                    this.runnableTaskList.addFirst(x80Data)
                }
                return
            }

            //2.前置检查
            var dataBefore: ByteArray? = checkPrinterStatus(bos!!, iStream!!, x80Data.taskId!!)
            // -2 means the query threw, -1 means no reply came within 5 s, 0x10 or 0x20 come from
            // the reply byte, and -3 means the reply had more than one byte.
            val beforeStatus = this.handlePrinterStatus(dataBefore)
            Log.d(
                TAG,
                "前置检查 dataBefore:" + Arrays.toString(dataBefore) + "   beforeStatus:" + beforeStatus
            )
            // A reply of 0, and also no reply at all (-1), lets printing go ahead. 0x10, 0x20, -2
            // and -3 make this attempt stop before any job bytes are sent.
            if (beforeStatus == 0 || beforeStatus == -1) {   //封面关闭，报警检查
                TraceUtil.reportPrintPreCheckSuccessEvent(x80Data.taskId)
            } else {    //封面打开，或缺纸状态判断次数
                if (x80Data.retryCount > 2) {
                    //两次之后不走打印只告知状态
                    printStatusCallback.receive(beforeStatus)
                } else {
                    // Put back at the head so the same job is tried again on the next pass, one
                    // second later.
                    this.runnableTaskList.addFirst(x80Data)
                }
                return;
            }

            //3.发送打印
            try {
                // The whole job is written in one go. A failure here means the bytes may be partly
                // sent, but the job is still retried from the start.
                bos.write(bytes)
                bos.flush() //发送
            } catch (it: Exception) {   //一般是socket断开了
                Log.d(TAG, "flush异常，SocketException:${it.printStackTrace()}")
                XyTraceUtil.reportXyPrinterError(x80Data.taskId, XyTraceUtil.ErrorType.FLUSH_ERROR_SOCKETEXCEPTION);

                //当前流不可重用，放回队首重试
                if (x80Data.retryCount > 2) {
                    //两次之后不走打印只告知状态
                    printStatusCallback.receive(-1)
                } else {
                    this.runnableTaskList.addFirst(x80Data)
                }
                return;
            }

            //4.后置检查
            var dataAfter: ByteArray? = checkPrinterStatus(bos, iStream, x80Data.taskId!!)
            // The status is read again after the job bytes have gone out.
            val statusPost = this.handlePrinterStatus(dataAfter)
            Log.d(TAG, "后置检查 dataAfter:" + Arrays.toString(dataAfter) + "   statusPost:" + statusPost)
            // 0 and -1 count as success. 0x10 and 0x20 send an AFTER_CHECK_ERROR trace and still
            // report success, because the data was already sent. -2 and -3 end as ERROR without
            // any retry.
            if (statusPost == 0 || statusPost == -1) {
                //后置正常，走打印成功结果
            } else if (statusPost == 16 || statusPost == 32) {    //打印机盖子打开，报警检查。缺纸
                XyTraceUtil.reportXyPrinterError(x80Data.taskId, XyTraceUtil.ErrorType.AFTER_CHECK_ERROR)
            } else {    //出现异常。数据已发出，不再重发，只告知状态
                printStatusCallback.receive(statusPost)
                return
            }

            //最终结果通知
            printStatusCallback.receive(0)
        } catch (ex: Exception) {
            Log.d(TAG, "未知异常:${ex.printStackTrace()}")
            XyTraceUtil.reportXyPrinterError(x80Data.taskId, XyTraceUtil.ErrorType.UNKNOWN)
            //这里外面后续不走了，告知上面退出。
            printStatusCallback.receive(-1);
        } finally {
            // One try covers all four closes, so an exception from one skips the closes after it.
            // Closing the socket's output stream also closes the socket itself.
            try {
                os?.close()
                bos?.close()
                socket?.close()
                iStream?.close()
            } catch (ex: Exception) {
                Log.d(TAG, "Finally 执行异常:${ex.printStackTrace()}")
            }
        }
    }

    /**
     * Examples: a reply byte 0x24 has bit 0x04 set, which is checked first, so it gives 0x10. A
     * byte 0x20 gives 0x20. A byte 0x12 gives 0. A two-byte reply gives -3, and null gives -2.
     */
    private fun handlePrinterStatus(data: ByteArray?): Int {
        return if (data == null) {
            -2//异常了
        } else if (data.size == 1) {
            //返回值 :0x10“打印机盖打开”  0x20“纸张将尽”
            if (data[0].toInt() and 0x04 > 0) {
                0x10
            } else if (data[0].toInt() and 0x20 > 0) {
                0x20
            } else {
                0x0
            }
        } else if (data.isEmpty()) {
            -1//异常了，有可能没连上打印机
        } else {
            -3
        }
    }

    /**
     * Waits 100 ms, sends checkBytes, then checks available() every 200 ms for up to 5000 ms. It
     * returns the first non-empty chunk, an empty array if nothing arrived, or null if anything
     * threw.
     */
    private fun checkPrinterStatus(
        bos: BufferedOutputStream,
        inputStream: InputStream,
        taskId: String
    ): ByteArray? {
        return try {
            Thread.sleep(100)
            bos.write(checkBytes)
            bos.flush()

            var bytes: ByteArray = ByteArray(0)
            val currentTimeMillis = System.currentTimeMillis()
            // The loop stops as soon as any byte arrives, so a reply split across reads is cut off
            // at its first part.
            while (bytes.isEmpty() && (System.currentTimeMillis() - currentTimeMillis) < 5000) {
                Thread.sleep(200)
                val available = inputStream.available()
                bytes = ByteArray(available)
                inputStream.read(bytes, 0, available)
            }
            bytes
        } catch (e: Exception) {
            Log.d(TAG, "检查打印机异常:${e.printStackTrace()}")
            XyTraceUtil.reportXyPrinterError(
                taskId,
                XyTraceUtil.ErrorType.CHECK_ERROR
            )
            null
        }
    }

    /**
     * Codes 0, 0x10 and 0x20 map to SUCCESS, ERROR_COVER_OPEN and ERROR_PAPER_EMPTY. Every other
     * code, including -1, becomes ERROR. Each result also sends a trace event.
     */
    private fun getPrintStatusCallback(callback: IPrinterOutputCallback): Xy80DataCallback {
        val onCheck = object : ICheckPrinterStatus {
            override fun onSuccess() {
                callback.onResult(OutputStatus.SUCCESS)
                // mTaskId is read when the callback fires, so it is the base field's value at that
                // moment, not the job's stored taskId.
                TraceUtil.reportPrintAftCheckSuccessEvent(mTaskId)
            }

            override fun onFailure(errorStatus: OutputStatus) {
                callback.onResult(errorStatus)
                TraceUtil.reportPrintAftCheckErrorEvent(
                    mTaskId,
                    GsonUtils.toJson(
                        ReportPrintMsg().apply {
                            errorMsg = errorStatus.message
                            // The failure trace is a JSON object holding the status message and
                            // the base-class mPrinter.
                            print = mPrinter
                        })
                )
            }

        }

        val iDataCallback: Xy80DataCallback = object : Xy80DataCallback {
            override fun receive(status: Int) {
                Log.d(TAG, "IDataCallback:$status")
                when (status) {
                    0 -> {    //状态正常
                        onCheck.onSuccess()
                    }
                    0x10 -> {//盖子打开
                        onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
                    }
                    0x20 -> {    //缺纸
                        onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                    }
                    else -> {    //-2、-3状态异常不走打印
                        onCheck.onFailure(OutputStatus.ERROR)
                    }
                }
            }
        }

        return iDataCallback

    }

    /**
     * Sends an after-check error trace that always carries the ERROR_CONNECT_DISABLE message.
     */
    private fun reportPrintAftCheckErrorEvent(mTaskId: String) {
        TraceUtil.reportPrintAftCheckErrorEvent(
            mTaskId,
            GsonUtils.toJson(
                ReportPrintMsg().apply {
                    errorMsg = OutputStatus.ERROR_CONNECT_DISABLE.message
                    print = mPrinter
                })
        )
    }

    /**
     * Reports success at once without contacting the printer.
     */
    private fun preCheckPrinterStatus(instance: String?, printBuilder: PrintBuilder, onCheck: ICheckPrinterStatus) {
        onCheck.onSuccess()
    }

    /**
     * Left empty because the real status checks run around each send in sendDataToPrintAndCheck.
     */
    override fun preCheckPrinterStatus(instance: String?, onCheck: ICheckPrinterStatus) {
    }

    override fun afterCheckPrinterStatus(instance: String?, onCheck: ICheckPrinterStatus) {
    }


    /**
     * The loop ends after its current pass. Jobs still in the deque stay there and their callbacks
     * are never called.
     */
    override fun destroy() {
        threadFlag = false;
    }


    /**
     * Sends the job straight to a POSPrinter through XYFixedPrinter. An exception from send is
     * only printed, and the caller is not told.
     */
    private fun doRealPrint(instancePrinter: POSPrinter, printBuilder: PrintBuilder) {
        val printer2 = XYFixedPrinter(instancePrinter)

        printBuilder.forEach {
            when (it.type) {
                PrintType.LINE -> {
                    printer2.printString(lineStr)
                }
                PrintType.EMPTY_LINE -> {
                    printer2.feedLine()
                }
                PrintType.TEXT -> {
                    printText(printer2, it.text, it.align, it.fontSize, it.bold)
                }
                PrintType.TABLE -> {
                    printTable(printer2, it.table, it.fontSize)
                }
                PrintType.BITMAP -> {
                    // A BITMAP item with no bitmap is skipped and adds nothing.
                    val bitmap = it.bitmap ?: return@forEach
                    printer2.feedLine()
                    printer2.printBitmap(bitmap, 1, 384)
                }
                PrintType.QRCODE -> printer2.printQRCode(it.barcode, 1)
                PrintType.BARCODE -> printer2.printOneCode(it.onecode, 1)
                PrintType.CUT -> printer2.cutHalfAndFeed(1)
                else -> Unit
            }
        }
        try {
            printer2.send()
        }catch (ex: Exception){
            ex.printStackTrace();
        }
    }

    /**
     * Renders the items the same way as doRealPrint but with no device attached. It then joins
     * XYFixedPrinter's list of byte chunks into one array.
     */
    private fun doRealPrint2(printBuilder: PrintBuilder): ByteArray? {
        val printer2 = XYFixedPrinter()

        printBuilder.forEach {
            when (it.type) {
                PrintType.LINE -> {
                    printer2.printString(lineStr)
                }
                PrintType.EMPTY_LINE -> {
                    printer2.feedLine()
                }
                PrintType.TEXT -> {
                    printText(printer2, it.text, it.align, it.fontSize, it.bold)
                }
                PrintType.TABLE -> {
                    printTable(printer2, it.table, it.fontSize)
                }
                PrintType.BITMAP -> {
                    val bitmap = it.bitmap ?: return@forEach
                    printer2.feedLine()
                    printer2.printBitmap(bitmap, 1, 384)
                }
                PrintType.QRCODE -> printer2.printQRCode(it.barcode, 1)
                PrintType.BARCODE -> printer2.printOneCode(it.onecode, 1)
                PrintType.CUT -> printer2.cutHalfAndFeed(1)
                else -> Unit
            }
        }
        try {
            val data = printer2.data
            // The first pass adds up the chunk lengths and the second copies them in order. For
            // example, chunks of 3 and 5 bytes give one 8-byte array.
            var i = 0
            for (bys in data) {
                i += bys.size
            }
            val bys: ByteArray? = ByteArray(i)
            var k = 0
            for (bytes in data) {
                for (j in bytes.indices) {
                    bys!![k++] = bytes[j]
                }
            }
            return bys
        }catch (ex: Exception){
            ex.printStackTrace();
        }
        return null
    }

    //textSize对上字体大小
    fun getTextSizeByFont(fontSize: Fontsize?): Int {
        // Uses the same size codes as printText: 17 for large, 1 for middle, 0 for anything else
        // or null.
        return if (fontSize == null) {
            0
        } else when (fontSize) {
            Fontsize.large -> 17
            Fontsize.middle -> 1
            else -> 0
        }
    }

    // 80小票的开始和结束位置
    private val offsetSmallMap = hashMapOf<Int, Array<Int>>(
        2 to arrayOf(0, 455),
        3 to arrayOf(0, 325, 455),
        4 to arrayOf(0, 260, 355, 455)
    )

    // 大字体菜品信息时四列好分
    private val arrayColumn4 = arrayOf(0, 150, 300, 455)
    /**
     * Horizontal starts of the three cells printed under each wrapped dish name in
     * printLargeDishTable. They equal the last three entries of arrayColumn4.
     */
    private val arrayColumn3 = arrayOf(150, 300, 455)

    /**
     * 80大字体
     */
    private val offsetLargeMap = hashMapOf(
        2 to arrayOf(0, 500),
        3 to arrayOf(0, 325, 500)
    )

    /**
     * Only the first row's size decides the large four-column layout. Otherwise each row is placed
     * by its own column count: 2 uses a two-column string, and 3 or 4 place each cell at a fixed
     * horizontal position.
     */
    internal fun printTable(
        printer: XYFixedPrinter, table: List<Array<String>>? = null, fontSize: Fontsize?) {
        // A null or empty table prints nothing.
        if (table != null && table.isNotEmpty()) {
            if(fontSize == Fontsize.large && table[0].size == 4){   //大字体菜品打印4列
                debugLog { "80小票打印大字号菜品信息" }
                printLargeDishTable(printer, table);
                return;
            }
            table.forEach() {
                val isLarge = fontSize == Fontsize.large
                val tableRow = if (isLarge) offsetLargeMap else offsetSmallMap
                // The large map has keys 2 and 3 only, so a four-column row in large font skips
                // the offset table unless the first row routed the whole table to
                // printLargeDishTable.
                val offsetArray = tableRow[it.size]
                // An unsupported column count skips only this row; the rest of the table still
                // prints.
                if (offsetArray == null) {
                    LogUtils.e("不支持的表格列数打印")
                    return@forEach
                }

                // 目前最多支持4列数据输出
                when (it.size) {
                    2 -> {
                        // Middle and large font both count as double height for the two-column
                        // layout.
                        val isDoubleHeight = isLarge || fontSize == Fontsize.middle   //中大字都算大字
                        val message = TableUtils.getInstance()
                            .printTwoColum(80, it[0], it[1], isDoubleHeight, PrinterBrand.XY.key) //左右布局
                        printer.printTextSize(message, getTextSizeByFont(fontSize))
                    }
                    3,4 -> {
                        //上下对应，左中右布局
                        for(ix in 0 until it.size){
                            // Positions come from the chosen map. For example, a small
                            // three-column row places cells at 0, 325 and 455.
                            printer.setAbsoluteHorizontal(offsetArray[ix])
                            printer.printTextSize(getStrMaybeNextLine(it[ix], fontSize, it.size), getTextSizeByFont(fontSize))
                        }
                    }
                    1 -> { //一整行都是一样的内容
                    }
                    else -> LogUtils.e("不支持" + it.size + "列打印")
                }
                // Every printed row ends with a line feed. A row skipped above gets no feed.
                printer.feedLine()    //换行
            }
        }
    }

    //打印大号字体的菜品信息部分,4列
    private fun printLargeDishTable(printer: XYFixedPrinter, table: List<Array<String>>? = null) {
        //1.先打印列名数据
        var ss = table!![0];
        // The header row comes first: four cells at arrayColumn4 positions in size 0, and the last
        // cell ends with a newline.
        printer.setAbsoluteHorizontal(arrayColumn4[0])
        printer.printStringWithFont(getStrMaybeNextLine(ss[0], Fontsize.large, 4), 0)
        printer.setAbsoluteHorizontal(arrayColumn4[1])
        printer.printStringWithFont(getStrMaybeNextLine(ss[1], Fontsize.large, 4), 0)
        printer.setAbsoluteHorizontal(arrayColumn4[2])
        //价格较长时末尾补一个空格
        val s2 = if(ss[2].length > 6) (ss[2]+" ") else  ss[2];
        printer.printStringWithFont(getStrMaybeNextLine(s2, Fontsize.large, 4), 0)
        printer.setAbsoluteHorizontal(arrayColumn4[3])
        printer.printStringWithFont(getStrMaybeNextLine(ss[3]+"\n", Fontsize.large, 4), 0)

        // Each data row must have at least four entries, or indexing dropArr below throws.
        var rows = table.size;
        for(rowIndex in 1 until rows){
            // The dish name is printed as its own left-aligned large line, and the other three
            // entries follow on the next line.
            ss = table[rowIndex];
            //菜品名称长，要自动换行，一整行单独打印
            printText(printer, ss[0], Align.left, Fontsize.large, Bold.normal);

            //菜品名称以外，其他是列
            val dropArr = ss.drop(1).toTypedArray();  //去掉第一个元素
            errorLog { "drop->"+dropArr.size };
            printer.setAbsoluteHorizontal(arrayColumn3[0])
            // Only the first of the three trailing cells is wrapped. The other two are printed as
            // given, and the last one ends the line.
            printer.printStringWithFont(getStrMaybeNextLine(dropArr[0], Fontsize.large, 3), 17)
            printer.setAbsoluteHorizontal(arrayColumn3[1])
            printer.printStringWithFont(dropArr[1], 17)
            printer.setAbsoluteHorizontal(arrayColumn3[2])
            printer.printStringWithFont(dropArr[2]+"\n", 17)
        }
    }

    /**
     * Maps the enums to printer codes: alignment right 2, center 1, else 0; size large 17, middle
     * 1, else 0; bold 8, else 0. A null text prints nothing, and a newline is always added.
     */
    internal fun printText(
        instance: XYFixedPrinter,
        text: String?,
        align: Align? = null,
        fontSize: Fontsize? = null,
        bold: Bold? = null
    ) {
        if (text == null) return
        val alignType = when (align) {
            Align.right -> 2
            Align.center -> 1
            else -> 0
        }

        val size = when (fontSize) {
            Fontsize.large -> 17
            Fontsize.middle -> 1;
            else -> 0
        }
        val boldType = when (bold) {
            Bold.bold -> 8   //加粗
            else -> 0;
        }

        instance.printText(text + "\n", alignType, boldType, size)
    }

    /**
     * 处理字符串，如果字符串超出打印宽度就换行，否则原样返回
     *
     * @param content 打印内容
     * @param fontSize 字体大小
     */
    private fun getStrMaybeNextLine(content: String, fontSize: Fontsize?, columnCount: Int): String {
        // Short text is returned unchanged when the font isn't large, there are at most 3 columns,
        // and the text has at most 15 characters.
        if (fontSize != Fontsize.large && columnCount <= 3 && content.length <= 15) return content
        //分隔线和备注内容不做换行处理
        if (content.startsWith("---") || content.startsWith("---备注")
            || content.startsWith("备注") || content.startsWith("整单备注")) {
            return content
        }
        // 999 is always replaced by the when below before it is used.
        var totalNums = 999
        // Matches one character in the common CJK ideograph range. The loop counts such characters
        // to pick the large-font width.
        val p = Pattern.compile("[\u4e00-\u9fa5]")
        val chars = content.toCharArray()
        var count = 0
        for (i in chars.indices) {
            val m = p.matcher(chars[i].toString() + "")
            if (m.matches()) {
                count++
            }
        }

        // Width limit in characters: 8 for large, raised to 9 when fewer than 8 CJK characters are
        // present. Otherwise it is 15, or 10 for four columns.
        when (fontSize) {
            Fontsize.large -> {
                totalNums = 8
            }
            else -> {
                totalNums = 15
                when (columnCount) {
                    4 -> {
                        totalNums = 10; //中文数量
                    }
                }
            }
        }

        if (fontSize == Fontsize.large && count < 8) {
            totalNums = 9
        }
        var tempStr = ""
        var result = ""
        var remain = content
        // Splits by UTF-16 length, not printed width. Example: a four-column, non-large
        // "ABCDEFGHIJKLMNO" with limit 10 becomes "ABCDEFGHIJ\nKLMNO".
        while (remain.length > totalNums) {
            //超出长度的部分截断换行
            tempStr = remain.substring(0, totalNums)
            result += "$tempStr\n"
            remain = remain.substring(totalNums, remain.length)
        }
        result += remain
        return result
    }

    /**
     * Receives the int codes from handlePrinterStatus, or the literal 0 and -1 from
     * sendDataToPrintAndCheck, and turns them into a result for the caller.
     */
    interface Xy80DataCallback {
        /**
         * 接收方法
         *
         * @param status 状态信息
         */
        fun receive(status: Int)
    }
}
