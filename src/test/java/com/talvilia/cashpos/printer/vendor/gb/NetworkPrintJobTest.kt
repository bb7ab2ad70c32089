/*
 * Sends a kitchen ticket through GbNet80PrinterOutput to a StandInPrinter listening on port 9100.
 * Each test gets a fresh device in start, and stop closes it. print() injects the record, sets up
 * the output from the record's productName, builds a three-part ticket and dispatches it. The
 * status is read right after dispatchPrintTask returns, so the output must call back before
 * returning. The tests then judge the outcome by the bytes the device received: a normal print, a
 * paper-out refusal, and a closed device.
 */
package com.talvilia.cashpos.printer.vendor.gb

import android.app.Application
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.vendor.gb.output.GbNet80PrinterOutput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.printer.StandInPrinter

/** A kitchen ticket sent to a network printer (the stand-in on 127.0.0.1:9100, the address the printer record stores). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkPrintJobTest {
    private lateinit var device: StandInPrinter
    /**
     * The address reaches the output only through productName, which print() passes to
     * setupPrinterInstance, so changing it here moves every test.
     */
    private val record = Printer(
        id = null, deviceId = "net-1", deviceName = "127.0.0.1", productName = "127.0.0.1",
        typeCode = PrinterType.SMALL_TICKET.key, brandName = PrinterBrand.GB.key, paperWidth = PaperWidth.W80.getKey(),
        stallId = null, statusCode = PrinterStatus.CONNECT.key, interface_Type = PrinterInterfaceType.NET.value
    )

    @Before
    fun start() {
        device = StandInPrinter(9100)
    }

    @After
    fun stop() {
        device.close()
    }

    /**
     * The record is injected before the connection is set up from it, and a new output is built on
     * every call so no state carries between tests.
     */
    private fun print(): OutputStatus {
        val output = GbNet80PrinterOutput()
        output.injectionPrinterInstance(record)
        output.setupPrinterInstance(record.productName)
        val ticket = PrintBuilder.newInstance("task-1")
            .text("后厨联", fontSize = Fontsize.large)
            .table(listOf(arrayOf("宫保鸡丁", "1", "28.00"), arrayOf("米饭", "2", "4.00")), Fontsize.normal)
            .keyValue("合计", "32.00")
            .end()
        var status: OutputStatus? = null
        output.dispatchPrintTask(ticket) { status = it }
        // If the callback has not run by now, status is still null and `!!` throws, failing the
        // test instead of returning a missing status.
        return status!!
    }

    @Test
    fun ticketReachesThePrinter() {
        assertEquals(OutputStatus.SUCCESS, print())
        // The status can come back before the bytes land, so the test waits up to 2000 ms for the
        // first dish name to show up on the device.
        assertTrue(device.await("宫保鸡丁", 2000))
        val text = device.receivedText()
        assertTrue(text.contains("米饭") && text.contains("32.00"))
    }

    @Test
    fun paperOutFailsBeforePrinting() {
        device.setPaperOut(true)
        assertEquals(OutputStatus.ERROR_PAPER_EMPTY, print())
        // The paper check must come before any ticket bytes are sent, so no dish name may reach
        // the device.
        assertFalse(device.receivedText().contains("宫保鸡丁"))
    }

    @Test
    fun offlinePrinterIsNotPrinted() {
        // Closing the device first leaves nothing listening on 9100, and for that case the
        // expected status is ERROR_BUSY rather than a generic error.
        device.close()
        assertEquals(OutputStatus.ERROR_BUSY, print())
    }
}
