/*
 * Sends a PrintBuilder's items to a ZJ 80 printer over the network, using a busy flag shared by
 * all instances so that only one job holds the printer at a time. preCheckPrinterStatus claims the
 * flag, connects through ZjPrinterNetManager, starts the receive thread and asks for the printer's
 * status. Only status 0 or 0x16 reports success and keeps the flag set. doPrint then walks the
 * items through doRealPrint and printTable, and afterCheckPrinterStatus disconnects, stops the
 * receive thread and clears the flag. Every failure path, and destroy, also clears the flag.
 */
package com.talvilia.cashpos.printer.vendor.zj

import android.util.Log

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.thread.runOnThread
import com.talvilia.cashpos.printer.common.util.TableUtils
import com.talvilia.cashpos.printer.vendor.zj.manager.ZjHandler
import com.talvilia.cashpos.printer.vendor.zj.manager.ZjPrinter
import com.talvilia.cashpos.printer.vendor.zj.manager.ZjPrinterNetManager
import com.ixdevo.fushi.base.appContext

/**
 * ZJ 80 打印机 网络方式输出
 */
class Zj80Net1PrinterOutput : BasePrinterOutput<String>() {

    /**
     * isWorking sits in the companion object, so every instance shares it. It is volatile so that
     * threads running the listener callbacks see writes made on other threads.
     */
    companion object {
        @Volatile
        var isWorking = false
    }

    /**
     * Builds the listener objects passed to connect and getPrinterStatus, which deliver their
     * results.
     */
    private val zjHandler = ZjHandler()

    /**
     * 首行标志
     */
    var isFirstLine = true

    override fun doPrint(printBuilder: PrintBuilder) {
        val printer = ZjPrinterNetManager.getInstance().printer(appContext)
        doRealPrint(printer, printBuilder)
    }

    /**
     * Runs after printing. It clears the flag before calling onSuccess, so code run from that
     * callback can start a new check at once.
     */
    override fun afterCheckPrinterStatus(instance: String?, onCheck: ICheckPrinterStatus) {
        ZjPrinterNetManager.getInstance().disConnect()
        ZjPrinterNetManager.getInstance().interruptRevMsgThread()
        isWorking = false
        onCheck.onSuccess()
    }


    /**
     * Releases the busy flag and stops the receive thread.
     */
    override fun destroy() {
        super.destroy()
        isWorking = false
        ZjPrinterNetManager.getInstance().interruptRevMsgThread()
    }

    override fun preCheckPrinterStatus(instance: String?, onCheck: ICheckPrinterStatus) {
        Log.e("Morgan", " &&&&&&&&&&&&& preCheckPrinterStatus ===================== ")
        // Locks on the companion object, which is one lock for all instances, so the test and the
        // set of isWorking happen as one step.
        synchronized(Zj80Net1PrinterOutput) {
            if (isWorking) {
                LogUtils.d("Mht80NetPrintOut preCheckPrinterStatus --------------忙碌状态")
                // Returns without touching the connection, leaving the current holder's flag in
                // place.
                onCheck.onFailure(OutputStatus.ERROR_BUSY)
                return
            }
            isWorking = true
        }
        // Pauses the calling thread for 1.5 s after claiming the printer; the busy check and
        // claim above run together, so only one caller can pass them.
        Thread.sleep(1500)
        // The connection result arrives through the listener built by zjHandler as a Boolean.
        ZjPrinterNetManager.getInstance().connect(instance, zjHandler.listenConnect { isConnected: Boolean ->
            if (isConnected) {
                Log.e("Morgan", " preCheckPrinterStatus device ip= ===================== $isConnected")
                // Starts the receive thread, waits 500 ms, then asks for the status on the thread
                // runOnThread provides. The reply comes back as an Int through a second listener.
                runOnThread {
                    ZjPrinterNetManager.getInstance().startRevMsgThread()
                    Thread.sleep(500)
                    ZjPrinterNetManager.getInstance().getPrinterStatus(zjHandler.listenPrinterStatus { value: Int ->
                        when (value) {
                            // Leaves isWorking true; it stays claimed until
                            // afterCheckPrinterStatus or destroy releases it.
                            0, 0x16 -> {
                                Log.e("Morgan", " preCheckPrinterStatus device ============= 打印机正常 ")
                                onCheck.onSuccess()
                            }
                            // Status 30 clears the flag, reports ERROR_PAPER_EMPTY and stops the
                            // receive thread.
                            30 -> {
                                Log.e("Morgan", " preCheckPrinterStatus device ============= 打印机缺纸 ")
                                isWorking = false
                                onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                                ZjPrinterNetManager.getInstance().interruptRevMsgThread()
                            }
                            else -> {
                                // Any other status clears the flag and reports a generic ERROR.
                                Log.e("Morgan", " preCheckPrinterStatus device ============= 获取打印机状态失败 ")
                                isWorking = false
                                onCheck.onFailure(OutputStatus.ERROR)
                            }
                        }
                    })
                }
            } else {
                Log.e("Morgan", " preCheckPrinterStatus device ip= ===================== $isConnected")
                // A failed connect disconnects and frees the flag so that a later check is not
                // rejected as busy.
                ZjPrinterNetManager.getInstance().disConnect()
                isWorking = false
                onCheck.onFailure(OutputStatus.ERROR)
            }


        })
    }

