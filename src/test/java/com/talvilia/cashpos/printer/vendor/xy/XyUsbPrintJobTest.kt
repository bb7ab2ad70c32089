/*
 * Takes an XY USB printer from search to print through PrinterCenter, on Robolectric's USB host.
 * The test registers a printer-class UsbDevice with one bulk IN and one bulk OUT endpoint.
 * searchPrinter(USB) must find it, after which it is connected, its output is looked up by
 * bindKey, and a ticket is printed. UsbHost records the connection the SDK opens. A daemon thread
 * drains that connection's outgoing data into a buffer locked on itself, so the ticket can be
 * decoded as GBK once it lands.
 */
package com.talvilia.cashpos.printer.vendor.xy

import android.app.Application
import android.content.Context
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Looper
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.db.entity.bindKey
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.PrinterConfig
import com.talvilia.cashpos.printer.common.manager.ConnectType
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.facade.PrinterCenter
import com.talvilia.cashpos.printer.facade.ext.printerOutput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowUsbManager
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import kotlin.concurrent.thread

/**
 * An XY receipt printer on USB: found by the search, connected and printed on through its SDK (xy.posprinter's
 * XyPosPrinter on net.posprinter's POSConnect, app.connection's UsbConnection writing to the bulk OUT endpoint).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [XyUsbPrintJobTest.UsbHost::class])
class XyUsbPrintJobTest {

    /** Robolectric's USB host, keeping the connection the SDK opens: what reaches the OUT endpoint is read from it. */
    @Implements(UsbManager::class)
    class UsbHost : ShadowUsbManager() {
        /**
         * super does the opening, and the connection it returns is also kept in opened for the
         * reader thread.
         */
        @Implementation
        override fun openDevice(device: UsbDevice): UsbDeviceConnection = super.openDevice(device).also { opened = it }

        companion object {
            /**
             * Volatile because it is set on whatever thread the SDK opens the device on and read
             * from the test's reader thread.
             */
            @Volatile
            var opened: UsbDeviceConnection? = null
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the first non-null value within 10 s, or null on timeout, idling the main looper
     * each round so the SDK's posted callbacks run.
     */
    private fun <T> await(get: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun ticketReachesTheUsbPrinter() {
        // as the app's start does (App, androidx.startup's PrinterInitializer)
        PrinterConfig.mApplication = app
        // Runs after PrinterConfig has the application, in the order the app's start-up uses.
        XyInitializer.init(app)
        // An interface of the USB printer class with two bulk endpoints of 512-byte packets. Bit 7
        // set in 0x81 marks IN, and 0x01 is OUT.
        val printerPort = UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2).apply {
            setEndpoints(arrayOf(UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0), UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0)))
        }
        // Configuration 1 holds only the printer interface, so that is the only interface a search
        // can find.
        val config = UsbConfiguration(1, "", 0, 0).apply { setInterfaces(arrayOf(printerPort)) }
        // The final true is the permission flag, so the device counts as already granted and the
        // SDK can open it without a request. The serial reader returns an empty serial.
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(UsbDevice.Builder("/dev/bus/usb/001/002",
            8137, 1803, 0, 0, 0, "Xprinter", "XP-58", "1.0", arrayOf(config), "", false, false, false, false, false)
            .build(object : IUsbSerialReader.Stub() { override fun getSerial(packageName: String?) = "" }), true)

        // single() below fails unless the search reports exactly one printer, the device just
        // added.
        var found: List<Printer>? = null
        PrinterCenter.instance.searchPrinter(type = PrinterCenter.SearchType.USB) { found = it }
        // The name is set on the found record before connecting, since the connection and the
        // output lookup use this record.
        val printer = await { found }!!.single().apply { deviceName = "吧台打印机" }
        var connected: ConnectType? = null
        PrinterCenter.instance.setConnection(printer) { _, type -> connected = type }
        assertEquals(ConnectType.CONNECT_SUCCESS, await { connected })

        val received = ByteArrayOutputStream()
        // Started only after the connection succeeded, when opened has been set. The daemon flag
        // keeps this endless loop from holding the JVM open.
        thread(isDaemon = true) {
            val usb = shadowOf(UsbHost.opened).outgoingDataStream
            val buffer = ByteArray(4096)
            while (true) {
                // A read error counts as zero bytes, so the loop sleeps 10 ms and tries again
                // instead of ending.
                val n = try { usb.read(buffer) } catch (e: java.io.IOException) { 0 }
                // Writes are guarded by the buffer's own lock, the same one the check at the end
                // takes to read it.
                if (n > 0) synchronized(received) { received.write(buffer, 0, n) } else Thread.sleep(10)
            }
        }
        val ticket = PrintBuilder.newInstance("task-5")
            .text("外带", fontSize = Fontsize.large)
            .table(listOf(arrayOf("拍黄瓜", "1", "12.00")), Fontsize.normal)
            .end()
        var status: OutputStatus? = null
        val output = PrinterCenter.instance.printerOutput(printer.bindKey!!)
        assertNotNull(output)
        output!!.print("task-5", ticket) { _, s -> status = s }
        assertEquals(OutputStatus.SUCCESS, await { status })
        // The whole buffer is re-decoded as GBK on every poll, so text split across reads is still
        // found once all its bytes have arrived.
        assertNotNull(await { synchronized(received) { String(received.toByteArray(), Charset.forName("GBK")) }.takeIf { it.contains("拍黄瓜") } })
    }
}
