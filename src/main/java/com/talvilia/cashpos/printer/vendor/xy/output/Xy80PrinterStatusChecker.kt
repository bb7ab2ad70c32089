/*
 * Polls a POSPrinter's status on the main looper before printing and reports the final reading to
 * an ICheckPrinterStatus callback. checkStatusBeforePrint resets the shared beforePrintCheckTimes
 * record through checkEnd2Times. doCheck raises its count and posts it with a 200 ms delay. The
 * handler then queries printerStatus, whose callback stores the value and calls doCheck again.
 * Once the count exceeds MAX_TIMES, the stored status is mapped to success or a failure code, and
 * a null printer fails at once with ERROR. The after-print check reports success right away
 * without polling.
 */
package com.talvilia.cashpos.printer.vendor.xy.output

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import net.posprinter.POSPrinter

class Xy80PrinterStatusChecker : IPrinterStatusChecker {

    private val TAG = "Xy80PrinterStatusChecker"

    /**
     * 传到handler中的记录类
     * @param times 当前次数
     * @param type 检查类型，检查打印前的还是检查打印后的
     * @param status 检查打印是要返回的状态
     */
    class CheckTimes constructor(
        val type: Int,
        var times: Int = 0,
        var status: Int = -1
    ) {
        /**
         * Set by checkEnd2Times on each run; the record is reused across calls, so a new run
         * overwrites the printer and callback of any run still queued.
         */
        var instance: POSPrinter? = null
        var onCheck: ICheckPrinterStatus? = null
        fun increase() {
            times++
        }
    }

    private val MAX_TIMES = 2

    private val DURATION = 200L

    private val beforePrintCheckTimes: CheckTimes by lazy {
        CheckTimes(0)
    }

    private val afterPrintCheckTimes: CheckTimes by lazy {
        CheckTimes(1)
    }

    /**
     * 进入检测的方法
     */
    private fun doCheck(checkTimes: CheckTimes) {
        checkTimes.increase()
        val check = Message.obtain()
        check.obj = checkTimes
        handler.sendMessageDelayed(check, DURATION)
    }

    private fun checkEnd2Times(
        checkTimes: CheckTimes,
        instance: POSPrinter?,
        onCheck: ICheckPrinterStatus
    ) {
        checkTimes.times = 0
        checkTimes.instance = instance
        checkTimes.onCheck = onCheck
        doCheck(checkTimes)
    }

    private val handler = Handler(
        Looper.getMainLooper(),
        object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                val checkTimes = msg.obj as CheckTimes
                val onCheck = checkTimes.onCheck
                // Counting starts at 1 in doCheck, so with MAX_TIMES 2, messages 1 and 2 query the
                // printer and message 3 reports: two queries and three 200 ms delays.
                if (checkTimes.times > MAX_TIMES) {
                    Log.d(TAG, "打印${if (checkTimes.type == 0) "前" else "后"}->最终回调状态:${checkTimes.status}")
                    when (checkTimes.status) {
                        0 -> {
                            onCheck?.onSuccess()
                        }
                        16 -> {
                            onCheck?.onFailure(OutputStatus.ERROR_COVER_OPEN)
                        }
                        32 -> {
                            onCheck?.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                        }
                        else -> {
                            // Codes other than 16 and 32 are treated as ready.
                            onCheck?.onSuccess()
                        }
                    }
                } else {
                    checkTimes.instance?.let {
                        it.printerStatus { status ->
                            checkTimes.status = status
                            Log.d(
                                TAG,
                                "打印${if (checkTimes.type == 0) "前" else "后"}:的第${checkTimes.times}检查-->${checkTimes.status}"
                            )
                            doCheck(checkTimes)
                        }
                    } ?: let {
                        Log.d(TAG, "打印${if (checkTimes.type == 0) "前" else "后"}->最终回调状态:错误")
                        onCheck?.onFailure(OutputStatus.ERROR)
                    }
                }
                return true
            }
        }
    )

    override fun checkStatusBeforePrint(instance: POSPrinter?, onCheck: ICheckPrinterStatus) {
        checkEnd2Times(beforePrintCheckTimes, instance, onCheck)
    }

    override fun checkStatusAfterPrint(instance: POSPrinter?, onCheck: ICheckPrinterStatus) {
        onCheck.onSuccess()
    }
}
