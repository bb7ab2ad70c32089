/*
 * Checks how AibaoPosPrinterOutput reads the printer's status before a job, over a fake USB link.
 * Link stamps the time of each write and reports a failed read until 300 ms have passed, then
 * returns its one status byte. The output must keep reading past that first failure and act on the
 * late reply. print() builds a 58 mm USB output, injects the Printer record and sets up an
 * AibaoPosPrinter on the link. It then dispatches a one-line task and returns the status the
 * callback received.
 */
package com.talvilia.cashpos.printer.vendor.aibao

import android.app.Application
import app.connection.AbstractConnection
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import printer.CommandResult
import printer.ResultCode

/** The status check before an Aibao 58 mm USB printer prints (AibaoPosPrinterOutput over app.connection's read loop). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AibaoUsbStatusTest {

    /** The USB link of a printer that answers DLE EOT 2 with [status] 300 ms after the query, as while it finishes a job. */
    private class Link(private val status: Byte) : AbstractConnection() {
        @Volatile
        private var askedAt = Long.MAX_VALUE

        init {
            // The link starts connected, so no open step is needed.
            connected = true
        }

        override fun isConnect() = connected
        override fun openPort(info: String?) = CommandResult(ResultCode.OpenPortSuccess, "")
        override fun closePort() = CommandResult(ResultCode.ClosePortSuccess, "")
        override fun writeBytes(bytes: ByteArray): CommandResult {
            // Every write, whether a query or ticket data, restarts the 300 ms wait.
            askedAt = System.currentTimeMillis()
            return CommandResult(ResultCode.WriteDataSuccess, "", bytes.size)
        }

        /**
         * Range writes go through writeBytes, so they stamp the time as well.
         */
        override fun writeBytesRange(bytes: ByteArray, offset: Int, count: Int) = writeBytes(bytes.copyOfRange(offset, offset + count))
        override fun readAvailable(): CommandResult =
            if (System.currentTimeMillis() - askedAt < 300) CommandResult(ResultCode.ReadDataFailed, "no reply yet")
            else CommandResult(ResultCode.ReadDataSuccess, "", 1).apply { payload = byteArrayOf(status) }
    }

    private fun print(status: Byte): OutputStatus {
        val output = AibaoPosPrinterOutput.Usb.W58()
        output.injectionPrinterInstance(Printer(
            id = null, deviceId = "aibao-1", deviceName = "/dev/bus/usb/001/004", productName = "A-58 Series Printer",
            typeCode = PrinterType.SMALL_TICKET.key, brandName = PrinterBrand.AIBAO.key, paperWidth = PaperWidth.W58.getKey(),
            stallId = null, statusCode = PrinterStatus.CONNECT.key, interface_Type = PrinterInterfaceType.USB.value
        ))
        output.setupPrinterInstance(AibaoPosPrinter(Link(status), AibaoDevice.A_5890))
        var result: OutputStatus? = null
        output.dispatchPrintTask(PrintBuilder.newInstance("task-a").text("打包").end()) { result = it }
        // result!! relies on the callback having run before dispatchPrintTask returns; if it has
        // not, this throws.
        return result!!
    }

    @Test
    fun statusAnsweredAfterTheFirstReadCounts() {
        assertEquals(OutputStatus.ERROR_PAPER_EMPTY, print(0x32)) // the reply with the paper-end bit (0x20)
        assertEquals(OutputStatus.SUCCESS, print(0x12)) // ready
    }
}
