/*
 * Single entry point for printer search, connection, disconnection, deletion and background
 * polling, with the work delegated to extension functions on this class. Building the lazily
 * created singleton first registers searchers, connectors and output handlers, so later calls
 * operate on those registrations. Connect, ping-or-connect and disconnect are synchronized on the
 * instance, so only one of them runs at a time.
 */
package com.talvilia.cashpos.printer.facade

import android.util.Log
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.ConnectorManager
import com.talvilia.cashpos.printer.common.manager.polling.IPollingCallback
import com.talvilia.cashpos.printer.common.output.OutputManager
import com.talvilia.cashpos.printer.facade.ext.deletePrinter
import com.talvilia.cashpos.printer.facade.ext.doConnection
import com.talvilia.cashpos.printer.facade.ext.doDisconnection
import com.talvilia.cashpos.printer.facade.ext.doPingNetOrUsbConnection
import com.talvilia.cashpos.printer.facade.ext.registerConnector
import com.talvilia.cashpos.printer.facade.ext.registerOutputer
import com.talvilia.cashpos.printer.facade.ext.registerPollingTask
import com.talvilia.cashpos.printer.facade.ext.registerSearcher
import com.talvilia.cashpos.printer.facade.ext.search
import kotlinx.coroutines.CoroutineScope

typealias SearchFinishCallback = (printers: List<Printer>) -> Unit

class PrinterCenter private constructor() {

    enum class SearchType {
        USB,//搜索USB
        NETWORK,//搜索局域网
        BLUETOOTH,//搜索蓝牙
        ALL//搜索所有的
    }

    companion object {

        private var mInstance: PrinterCenter? = null

        /**
         * Double-checked locking on the companion object creates the instance once; that first
         * access also runs the registrations in init.
         */
        val instance: PrinterCenter
            get() {
                if (mInstance == null) {
                    synchronized(this) {
                        if (mInstance == null) {
                            Log.e("Markwang", "PrinterCenter 初始化")
                            mInstance = PrinterCenter()
                        }
                    }
                }
                return mInstance!!
            }
    }

    init {
        registerSearcher()
        registerConnector()
        registerOutputer()
    }

    /**
     * 开启轮询任务
     */
    fun startPolling(callback: IPollingCallback) {
        registerPollingTask(callback)
    }

    /**
     * 连接打印机
     *
     */
    @Synchronized
    fun setConnection(printer: Printer?, callback: IConnectCallback?): Boolean {
        Log.e("Markwang","调用setConnection")
        return doConnection(printer, callback)
    }

    @Synchronized
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun setPingNetOrConnection(printer: Printer?, callback: IConnectCallback?): Boolean {
        Log.e("Markwang","调用setPingNetOrConnection")
        return doPingNetOrUsbConnection(printer, callback)
    }

    /**
     * 断开连接
     *
     */
    @Synchronized
    fun disconnection(printer: Printer?) {
        doDisconnection(printer)
    }

    /**
     * Removes the stored record, then disconnects, then drops this printer's connector and output
     * caches; only the disconnection step holds the instance lock.
     */
    fun  deleteLocalPrinter(printer: Printer){
        deletePrinter(printer)
        disconnection(printer)
        ConnectorManager.instance.deleteCache(printer);
        OutputManager.instance.deleteCache(printer);
    }
    /**
     * 更新已连接打印机的缓存信息
     *
     */
    internal fun updateAlreadyConnectPrinter(printer: Printer) {

        // Refreshes the connector manager's cached information for a printer that is already
        // connected.
        ConnectorManager.instance.updatePrinterInfo(printer)

    }

    /**
     * 查找打印机
     *
     * @param scope       执行搜索的协程作用域
     * @param block       搜索结束 回调
     */
    fun searchPrinter(scope: CoroutineScope? = null, block: SearchFinishCallback) {
        // Searches every type by default; a null scope is passed through to search unchanged.
        search(SearchType.ALL, block, scope)
    }

    fun searchPrinter(scope: CoroutineScope? = null, type: SearchType, block: SearchFinishCallback) {
        search(type, block, scope)
    }
}