    /**
     * Handles items in order, and ignores types not listed. Example: TEXT, TEXT, CUT, TEXT prints
     * an empty line, text, text, a cut, then another empty line before the last text.
     */
    private fun doRealPrint(zjPrinter: ZjPrinter?, printBuilder: PrintBuilder) {
        printBuilder.forEach {
            when (it.type) {
                PrintItem.PrintType.EMPTY_LINE -> zjPrinter!!.netPrintEmptyLine()
                PrintItem.PrintType.TEXT -> {
                    if (isFirstLine) {
                        zjPrinter!!.netPrintEmptyLine()
                        isFirstLine = false
                    }
                    zjPrinter!!.netPrintText(it)
                }
                PrintItem.PrintType.TABLE -> printTable(zjPrinter, it)
                PrintItem.PrintType.BITMAP -> it.bitmap?.let { zjPrinter!!.netPrintBitmap(it) }
                PrintItem.PrintType.QRCODE -> it.barcode?.let { zjPrinter!!.netPrintBarCode(it) }
                PrintItem.PrintType.BARCODE -> it.onecode?.let { zjPrinter!!.netPrintOneCode(it) }
                // Line width is fixed at 80 here and in printTable.
                PrintItem.PrintType.LINE -> zjPrinter!!.netPrintLine(80, it)
                PrintItem.PrintType.CUT -> {
                    zjPrinter!!.netPaperCut()
                    isFirstLine = true
                }
                else -> {
                }
            }
        }
    }

    /**
     * Prints each table row as one string built by TableUtils, followed by a newline. Large or
     * middle font sets double width, which only the two-column layout receives. One-column rows
     * print nothing; other sizes are logged and skipped.
     */
    private fun printTable(printer: ZjPrinter?, printItem: PrintItem?) {
        val size = printItem?.fontSize
        val isDoubleWidth = size == Fontsize.large || size == Fontsize.middle

        printItem?.table?.forEach {
            when (it.size) {
                1 -> {
                }
                2 -> {
                    val out = TableUtils.getInstance().printTwoColum(80, it[0], it[1], isDoubleWidth, PrinterBrand.ZJ.key)
                    printer!!.netPrintString(out + "\n")
                }

                3 -> {
                    val out = TableUtils.getInstance().printThreeColum(80, it[0], it[1], it[2])
                    printer!!.netPrintString(out + "\n")
                }
                4 -> {
                    val out = TableUtils.getInstance().printFourColum(80, it[0], it[1], it[2], it[3])
                    printer!!.netPrintString(out + "\n")
                }
                else -> {
                    LogUtils.e("不支持${it.size}列打印")
                }
            }
        }
    }
}
