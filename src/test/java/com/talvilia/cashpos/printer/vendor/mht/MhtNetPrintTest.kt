/*
 * Checks MHT network printing at three levels. The first goes through PrinterCenter's connection
 * and output lookup. The second runs the whole app from login to a paid order's bill. The third
 * uses MhtLabelPrintOutput on a raw SDK PrinterInstance. Every test opens its StandInPrinter with
 * use, so the socket closes even when an assertion fails. Callbacks the app posts to the main
 * looper only run while the test idles that looper. That is why await and until loop through
 * idling, checking and sleeping, and why results are judged from the bytes the device received.
 */
package com.talvilia.cashpos.printer.vendor.mht

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.talvilia.cashpos.AppRunner
import com.talvilia.cashpos.app.App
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
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.output.PrintTag
import com.talvilia.cashpos.printer.facade.PrinterCenter
import com.talvilia.cashpos.printer.facade.ext.printerOutput
import com.talvilia.cashpos.printer.vendor.mht.manager.output.MhtLabelPrintOutput
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.viewmodel.LoginViewModel
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.talvilia.cashpos.viewmodel.PrintCenterViewModel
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
import java.time.Duration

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

    /**
     * Returns the first non-null value of get within 10 s, or null on timeout. Each round idles
     * the main looper so posted callbacks run, checks, then sleeps 20 ms.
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
    fun ticketReachesTheMhtPrinter() {
        // The application is handed to the utility library and to PrinterConfig before any
        // print-centre call is made.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        PrinterConfig.mApplication = RuntimeEnvironment.getApplication()
        StandInPrinter(9100).use { device ->
            var connected: ConnectType? = null
            // The connection result comes back through the callback's second argument, which is
            // stored so await can poll it.
            PrinterCenter.instance.setConnection(printer) { _, type -> connected = type }
            assertEquals(ConnectType.CONNECT_SUCCESS, await { connected })
            val ticket = PrintBuilder.newInstance("task-m")
                .text("后厨联", fontSize = Fontsize.large)
                .table(listOf(arrayOf("菜品", "数量", "金额"), arrayOf("水煮鱼", "1", "58.00")), Fontsize.normal)
                .end()
            var status: OutputStatus? = null
            // The output is looked up by the record's bindKey, which must be non-null here or `!!`
            // throws.
            val output = PrinterCenter.instance.printerOutput(printer.bindKey!!)
            assertNotNull(output)
            output!!.print("task-m", ticket) { _, s -> status = s }
            assertEquals(OutputStatus.SUCCESS, await { status })
            // Decoding as ISO-8859-1 maps each byte to one char, so the tail compares byte for
            // byte. Waiting for the cut at the very end means the whole ticket has arrived.
            assertNotNull(await { device.received().takeIf { String(it, Charsets.ISO_8859_1).endsWith("\u001dVB\u0000") } }) // end(): the cut comes last
            // The dish and price are checked only after the cut has arrived, so a partly received
            // ticket cannot fail this line.
            assertTrue(device.receivedText().let { it.contains("水煮鱼") && it.contains("58.00") })
        }
    }

    /** The main looper (its clock moving with the wait) and the background work run until the condition holds. */
    private fun until(done: () -> Boolean): Boolean {
        // Allows 60 s, six times await's limit. Each round advances the looper clock by 20 ms with
        // idleFor, so delayed posts also come due, which a plain idle() would not run.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** An MHT 80 mm network printer added for the cash stall prints the bill of an order paid on the order screen's view model in GBK. */
    @Test
    @Config(application = App::class, qualifiers = "w1280dp-h800dp-land")
    fun paidOrderPrintsItsBillInGbk() {
        // Resets AppRunner's server state and clears the stored user, so the login below starts
        // from nothing.
        AppRunner.server().state().reset()
        Repository.getInstance().clearUserInfo()
        // The login is asynchronous, so the next line waits until the repository holds this
        // account.
        LoginViewModel().loginAvailable("10086001", "123456", false)
        assertTrue(until { Repository.getInstance().loginInfo?.userAccount == "10086001" })
        StandInPrinter(9100).use { device ->
            val mht = Printer(null, "UN_KNOW_1", "收银MHT", "127.0.0.1", PrinterType.SMALL_TICKET.key, PrinterBrand.MHT.key,
                PaperWidth.W80.getKey(), null, PrinterStatus.DISCONNECT.key, PrinterInterfaceType.NET.value)
            // The printer is bound to stall 1. The test then waits until the print centre offers
            // an output under the printer's deviceName before ordering.
            PrintCenterViewModel().bindPrinterStall(RuntimeEnvironment.getApplication(), hashSetOf(1), mht)
            assertTrue(until { PrinterCenter.instance.printerOutput("收银MHT") != null })
            val order = OrderMealViewModel()
            // Adds dish "100101" with no extras. The cart is LiveData filled later, so the test
            // waits for exactly one dish.
            order.addDish("100101", ArrayList())
            assertTrue(until { order.mShoppingCar.value?.dishList?.size == 1 })
            order.createOrder(11, 2800, "")
            // finishOrder is called only once the order detail reports state 5. The bill is then
            // awaited on the device, not through any status.
            assertTrue(until { order.mOrderDetail.value?.orderState == 5 })
            order.finishOrder()
            val printed = until { device.receivedText().let { it.contains("结账单") && it.contains("宫保鸡丁") && it.contains("28.00") } }
            // The received text is the assertion message, so a failure shows what did arrive.
            assertTrue(device.receivedText(), printed)
        }
    }

    /** A label through MhtLabelPrintOutput (the SDK's TSPL commands) on an SDK handle to the stand-in: size, clear, GBK text, print. */
    @Test
    fun labelReachesTheMhtPrinterAsTspl() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        StandInPrinter(9100).use { device ->
            val handle = com.galmedex.print.sdk.PrinterInstance("127.0.0.1", 9100, Handler(Looper.getMainLooper()))
            handle.openConnection()
            // False is turned into null so await keeps polling until the handle reports a
            // connection.
            assertNotNull(await { handle.isConnected.takeIf { it } })
            val output = MhtLabelPrintOutput()
            // The copy switches the record to LABEL and W40_30 paper, which the asserted SIZE 40
            // mm,30 mm line reflects.
            output.injectionPrinterInstance(printer.copy(typeCode = PrinterType.LABEL.key, paperWidth = PaperWidth.W40_30.getKey()))
            output.setupPrinterInstance(handle)
            val tag = PrintTag().apply { printItems.add(PrintItem.text("珍珠奶茶", fontSize = Fontsize.large)) }
            // blockTagList supplies the single tag, and the status callback is ignored. Only the
            // bytes on the device are checked.
            output.dispatchPrintTask(PrintBuilder.newInstance("task-l").blockTagList { listOf(tag) }) { }
            // PRINT 1,1 ends the label, so once it is seen the earlier commands are already in the
            // received text.
            val label = await { device.receivedText().takeIf { it.contains("PRINT 1,1\r\n") } }
            // The regex accepts any x position but requires y 5, the TSS24.BF2 font, rotation 0
            // and a 2,2 magnification for the large text.
            assertTrue(label, label!!.contains("CLS\r\nSIZE 40 mm,30 mm\r\nDIRECTION 1\r\n")
                && Regex("TEXT \\d+,5,\"TSS24.BF2\",0,2,2,\"珍珠奶茶\"\r\n").containsMatchIn(label))
        }
    }
}
