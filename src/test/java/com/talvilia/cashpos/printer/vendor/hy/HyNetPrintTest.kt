/*
 * Checks that Hy80NetPrinterOutput reports ERROR, without throwing, when the printer accepts the
 * TCP connection on the SDK's port but never answers the status query. A loopback ServerSocket
 * plays that printer. The dispatch runs on its own thread because the status wait follows the main
 * looper's clock. The test thread moves that clock by idling the looper in 100 ms steps until the
 * dispatch thread ends or 60 s pass. Print.PortClose() then closes the SDK's connection before use
 * closes the socket.
 */
package com.talvilia.cashpos.printer.vendor.hy

import android.app.Application
import android.os.Looper
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.PrinterConfig
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import print.Print
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import kotlin.concurrent.thread

/** A ticket to an HY 80 mm network printer (Hy80NetPrinterOutput over the SDK's Print on 127.0.0.1:9100). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HyNetPrintTest {

    @Test
    fun printerThatDoesNotAnswerTheStatusQueryFails() {
        // The application is set before the output is created or set up.
        PrinterConfig.mApplication = RuntimeEnvironment.getApplication()
        // a printer that takes the connection but never answers DLE EOT
        ServerSocket(Print.NET_PORT, 8, InetAddress.getLoopbackAddress()).use {
            val output = Hy80NetPrinterOutput()
            output.injectionPrinterInstance(Printer(
                id = null, deviceId = "hy-1", deviceName = "127.0.0.1", productName = "127.0.0.1",
                typeCode = PrinterType.SMALL_TICKET.key, brandName = PrinterBrand.HY.key, paperWidth = PaperWidth.W80.getKey(),
                stallId = null, statusCode = PrinterStatus.CONNECT.key, interface_Type = PrinterInterfaceType.NET.value
            ))
            output.setupPrinterInstance("127.0.0.1")
            var status: OutputStatus? = null
            // A throw is kept here and checked by assertNull, rather than ending the thread
            // unseen.
            var thrown: Throwable? = null
            val job = thread {
                try {
                    output.dispatchPrintTask(PrintBuilder.newInstance("task-h").text("外带").end()) { status = it }
                } catch (e: Throwable) {
                    thrown = e
                }
            }
            // the status read waits five seconds by the main looper's clock, which moves only when idled
            val end = System.currentTimeMillis() + 60_000
            while (job.isAlive && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
            Print.PortClose()
            assertNull(thrown)
            // Only checked after the loop, once the dispatch thread has ended or the deadline has
            // passed.
            assertEquals(OutputStatus.ERROR, status)
        }
    }
}
