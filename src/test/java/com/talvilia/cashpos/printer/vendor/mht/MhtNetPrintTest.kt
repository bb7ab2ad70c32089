package com.talvilia.cashpos.printer.vendor.mht

import android.app.Application
import android.os.Looper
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
import com.talvilia.cashpos.printer.facade.PrinterCenter
import com.talvilia.cashpos.printer.facade.ext.printerOutput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.printer.StandInPrinter

/**
 * An MHT 80 mm network printer (the stand-in on 127.0.0.1:9100, the port the vendor fixes) connected and printed on
 * through the print centre: Mht80NetConnector and Mht80NetPrintOut over the galmedex SDK's PrinterInstance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MhtNetPrintTest {
    private val printer = Printer(
        id = null, deviceId = "mht-1", deviceName = "127.0.0.1", productName = "127.0.0.1",
        typeCode = PrinterType.SMALL_TICKET.key, brandName = PrinterBrand.MHT.key, paperWidth = PaperWidth.W80.getKey(),
        stallId = null, statusCode = PrinterStatus.CONNECT.key, interface_Type = PrinterInterfaceType.NET.value
    )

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
    fun ticketReachesTheMhtPrinter() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        PrinterConfig.mApplication = RuntimeEnvironment.getApplication()
        StandInPrinter(9100).use { device ->
            var connected: ConnectType? = null
            PrinterCenter.instance.setConnection(printer) { _, type -> connected = type }
            assertEquals(ConnectType.CONNECT_SUCCESS, await { connected })
            val ticket = PrintBuilder.newInstance("task-m")
                .text("后厨联", fontSize = Fontsize.large)
                .table(listOf(arrayOf("菜品", "数量", "金额"), arrayOf("水煮鱼", "1", "58.00")), Fontsize.normal)
                .end()
            var status: OutputStatus? = null
            val output = PrinterCenter.instance.printerOutput(printer.bindKey!!)
            assertNotNull(output)
            output!!.print("task-m", ticket) { _, s -> status = s }
            assertEquals(OutputStatus.SUCCESS, await { status })
            assertNotNull(await { device.received().takeIf { String(it, Charsets.ISO_8859_1).endsWith("\u001dVB\u0000") } }) // end(): the cut comes last
            // No caller sets the SDK's encoding, so its text goes out in the platform charset (UTF-8).
            assertTrue(String(device.received(), Charsets.UTF_8).let { it.contains("水煮鱼") && it.contains("58.00") })
        }
    }
}
