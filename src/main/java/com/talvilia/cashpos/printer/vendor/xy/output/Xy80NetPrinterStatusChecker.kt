/*
 * Checks a POSPrinter's state around a print job and reports the result through
 * ICheckPrinterStatus callbacks. The check before printing reports success at once without asking
 * the printer. The check after printing waits 50 ms on the main looper, then asks the printer for
 * its status and maps the returned code to success or an OutputStatus failure.
 */
package com.talvilia.cashpos.printer.vendor.xy.output

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import net.posprinter.POSPrinter

class Xy80NetPrinterStatusChecker : IPrinterStatusChecker {
    private val TAG = "Xy80NetPrinterStatusChecker"
    /**
     * Bound to the main looper, so the delayed status query is always started on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun checkStatusBeforePrint(instance: POSPrinter?, onCheck: ICheckPrinterStatus) {
        Log.d(TAG, "打印前检查: ")

        onCheck.onSuccess()
    }

    override fun checkStatusAfterPrint(instance: POSPrinter?, onCheck: ICheckPrinterStatus) {
        //延迟一下
        handler.postDelayed({
            // When instance is null nothing runs, and onCheck gets neither onSuccess nor
            // onFailure.
            instance?.printerStatus { status ->
                Log.d(TAG, "打印后检查:$status")
                // Only exact codes match: 16 gives ERROR_COVER_OPEN and 32 gives
                // ERROR_PAPER_EMPTY, while any other nonzero code, such as 48, falls to the
                // generic ERROR.
                when (status) {
                    0 -> onCheck.onSuccess()
                    16 -> {
                        onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
                    }
                    32 -> {
                        onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                    }
                    else -> {
                        onCheck.onFailure(OutputStatus.ERROR)
                    }
                }
            }
        }, 50)
    }
}
