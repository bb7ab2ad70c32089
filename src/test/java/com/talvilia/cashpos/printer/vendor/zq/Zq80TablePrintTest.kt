/*
 * Drives Zq80PrinterOutput.printTable and Zq80UsbPrinterOutput.doPrint through a real POSPrinter
 * whose connection is the in-memory Link. printTable decodes the captured bytes as GBK and splits
 * them into lines. Trailing spaces are trimmed and blank lines dropped, so table rows can be
 * compared as plain strings. A refusing Link makes a single-array send throw, which the USB test
 * expects to escape doPrint.
 */
package com.talvilia.cashpos.printer.vendor.zq

import android.app.Application
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import net.posprinter.IDeviceConnection
import net.posprinter.IPOSListener
import net.posprinter.POSPrinter
import net.posprinter.posprinterface.IDataCallback
import net.posprinter.posprinterface.IStatusCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

/** Tables on a ZQ 80 mm printer (Zq80PrinterOutput.printTable on net.posprinter's POSPrinter), and a failed USB send. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Zq80TablePrintTest {

    /** The printer's side of the link: keeps what is sent, or refuses it. */
    private class Link(val refuses: Boolean = false) : IDeviceConnection {
        /**
         * Collects bytes from sendData and sendSync, in call order.
         */
        val sent = ByteArrayOutputStream()
        override fun connect(info: String?, listener: IPOSListener?) {}
        override fun close() {}
        override fun isConnect() = true
        override fun isConnect(info: ByteArray?, callback: IStatusCallback?) {}
        /**
         * Only this variant honours refuses; check throws IllegalStateException with this message.
         * The list variant and sendSync always accept.
         */
        override fun sendData(data: ByteArray) { check(!refuses) { "USB write failed" }; sent.write(data) }
        override fun sendData(data: MutableList<ByteArray>) { data.forEach { sent.write(it) } }
        /**
         * Reports the whole array as written, then records it.
         */
        override fun sendSync(data: ByteArray) = data.size.also { sent.write(data) }
        /**
         * Any synchronous status read gets no bytes back.
         */
        override fun readSync(timeout: Int) = ByteArray(0)
        override fun readData(timeout: Int, callback: IDataCallback?) {}
        override fun readData(callback: IDataCallback?) {}
        override fun setSendCallback(callback: IStatusCallback?) {}
    }

    private fun printTable(vararg rows: Array<String>): List<String> {
        val link = Link()
        Zq80PrinterOutput().printTable(POSPrinter(link), PrintItem.table(rows.toList(), Fontsize.normal))
        // trimEnd strips the padding after the last cell, and the filter drops the empty lines
        // left by feeds.
        return String(link.sent.toByteArray(), Charset.forName("GBK")).lines().map { it.trimEnd() }.filter { it.isNotEmpty() }
    }

    @Test
    fun oneCellRowsPrint() {
        assertEquals(listOf("整单备注：少辣"), printTable(arrayOf("整单备注：少辣")))
        // Each column is 12 printing columns wide, with a CJK character taking two. "菜品" is 4 plus
        // 8 spaces, "宫保鸡丁" is 8 plus 4, and "1" is 1 plus 11. A one-cell row prints alone,
        // unpadded.
        assertEquals(listOf("菜品        数量        小计        金额", "宫保鸡丁    1           28.00       28.00", "-做法:少辣"),
            printTable(arrayOf("菜品", "数量", "小计", "金额"), arrayOf("宫保鸡丁", "1", "28.00", "28.00"), arrayOf("-做法:少辣")))
    }

    /** A send the USB link refuses fails the print (Zq80UsbPrinterOutput), for the print queue to report, not pass. */
    @Test
    fun refusedUsbSendFailsThePrint() {
        val output = Zq80UsbPrinterOutput()
        output.setupPrinterInstance(POSPrinter(Link(refuses = true)))
        // The IllegalStateException from Link must propagate out of doPrint rather than be
        // swallowed.
        assertThrows(IllegalStateException::class.java) { output.doPrint(PrintBuilder.newInstance("t").text("宫保鸡丁").end()) }
    }
}
