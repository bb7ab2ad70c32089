/*
 * Connects to a network thermal printer through the rt printer library and supplies the table
 * layout numbers used by the base output class. One RTPrinter is built lazily and reused.
 * preCheckPrinterStatus runs on the main thread: it drops any open link, registers an observer,
 * then connects to the given host on port 9100. The observer reports success or failure to the
 * callback and then unregisters itself. afterCheckPrinterStatus later posts the base class status
 * check to the main looper, and the printer plus RdNet80Connector.lastConnector carry state
 * between the two steps.
 */
package com.talvilia.cashpos.printer.vendor.rd.impl.output

import android.os.Handler
import android.os.Looper
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.thread.runInMainThreadSync
import com.talvilia.cashpos.printer.common.util.debugLog
import com.talvilia.cashpos.printer.common.util.errorLog
import com.talvilia.cashpos.printer.vendor.rd.base.BaseRdPrinterOutput
import com.talvilia.cashpos.printer.vendor.rd.impl.connector.RdNet80Connector
import com.rt.printerlibrary.bean.WiFiConfigBean
import com.rt.printerlibrary.connect.PrinterInterface
import com.rt.printerlibrary.factory.connect.PIFactory
import com.rt.printerlibrary.factory.connect.WiFiFactory
import com.rt.printerlibrary.factory.printer.PrinterFactory
import com.rt.printerlibrary.factory.printer.ThermalPrinterFactory
import com.rt.printerlibrary.observer.PrinterObserver
import com.rt.printerlibrary.observer.PrinterObserverManager
import com.rt.printerlibrary.printer.RTPrinter

class Rd80PrinterOutput : BaseRdPrinterOutput<String>() {

    private val printerFactory: PrinterFactory by lazy {
        ThermalPrinterFactory()
    }

    /**
     * Created on first access and kept for the life of this output; each connect only swaps its
     * printerInterface.
     */
    val rtPrinter by lazy {
        printerFactory.create()
    }

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun getRealPrinter(): RTPrinter<Any> {
        return rtPrinter
    }

    override fun getLargeTableTitleConfig(): Array<Int> {
        // Five edges bound four title columns, starting at 0 and ending at 576; the content config
        // drops the leading 0.
        return arrayOf(0, 140, 275, 415, 576)
    }

    override fun getLargeTableContentConfig(): Array<Int> {
        return arrayOf(140, 275, 415, 576)
    }

    /**
     * Column x-offsets keyed by column count.
     */
    override fun createTableOffsetByFontSize(fontSize: Fontsize): HashMap<Int, Array<Int>> {
        // Each array holds the column start edges followed by the right edge 576, so its size is
        // the column count plus one. For 3 columns that gives spans 0–325, 325–455 and 455–576.
        // Only the two-column split depends on font size: 455 for normal and middle, 380
        // otherwise.
        return when (fontSize) {
            Fontsize.normal,Fontsize.middle -> hashMapOf(
                2 to arrayOf(0, 455, 576),
                3 to arrayOf(0, 325, 455, 576),
                4 to arrayOf(0, 260, 355, 455, 576)
            )
            else -> hashMapOf(
                2 to arrayOf(0, 380, 576),
                3 to arrayOf(0, 325, 455, 576),
                4 to arrayOf(0, 260, 355, 455, 576)
            )
        }
    }

    /**
     * Large font gives 8; other sizes give 10 for four columns and 15 otherwise, so middle with 3
     * columns yields 15.
     */
    override fun getSubLength(fontSize: Fontsize,columnCount: Int): Int {
        return when(fontSize){
            Fontsize.large -> 8
            else -> if(columnCount == 4) 10 else 15
        }
    }

    override fun preCheckPrinterStatus(instance: String?,onCheck: ICheckPrinterStatus) {
        runInMainThreadSync {
            errorLog { "执行容大[网口]的连接 获得锁" }
            errorLog { "执行容大[网口]的连接 ${instance} ${rtPrinter.toString()}" }
            try {
                // Closes any previous interface so the new connect starts without it; an exception
                // here is printed and the connect still proceeds.
                if (rtPrinter.printerInterface != null) {
                    rtPrinter.disConnect()
                    debugLog { "容大[网口]关闭最后的连接 ${RdNet80Connector.lastConnector}" }
                } else {
                    debugLog { "容大[网口]没有连接实例 " }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // The observer acts only on state 0 or 1, reporting once and then removing itself; any
            // other state leaves it registered.
            val observer = object : PrinterObserver {
                private var what: PrinterObserver? = null

                override fun printerObserverCallback(printerInterface: PrinterInterface<*>?, state: Int) {
                    what = this
                    when (state) {
                        // disconnected
                        0 -> {
                            onCheck.onFailure(OutputStatus.ERROR)
                            debugLog { "容大[网口]连接中断 $what" }
                            PrinterObserverManager.getInstance().remove(this)
                            debugLog { "容大[网口]监听实例:${PrinterObserverManager.getInstance().observers.size}" }
                        }
                        // connected
                        1 -> {
                            // Stores the callback's interface on the printer and publishes it as
                            // lastConnector before onSuccess, so code run from the callback sees
                            // the live connection.
                            rtPrinter.printerInterface = printerInterface
                            debugLog { "容大[网口]连接成功 $what" }
                            debugLog { "容大[网口]连接成功rtPrinter: $rtPrinter" }
                            debugLog { "容大[网口]连接成功printerInterface: $printerInterface" }
                            RdNet80Connector.lastConnector = rtPrinter
                            onCheck.onSuccess()
                            PrinterObserverManager.getInstance().remove(this)
                            debugLog { "容大[网口]监听实例:${PrinterObserverManager.getInstance().observers.size}" }
                        }
                    }
                }

                override fun printerReadMsgCallback(printerInterface: PrinterInterface<*>?, bytes: ByteArray?) {
                    debugLog { "容大-->printerReadMsgCallback:${bytes?.let { String(it, Charsets.UTF_8) }} " }

                }
            }
            // Registering before connect lets the observer receive the connect result.
            PrinterObserverManager.getInstance().add(observer)
            // Port 9100 is fixed, and instance is used as the host as given.
            val wiFiConfigBean = WiFiConfigBean(instance, 9100)
            val venWiFiPIFactory: PIFactory = WiFiFactory()
            val printerInterface = venWiFiPIFactory.create()
            printerInterface.configObject = wiFiConfigBean
            rtPrinter.setPrinterInterface(printerInterface)
            try {
                rtPrinter.connect(wiFiConfigBean)
            } catch (e: Exception) {
                e.printStackTrace()
                PrinterObserverManager.getInstance().remove(observer)
                onCheck.onFailure(OutputStatus.ERROR)
            }
            // Keeps the synchronous main-thread block busy for 1500 ms after starting the connect,
            // so the caller resumes only after that delay.
            Thread.sleep(1500)
        }

    }


    override fun afterCheckPrinterStatus(instance: String?,onCheck: ICheckPrinterStatus) {
        debugLog { "容大[网口] afterCheckPrinterStatus" }

        // Posting defers the check to a later main-looper turn, so this method returns before the
        // check runs.
        handler.post {
            afterCheckPrinterStatusImpl(rtPrinter, onCheck)
        }

    }

    override fun generateLineStr(): String {
        return "--------------------------------------------"
    }

    /**
     * Returning true marks this output as a network printer.
     */
    override fun isNetPrinter(): Boolean {
        return true
    }
}
