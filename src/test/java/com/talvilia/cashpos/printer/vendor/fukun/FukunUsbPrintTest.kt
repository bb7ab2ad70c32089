/*
 * Runs the Fukun SDK against two Robolectric USB shadows. UsbHost keeps the connection the SDK
 * opens. UsbLink answers every IN bulk transfer with one status byte and passes OUT transfers
 * through, and a reader thread copies those outgoing bytes into a buffer. print() registers a
 * device with one printer-class interface, finds it with FukunUsbSearcher, connects it, starts the
 * reader, then sends a ticket. The two tests differ only in the status byte: a ready reply and a
 * paper-end reply.
 */
package com.talvilia.cashpos.printer.vendor.fukun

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
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.vendor.xy.XyInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowUsbDeviceConnection
import org.robolectric.shadows.ShadowUsbManager
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import kotlin.concurrent.thread

/**
 * A Fukun 58 mm receipt printer on USB: found by its searcher, connected by FukunPosConnector (FukunUsbConnection on
 * app.connection's UsbConnection) and printed on by FukunPosPrinterOutput (net.posprinter's POSPrinter).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [FukunUsbPrintTest.UsbHost::class, FukunUsbPrintTest.UsbLink::class])
class FukunUsbPrintTest {

    /** Robolectric's USB host, keeping the connection the SDK opens: what reaches the OUT endpoint is read from it. */
    @Implements(UsbManager::class)
    class UsbHost : ShadowUsbManager() {
        @Implementation
        override fun openDevice(device: UsbDevice): UsbDeviceConnection = super.openDevice(device).also { opened = it }

        companion object {
            @Volatile
            var opened: UsbDeviceConnection? = null
        }
    }

    /** The printer's side of the IN endpoint: the status byte it answers DLE EOT with. */
    @Implements(UsbDeviceConnection::class)
    class UsbLink : ShadowUsbDeviceConnection() {
        @Implementation
        override fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, length: Int, timeout: Int): Int =
            if (endpoint.direction == UsbConstants.USB_DIR_IN) 1.also { buffer[0] = status } else super.bulkTransfer(endpoint, buffer, length, timeout)

        companion object {
            @Volatile
            var status: Byte = 0
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun <T> await(get: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun print(received: ByteArrayOutputStream, reply: Byte): OutputStatus? {
        // Set first, so that every status query during connecting and printing gets this test's
        // reply.
        UsbLink.status = reply
        XyInitializer.init(app) // as App does: POSConnect gets the application
        // Endpoint 0x81 has the direction bit set, so it is the IN endpoint. 0x01 is the OUT
        // endpoint. Both are 64-byte bulk endpoints.
        val printerPort = UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2).apply {
            setEndpoints(arrayOf(UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0), UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)))
        }
        val config = UsbConfiguration(1, "", 0, 0).apply { setInterfaces(arrayOf(printerPort)) }
        // The product name is taken from FukunDevice.POS5821, and the searcher must accept the
        // device: the !! below fails the test otherwise.
        val usb = UsbDevice.Builder("/dev/bus/usb/001/003", 1046, 20497, 0, 0, 0, "Fukun", FukunDevice.POS5821.productName,
            "1.0", arrayOf(config), "", false, false, false, false, false)
            .build(object : IUsbSerialReader.Stub() { override fun getSerial(packageName: String?) = "" })
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(usb, true)

        val record = FukunUsbSearcher().onSearch(usb)!!
        val connector = FukunPosConnector.Usb()
        var connected: ConnectStatus? = null
        connector.doConnect(usb, object : IConnectCallback { override fun callback(status: ConnectStatus) { connected = status } })
        assertEquals(ConnectStatus.CONNECT_SUCCESS, await { connected })
        // The reader starts only after the connection succeeds, because UsbHost.opened is set when
        // the device is opened. It is a daemon thread, so its endless loop does not keep the JVM
        // alive. A read error counts as no data.
        thread(isDaemon = true) {
            val out = shadowOf(UsbHost.opened).outgoingDataStream
            val buffer = ByteArray(4096)
            while (true) {
                val n = try { out.read(buffer) } catch (e: java.io.IOException) { 0 }
                // Writes lock on received, the same lock text() uses, so a read never sees a
                // half-written chunk.
                if (n > 0) synchronized(received) { received.write(buffer, 0, n) } else Thread.sleep(10)
            }
        }
        val output = FukunPosPrinterOutput.Usb.W58()
        // The output needs the searched record and the connector's printer instance before any
        // task is dispatched.
        output.injectionPrinterInstance(record)
        output.setupPrinterInstance(connector.getPrinterInstance())
        val ticket = PrintBuilder.newInstance("task-f")
            .text("打包", fontSize = Fontsize.large)
            .table(listOf(arrayOf("酸辣粉", "1", "15.00")), Fontsize.normal)
            .end()
        var status: OutputStatus? = null
        output.dispatchPrintTask(ticket) { status = it }
        return await { status }
    }

    /**
     * Decodes everything received so far as GBK, under the same lock as the writer.
     */
    private fun text(received: ByteArrayOutputStream) = synchronized(received) { String(received.toByteArray(), Charset.forName("GBK")) }

    @Test
    fun ticketReachesTheUsbPrinter() {
        val received = ByteArrayOutputStream()
        assertEquals(OutputStatus.SUCCESS, print(received, 0x12)) // DLE EOT 2 reply: ready
        // SUCCESS can come before the reader thread has copied the bytes, so the text is polled.
        assertNotNull(await { text(received).takeIf { it.contains("酸辣粉") && it.contains("15.00") } })
    }

    @Test
    fun paperOutFailsBeforePrinting() {
        val received = ByteArrayOutputStream()
        assertEquals(OutputStatus.ERROR_PAPER_EMPTY, print(received, 0x32)) // the reply with the paper-end bit (0x20)
        // The pause gives the reader thread time to copy anything that was sent before checking
        // that the dish name never arrived.
        Thread.sleep(300)
        assertFalse(text(received).contains("酸辣粉"))
    }
}
