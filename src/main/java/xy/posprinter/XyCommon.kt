/*
 * Turns printer status codes into ICheckPrinterStatus callbacks, one check for XyPosPrinter
 * receipt printers and one for TSCPrinter label printers. A null printer falls through the safe
 * call to the elvis branch and is reported as ERROR_CONNECT_DISABLE.
 */
package xy.posprinter

import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import net.posprinter.TSCPrinter

object XyCommon {

    /**
     * A printer that is present but disconnected fails with ERROR_NOT_CONNECT before any query is
     * made. A null instance skips this test.
     */
    fun checkPrinterStatus(instance: XyPosPrinter?, onCheck: ICheckPrinterStatus) {
        if (instance != null && !instance.isConnected()) {
            onCheck.onFailure(OutputStatus.ERROR_NOT_CONNECT)
            return
        }

        instance?.printerStatus {
            when (it) {
                0 -> onCheck.onSuccess()
                16 -> onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
                // Any code other than 0, 16 or 32 is reported as success.
                32 -> onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                else -> onCheck.onSuccess()
            }
        } ?: onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE)
    }

    fun checkTagPrinterStatus(instance: TSCPrinter?, onCheck: ICheckPrinterStatus) {
        instance?.printerStatus {
            when (it) {
                0 -> onCheck.onSuccess()
                // Codes 2 and 4 both mean paper empty and 6 means cover open. Code 5 and any
                // unlisted code count as success.
                2 -> onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                4 -> onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                5 -> onCheck.onSuccess()
                6 -> onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
                else -> onCheck.onSuccess()
            }
        } ?: onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE)
    }
}
