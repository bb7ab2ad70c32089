package com.talvilia.cashpos.printer.vendor.sprt

import android.app.Application
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.printer.sdk.PrinterInstance
import com.talvilia.cashpos.AppRunner
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.sprt.SprtPrintCommandUtils
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.output.PrintTag
import com.talvilia.cashpos.printer.facade.PrinterCenter
import com.talvilia.cashpos.printer.facade.ext.printerOutput
import com.talvilia.cashpos.printer.vendor.sprt.manager.output.Sprt58PrinterOutput
import com.talvilia.cashpos.printer.vendor.sprt.manager.output.Sprt80PrinterOutput
import com.talvilia.cashpos.printer.vendor.sprt.manager.output.SprtLabelPrinterOutput
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.viewmodel.LoginViewModel
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.talvilia.cashpos.viewmodel.PrintCenterViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.printer.StandInPrinter
import java.time.Duration

/** A customer ticket through an SPRT 58 mm network printer (its SDK handle on the stand-in printer at 127.0.0.1:9100). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SprtNetworkPrintTest {
    private lateinit var device: StandInPrinter
    /**
     * Shared network record for 58 mm SPRT. Its product name is the host that each PrinterInstance
     * below connects to.
     */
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
        // status!! requires the callback to have run inside dispatchPrintTask.
        return status!!
    }

    @Test
    fun ticketReachesThePrinter() {
        assertEquals(OutputStatus.SUCCESS, print())
        // await allows up to 2000 ms for the text to arrive, since the bytes may reach the device
        // after the status is returned.
        assertTrue(device.await("宫保鸡丁", 2000))
        assertTrue(device.receivedText().contains("28.00"))
    }

    @Test
    fun paperOutFailsBeforePrinting() {
        device.setPaperOut(true)
        // Paper out must be caught by the status check, so no ticket bytes reach the device.
        assertEquals(OutputStatus.ERROR_PAPER_EMPTY, print())
        assertFalse(device.receivedText().contains("宫保鸡丁"))
    }

    /**
     * A bold line prints bold and the normal line after it does not, on the 58 mm output (the SDK's setFont, ESC E) and
     * on the 80 mm one (SprtCommandUtil, bit 3 of ESC !).
     */
    @Test
    fun boldTextPrintsBold() {
        fun printOn(output: BasePrinterOutput<PrinterInstance>): String {
            // Clears the device so each output's text is read on its own.
            device.clear()
            output.injectionPrinterInstance(record)
            output.setupPrinterInstance(PrinterInstance(record.productName, 9100, Handler(Looper.getMainLooper())))
            var status: OutputStatus? = null
            val ticket = PrintBuilder.newInstance("task-b")
                .text("加急", fontSize = Fontsize.normal, bold = Bold.bold)
                .text("普通", fontSize = Fontsize.normal)
                .end()
            output.dispatchPrintTask(ticket) { status = it }
            assertEquals(OutputStatus.SUCCESS, status)
            // Waits for the second line, so both lines are in the text that is returned.
            assertTrue(device.await("普通", 2000))
            return device.receivedText()
        }
        printOn(Sprt58PrinterOutput()).let { text ->
            fun boldBefore(s: String) = text[text.lastIndexOf("\u001bE", text.indexOf(s)) + 2].code
            assertEquals(1, boldBefore("加急"))
            assertEquals(0, boldBefore("普通"))
        }
        printOn(Sprt80PrinterOutput()).let { text ->
            fun modeBefore(s: String) = text[text.lastIndexOf("\u001b!", text.indexOf(s)) + 2].code
            assertEquals(0x08, modeBefore("加急") and 0x08)
            assertEquals(0, modeBefore("普通") and 0x08)
        }
    }

    /** Two tags on an SPRT TL21 label printer (SprtLabelPrinterOutput; its product name names no TL24) print once each. */
    @Test
    fun eachLabelPrintsOnce() {
        val output = SprtLabelPrinterOutput()
        output.injectionPrinterInstance(record)
        output.setupPrinterInstance(PrinterInstance(record.productName, 9100, Handler(Looper.getMainLooper())))
        val labels = PrintBuilder.newInstance("task-l").blockTagList {
            listOf("宫保鸡丁", "米饭").map { name -> PrintTag().also { it.printItems.add(PrintItem.text(name)) } }
        }
        var status: OutputStatus? = null
        output.dispatchPrintTask(labels) { status = it }
        assertEquals(OutputStatus.SUCCESS, status)
        // Splitting on "PRINT 1,1" gives one more part than there are occurrences, so two labels
        // give size 3 and the assertion gets 2.
        assertEquals(2, device.receivedText().split("PRINT 1,1").size - 1)
    }

    /** A logo after buffered text (SprtPrintCommandUtils) goes out with that text on sendPrintOrder, after it. */
    @Test
    fun bitmapPrintsAfterTheTextBeforeIt() {
        val printer = PrinterInstance(record.productName, 9100, Handler(Looper.getMainLooper()))
        // Opened here, since no output connects this instance.
        printer.openConnection()
        val commands = SprtPrintCommandUtils(printer)
        commands.printText("Table 12", Align.left, Fontsize.normal, Bold.normal)
        commands.printBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        commands.sendPrintOrder()
        // GS v 0 starts the raster image, so the text must appear before its first occurrence.
        assertTrue(device.await("\u001dv0", 2000))
        val text = device.receivedText()
        // indexOf returns -1 when the text is missing, and the range starting at 0 excludes that.
        assertTrue(text.indexOf("Table 12") in 0 until text.indexOf("\u001dv0"))
    }

    /** The main looper (its clock moving with the wait) and the background work run until the condition holds. */
    private fun until(done: () -> Boolean): Boolean {
        // Same polling as PrintJobsTest.until: a 60 s wall-clock deadline, 20 ms looper steps, 10
        // ms sleeps, and false on timeout.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    /**
     * An SPRT 80 mm network printer added for the cash stall (Sprt80PrinterOutput, SprtCommandUtil) prints the bill of
     * an order paid on the order screen's view model in the printer's code page, GBK.
     */
    @Test
    @Config(application = App::class, qualifiers = "w1280dp-h800dp-land")
    fun paidOrderPrintsItsBillInGbk() {
        // This test's @Config runs the full App, while the others use a bare Application. Reset
        // and login then follow PrintJobsTest.setUp.
        AppRunner.server().state().reset()
        Repository.getInstance().clearUserInfo()
        LoginViewModel().loginAvailable("10086001", "123456", false)
        assertTrue(until { Repository.getInstance().loginInfo?.userAccount == "10086001" })
        val sprt = Printer(null, "UN_KNOW_1", "收银SPRT", "127.0.0.1", PrinterType.SMALL_TICKET.key, PrinterBrand.SPRT.key,
            PaperWidth.W80.getKey(), null, PrinterStatus.DISCONNECT.key, PrinterInterfaceType.NET.value)
        // Only stall 1, the cash stall, so the bill is the ticket expected.
        PrintCenterViewModel().bindPrinterStall(RuntimeEnvironment.getApplication(), hashSetOf(1), sprt)
        assertTrue(until { PrinterCenter.instance.printerOutput("收银SPRT") != null })
        val order = OrderMealViewModel()
        order.addDish("100101", ArrayList())
        assertTrue(until { order.mShoppingCar.value?.dishList?.size == 1 })
        // 2800 in hundredths, which the bill prints as 28.00.
        order.createOrder(11, 2800, "")
        assertTrue(until { order.mOrderDetail.value?.orderState == 5 })
        order.finishOrder()
        val printed = until { device.receivedText().let { it.contains("结账单") && it.contains("宫保鸡丁") && it.contains("28.00") } }
        // The received text is passed as the message, so a failure shows what actually arrived.
        assertTrue(device.receivedText(), printed)
    }
}
