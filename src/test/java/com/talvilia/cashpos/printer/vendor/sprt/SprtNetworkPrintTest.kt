package com.talvilia.cashpos.printer.vendor.sprt

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.printer.sdk.PrinterInstance
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.vendor.sprt.manager.output.Sprt58PrinterOutput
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

/** A customer ticket through an SPRT 58 mm network printer (its SDK handle on the stand-in printer at 127.0.0.1:9100). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SprtNetworkPrintTest {
    private lateinit var device: StandInPrinter
    private val record = Printer(
        id = null, deviceId = "sprt-1", deviceName = "127.0.0.1", productName = "127.0.0.1",
        typeCode = PrinterType.SMALL_TICKET.key, brandName = PrinterBrand.SPRT.key, paperWidth = PaperWidth.W58.getKey(),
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

    private fun print(): OutputStatus {
        val output = Sprt58PrinterOutput()
        output.injectionPrinterInstance(record)
        output.setupPrinterInstance(PrinterInstance(record.productName, 9100, Handler(Looper.getMainLooper())))
        val ticket = PrintBuilder.newInstance("task-2")
            .text("顾客联", fontSize = Fontsize.large)
            .table(listOf(arrayOf("菜品", "数量", "金额"), arrayOf("宫保鸡丁", "1", "28.00")), Fontsize.normal)
            .keyValue("合计", "28.00")
            .end()
        var status: OutputStatus? = null
        output.dispatchPrintTask(ticket) { status = it }
        return status!!
    }

    @Test
    fun ticketReachesThePrinter() {
        assertEquals(OutputStatus.SUCCESS, print())
        assertTrue(device.await("宫保鸡丁", 2000))
        assertTrue(device.receivedText().contains("28.00"))
    }

    @Test
    fun paperOutFailsBeforePrinting() {
        device.setPaperOut(true)
        assertEquals(OutputStatus.ERROR_PAPER_EMPTY, print())
        assertFalse(device.receivedText().contains("宫保鸡丁"))
    }
}
