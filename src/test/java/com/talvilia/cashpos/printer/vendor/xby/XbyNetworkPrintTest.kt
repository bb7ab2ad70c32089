/*
 * Prints a ticket through Xby80NetPrinterOutPut, which is set up from an IP string, against a
 * StandInPrinter on 9100. A bare ServerSocket on 4000 also listens, because the SDK's transport
 * connects there too. XbyInitializer runs only after both are listening. print(ip) builds a fresh
 * output whose record uses the same string as name and address. A ticket must arrive with a GS
 * byte, paper-out must fail before any dish text is sent, and an address with a port nobody
 * listens on must give ERROR.
 */
package com.talvilia.cashpos.printer.vendor.xby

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
import com.talvilia.cashpos.printer.vendor.xby.output.Xby80NetPrinterOutPut
import com.talvilia.cashpos.printer.vendor.xby.output.XbyInitializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.printer.StandInPrinter
import java.net.InetAddress
import java.net.ServerSocket

/** A ticket through the XBY 80 mm network printer: POSSDK over the native engine's stand-in (libpossdkshared). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XbyNetworkPrintTest {
    private lateinit var device: StandInPrinter
    /**
     * The socket is never accepted from. Its backlog of 8 lets connections queue without accept
     * being called.
     */
    private lateinit var secondChannel: ServerSocket // the SDK's network transport also opens port 4000

    @Before
    fun start() {
        device = StandInPrinter(9100)
        // Bound to the loopback address only, the same interface the device listens on.
        secondChannel = ServerSocket(4000, 8, InetAddress.getLoopbackAddress())
        // The initializer runs after both sockets are open, so the SDK finds something listening.
        XbyInitializer.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        device.close()
        secondChannel.close()
    }

    private fun print(ip: String): OutputStatus {
        val output = Xby80NetPrinterOutPut()
        output.injectionPrinterInstance(Printer(
            id = null, deviceId = "xby-1", deviceName = ip, productName = ip, typeCode = PrinterType.SMALL_TICKET.key,
            brandName = PrinterBrand.XBY.key, paperWidth = PaperWidth.W80.getKey(), stallId = null,
            statusCode = PrinterStatus.CONNECT.key, interface_Type = PrinterInterfaceType.NET.value
        ))
        // The whole address, with an optional ":port" suffix, is the string passed here. That is
        // how refusedConnectionFails points the output at another port.
        output.setupPrinterInstance(ip)
        val ticket = PrintBuilder.newInstance("task-x")
            .text("顾客联", fontSize = Fontsize.large)
            .keyValue("宫保鸡丁", "28.00")
            .end()
        var status: OutputStatus? = null
        output.dispatchPrintTask(ticket) { status = it }
        // `!!` throws if the callback has not run by the time dispatchPrintTask returns.
        return status!!
    }

    @Test
    fun ticketReachesThePrinter() {
        assertEquals(OutputStatus.SUCCESS, print("127.0.0.1"))
        assertTrue(device.await("宫保鸡丁", 2000))
        // The check scans the raw bytes for 0x1D, not the decoded text.
        assertTrue(device.received().contains(0x1D.toByte())) // the engine's ESC/POS commands: cut (GS V)
    }

    @Test
    fun paperOutFailsBeforePrinting() {
        device.setPaperOut(true)
        assertEquals(OutputStatus.ERROR_PAPER_EMPTY, print("127.0.0.1"))
        assertFalse(device.receivedText().contains("宫保鸡丁"))
    }

    @Test
    fun refusedConnectionFails() {
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        // A refused connection is expected to come back as ERROR, distinct from the paper-out
        // status.
        assertEquals(OutputStatus.ERROR, print("127.0.0.1:$port"))
    }
}
