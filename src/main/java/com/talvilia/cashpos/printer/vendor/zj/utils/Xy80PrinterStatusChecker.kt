/*
 * Checks an 80 mm printer before printing by polling its status on the main thread. Each round
 * queries the printer and then posts the next step after a short delay. Once the counter passes
 * its limit, the last status read is mapped to success or a specific failure. The before-print and
 * after-print checks each reuse one CheckTimes object, which carries the counter, status, printer
 * and callback between handler messages. The after-print check does no polling and reports success
 * at once.
 */
package com.talvilia.cashpos.printer.vendor.zj.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import net.posprinter.POSPrinter

/**
 *     xy80打印机状态检查器
 */
class Xy80PrinterStatusChecker : IPrinterStatusChecker {
    private val TAG = "Xy80PrinterStatusChecker"
    private val MAX_TIMES = 2
    private val DURATION = 200L//ms

    class CheckTimes(
        val type: Int,
        times: Int = 0,
        var status: Int = -1,
    ) {
        var times: Int = times
            private set
        var instance: POSPrinter? = null
        var onCheck: ICheckPrinterStatus? = null
        fun increase() {
            times++
        }

        // Starts a new check round
        fun reset() {
            times = 0
            status = -1
        }
    }

    /**
     * These objects are reused for every call and are reset at the start of each check.
     */
    private val beforePrintCheckTimes by lazy { CheckTimes(0) }
    private val afterPrintCheckTimes by lazy { CheckTimes(1) }
    private val handler: Handler = Handler(Looper.getMainLooper()) { msg ->
        (msg.obj as CheckTimes).run {
            val type = this.type
            // Trace with MAX_TIMES 2: doCheck raises times to 1, the messages at 1 and at 2 each
            // query and re-post, and the message at 3 dispatches. So two queries run about 200 ms
            // apart, and the second one's result decides.
            if (this.times > MAX_TIMES) {
                Log.d(
                    TAG,
                    "打印${if (type == 0) "前" else "后"}->最终回调状态:${this.status}"
                )
                // Only 16 and 32 map to failures, and 0 or any other value, including the unset
                // -1, reports success.
                when (this.status) {
                    0 -> onCheck?.onSuccess()
                    16 -> onCheck?.onFailure(OutputStatus.ERROR_COVER_OPEN)
                    32 -> onCheck?.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                    else -> onCheck?.onSuccess()
                }

            } else {
                if (this.instance == null) {
                    Log.d(
                        TAG,
                        "打印${if (type == 0) "前" else "后"}->最终回调状态:错误"
                    )
                    // A missing printer fails at once, and nothing further is posted.
                    onCheck?.onFailure(OutputStatus.ERROR)

                } else {
                    instance!!.printerStatus { type2 ->
                        this.status = type2
                        Log.d(
                            TAG,
                            "打印${if (type == 0) "前" else "后"}:的第${this.times}检查-->${this.status}"
                        )
                        doCheck(this)
                    }
                }
            }
        }
        return@Handler true
    }

    private fun doCheck(checkTimes: CheckTimes) {
        checkTimes.increase()
        handler.sendMessageDelayed(Message.obtain().apply {
            obj = checkTimes
        }, DURATION)
    }

    private fun checkEnd2Times(
        checkTimes: CheckTimes,
        instance: POSPrinter?,
        onCheck: ICheckPrinterStatus,
    ) {
        checkTimes.reset()
        checkTimes.instance = instance
        checkTimes.onCheck = onCheck
        doCheck(checkTimes)
    }

    /**
     *  xy80打印机状态检查
     */
    override fun checkStatusBeforePrint(instance: POSPrinter?, onCheck: ICheckPrinterStatus) =
        checkEnd2Times(beforePrintCheckTimes, instance, onCheck)

    override fun checkStatusAfterPrint(instance: POSPrinter?, onCheck: ICheckPrinterStatus) =
        onCheck.onSuccess()
}
