/*
 * Sends tickets through PrinterCenter to StandInPrinter listening on port 9100. The path is
 * connect with setConnection, fetch the output by bind key, build a ticket with PrintBuilder,
 * print, and wait for the status callback. Other tests check that ZQ and ZJ connectors reconnect
 * when the address changes, that USB discovery under Robolectric's UsbManager works, and which
 * brand codes are sent. start() must give the application to Utils and PrinterConfig before
 * PrinterCenter is used.
 */
package com.talvilia.cashpos.printer.facade

import android.app.Application
import android.content.Context
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.db.entity.bindKey
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.PrinterConfig
import com.talvilia.cashpos.printer.common.manager.ConnectType
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.facade.ext.printerOutput
import com.talvilia.cashpos.util.PrinterUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.printer.StandInPrinter

/** A network printer added to the print centre (the stand-in on 127.0.0.1:9100) prints a kitchen ticket sent through PrinterCenter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrinterCenterPrintTest {
    private lateinit var device: StandInPrinter
    private val printer = Printer(
        id = null, deviceId = "net-2", deviceName = "127.0.0.1", productName = "127.0.0.1",
        typeCode = PrinterType.SMALL_TICKET.key, brandName = PrinterBrand.GB.key, paperWidth = PaperWidth.W80.getKey(),
        stallId = null, statusCode = PrinterStatus.CONNECT.key, interface_Type = PrinterInterfaceType.NET.value
    )

    @Before
    fun start() {
        // As the app's start does: the utility library and the printer module get the application.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        PrinterConfig.mApplication = RuntimeEnvironment.getApplication()
        // A new device for each test keeps the paper-out setting from one test away from the
        // others.
        device = StandInPrinter(9100)
    }

    @After
    fun stop() {
        device.close()
    }

    /**
     * Polls for up to 10 seconds, idling the main looper each round because callbacks can be
     * posted there. It returns the first non-null value, or null on timeout, so an assertion fails
     * instead of hanging.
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

    private fun printKitchenTicket(): OutputStatus? {
        var connected: ConnectType? = null
        PrinterCenter.instance.setConnection(printer) { _, type -> connected = type }
        assertEquals(ConnectType.CONNECT_SUCCESS, await { connected })
        // The output is looked up by the printer's bind key, and it is null if the connection did
        // not register one.
        val output = PrinterCenter.instance.printerOutput(printer.bindKey!!)
        assertNotNull(output)
        val ticket = PrintBuilder.newInstance("task-3")
            .text("后厨联", fontSize = Fontsize.large)
            .table(listOf(arrayOf("鱼香肉丝", "1", "26.00")), Fontsize.normal)
            .end()
        var status: OutputStatus? = null
        // The status callback can come from another thread, so it is collected through await
        // rather than read at once.
        output!!.print("task-3", ticket) { _, s -> status = s }
        return await { status }
    }

    @Test
    fun ticketReachesTheAddedPrinter() {
        assertEquals(OutputStatus.SUCCESS, printKitchenTicket())
        // The printed dish name must reach the device within 2000 ms.
        assertTrue(device.await("鱼香肉丝", 2000))
    }

    @Test
    fun paperOutIsReportedAsFailure() {
        // Paper is reported missing before printing, so the status must be ERROR_PAPER_EMPTY and
        // the dish name must never arrive.
        device.setPaperOut(true)
        assertEquals(OutputStatus.ERROR_PAPER_EMPTY, printKitchenTicket())
        assertFalse(device.receivedText().contains("鱼香肉丝"))
    }

    /** A network printer whose address is edited (same name, new IP) is connected at the new address, not reported connected at the old one. */
    @Test
    fun networkConnectorConnectsAgainWhenTheAddressChanges() {
        for (brand in listOf(PrinterBrand.ZQ, PrinterBrand.ZJ)) {
            // brandName chooses the connector under test, and each brand gets its own deviceName.
            val old = printer.copy(deviceName = "net-${brand.key}", brandName = brand.key)
            var connected: ConnectType? = null
            PrinterCenter.instance.setConnection(old) { _, type -> connected = type }
            assertEquals(ConnectType.CONNECT_SUCCESS, await { connected })
            // nothing listens on 127.0.0.2: the stand-in binds 127.0.0.1 only
            connected = null
            PrinterCenter.instance.setConnection(old.copy(productName = "127.0.0.2")) { _, type -> connected = type }
            // The brand name is the failure message, so the report shows which connector kept the
            // old connection.
            assertEquals(brand.name, ConnectType.CONNECT_FAILED, await { connected })
        }
    }

    /** USB discovery: an attached printer is named by the vendor searcher that knows it (an XY 58 mm one). */
    @Test
    fun attachedUsbPrinterIsFoundWithItsBrandAndWidth() {
        val usb = RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE) as UsbManager
        // Registers a USB device with vendor ID 8137 and product ID 1803, no configurations, and
        // permission granted.
        shadowOf(usb).addOrUpdateUsbDevice(UsbDevice.Builder("/dev/bus/usb/001/002", 8137, 1803, 0, 0, 0, "Xprinter", "XP-58", "1.0",
            emptyArray<UsbConfiguration>(), "", false, false, false, false, false)
            .build(object : IUsbSerialReader.Stub() { override fun getSerial(packageName: String?) = "" }), true)
        var found: List<Printer>? = null
        PrinterCenter.instance.searchPrinter(type = PrinterCenter.SearchType.USB) { found = it }
        // single() requires the search to return exactly one printer.
        val printer = await { found }!!.single()
        assertEquals(PrinterBrand.XY.key, printer.brandName)
        assertEquals(PaperWidth.W58.getKey(), printer.paperWidth)
        assertEquals(PrinterType.SMALL_TICKET.key, printer.typeCode)
        // The device ID is built as "/vendor/product" from the two USB IDs.
        assertEquals("/8137/1803", printer.deviceId)
    }

    /** The brand code sent to the server when a printer is bound: AoJia and FUKUN have their own. */
    @Test
    fun aoJiaAndFukunPrintersAreSentWithTheirBrandCodes() {
        assertEquals(15, PrinterUtil.getBrandCode(PrinterBrand.AoJia.key))
        assertEquals(13, PrinterUtil.getBrandCode(PrinterBrand.FUKUN.key))
    }
}
