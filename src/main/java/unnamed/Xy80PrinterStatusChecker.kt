/*
 * Checks an XY 80 printer's status before printing by polling on the main looper. Each step waits
 * DURATION ms, queries printerStatus, stores the result in a CheckTimes object and schedules the
 * next step. Once the count passes MAX_TIMES, the last status is mapped to the callback. The
 * after-print check reports success immediately without polling. Each CheckTimes instance is
 * reused across calls, so starting a new check resets the same object that any still-queued
 * messages point to.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import net.posprinter.POSPrinter

/**
 * XY 80的打印机的状态检查
 */
class Xy80PrinterStatusChecker : IPrinterStatusChecker {

    private val TAG = "Xy80PrinterStatusChecker"

    /**
     * 最大检测次数
     */
    private val MAX_TIMES = 2

    /**
     * 检测的时间间隔
     */
    private val DURATION = 200L

    /**
     * 前后检查的次数和状态
     */
    class CheckTimes(val type: Int, times: Int = 0, var status: Int = -1) {
        var instance: POSPrinter? = null
        var onCheck: ICheckPrinterStatus? = null

        var times: Int = times
            private set

        /**
         * 自增
         */
        fun increase() {
            times++
        }

        /**
         * 重置次数和状态
         */
        fun reset() {
            times = 0
            status = -1
        }
    }

    /**
     * 前后检查的实列
     */
    private val beforePrintCheckTimes by lazy {
        CheckTimes(0)
    }
    private val afterPrintCheckTimes by lazy {
        CheckTimes(1)
    }

    private val handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        val checkTimes = msg.obj as CheckTimes
        val onCheck = checkTimes.onCheck
        // With MAX_TIMES 2, the counter reads 1 and 2 on the two queries and 3 here, so the
        // outcome comes from the second query; status 0 and any unlisted code both count as
        // success.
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
                    onCheck?.onSuccess()
                }
            }
        } else if (checkTimes.instance == null) {
            Log.d(TAG, "打印${if (checkTimes.type == 0) "前" else "后"}->最终回调状态:错误")
            onCheck?.onFailure(OutputStatus.ERROR)
        } else {
            checkTimes.instance?.printerStatus {
                checkTimes.status = it
                Log.d(
                    TAG,
                    "打印${if (checkTimes.type == 0) "前" else "后"}:的第${checkTimes.times}检查-->${checkTimes.status}"
                )
                // Whatever thread printerStatus calls back on, doCheck posts the next step back to
                // this main-looper handler.
                doCheck(checkTimes)
            }
        }
        // Returning true marks the message as handled.
        true
    })

    private fun doCheck(checkTimes: CheckTimes) {
        checkTimes.increase()
        val msg = Message.obtain()
        msg.obj = checkTimes
        handler.sendMessageDelayed(msg, DURATION)
    }

    private fun checkEnd2Times(checkTimes: CheckTimes, instance: POSPrinter?, onCheck: ICheckPrinterStatus) {
        // Resetting times to 0 and status to -1 keeps a previous run's count from ending this run
        // early.
        checkTimes.reset()
        checkTimes.instance = instance
        checkTimes.onCheck = onCheck
        doCheck(checkTimes)
    }

    override fun checkStatusBeforePrint(instance: POSPrinter?, onCheck: ICheckPrinterStatus) {
        checkEnd2Times(beforePrintCheckTimes, instance, onCheck)
    }

    override fun checkStatusAfterPrint(instance: POSPrinter?, onCheck: ICheckPrinterStatus) {
        onCheck.onSuccess()
    }
}
