package com.talvilia.cashpos.printer.vendor.rd

import android.app.Application
import com.rt.printerlibrary.connect.PrinterInterface
import com.rt.printerlibrary.enumerate.ConnectStateEnum
import com.rt.printerlibrary.printer.RTPrinter
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.output.PrintTag
import com.talvilia.cashpos.printer.vendor.rd.impl.output.RdLabelPrinterOutput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

/** A 40 x 30 label through the RD label printer (RdLabelPrinterOutput's TSPL, read from the link it is written to). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RdLabelPrintTest {

    /** The printer's side of the link: keeps what is written. */
    private class Link : PrinterInterface<Any> {
        val written = ByteArrayOutputStream()
        override fun setConfigObject(config: Any?) {}
        override fun getConfigObject(): Any? = null
        override fun getConnectState() = ConnectStateEnum.Connected
        override fun connect(config: Any?) {}
        override fun disConnect() {}
        override fun writeMsg(bytes: ByteArray) { written.write(bytes) }
        override fun setOnRead(listener: PrinterInterface.ReadListener?) {}
    }

    /** The TEXT commands of the label, as (y, text). */
    private fun printLabel(vararg items: PrintItem): List<Pair<Int, String>> {
        val link = Link()
        val output = RdLabelPrinterOutput()
        output.setupPrinterInstance(RTPrinter<Any>().apply { setPrinterInterface(link) })
        output.doPrint(PrintBuilder.newInstance("label-1").blockTagList {
            listOf(PrintTag().also { it.printItems.addAll(items) })
        })
        val text = String(link.written.toByteArray(), Charset.forName("GBK"))
        return Regex("TEXT \\d+,(\\d+),[^\\n]*,\"([^\"]*)\"").findAll(text).map { it.groupValues[1].toInt() to it.groupValues[2] }.toList()
    }

    @Test
    fun aLongNameWrapsAndTheLinesAfterItStillPrint() {
        val name = "招牌香辣小龙虾配秘制酱汁与手工宽面再加一份冰镇酸梅汤"  // 26 characters: three lines of at most 12
        val lines = printLabel(
            PrintItem.text(name, fontSize = Fontsize.normal),
            PrintItem.text("x1 128.00", fontSize = Fontsize.normal),
        )
        assertEquals(listOf(name.substring(0, 12), name.substring(12, 24), name.substring(24), "x1 128.00"), lines.map { it.second })
        // each line its own row, one under the other (the label is printed turned by 180 degrees, so y falls)
        assertEquals(listOf(240, 208, 173, 138), lines.map { it.first })
    }
}
