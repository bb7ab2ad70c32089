/*
 * Connects a thermal printer at a caller-given IP on port 9100 and reports the outcome through
 * IConnectCallback. doConnect registers an observer with the PrinterObserverManager singleton and
 * attaches a WiFi interface to a lazily built RTPrinter. It then calls connect, and the observer
 * reports success or failure and removes itself. curIp is set only on success, and
 * getPrinterInstance returns it.
 */
package com.talvilia.cashpos.printer.vendor.rd.impl.connector

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithNetwork
import com.talvilia.cashpos.printer.common.util.debugLog
import com.talvilia.cashpos.printer.common.util.errorLog
import com.rt.printerlibrary.bean.WiFiConfigBean
import com.rt.printerlibrary.connect.PrinterInterface
import com.rt.printerlibrary.connect.WiFiInterface
import com.rt.printerlibrary.factory.connect.WiFiFactory
import com.rt.printerlibrary.factory.printer.PrinterFactory
import com.rt.printerlibrary.factory.printer.ThermalPrinterFactory
import com.rt.printerlibrary.observer.PrinterObserver
import com.rt.printerlibrary.observer.PrinterObserverManager
import com.rt.printerlibrary.printer.RTPrinter

class RdNet80Connector : IConnectorWithNetwork {
    companion object {
        private val TAG = "RdNet80Connector"
        /**
         * Lives in the companion, so every instance shares it, and disconnect on any instance
         * closes it.
         */
        var lastConnector: RTPrinter<Any>? = null
    }

    private val printerFactory: PrinterFactory by lazy { ThermalPrinterFactory() }
    /**
     * Built on first use from the thermal factory. Each connector instance keeps this one printer
     * for its whole lifetime.
     */
    private val rtPrinter: RTPrinter<Any> by lazy { printerFactory.create() as RTPrinter<Any> }
    private val logTag = this::class.java.simpleName

    init {
        Log.d(logTag, "创建实例$this: ")
    }

    /**
     * Stays null until a connection succeeds.
     */
    var curIp: String? = null

    override fun doConnect(ip: String, callback: IConnectCallback) {
        errorLog { "执行容大[网口]RdNet80Connector->连接" }
        val observer = object : PrinterObserver {
            override fun printerObserverCallback(
                printerInterface: PrinterInterface<*>?,
                state: Int
            ) {
                // 0: 连接中断, 1: 连接成功
                when (state) {
                    0 -> {
                        callback.callback(ConnectStatus.CONNECT_FAILED)
                        debugLog { "容大[网口]RdNet80Connector->连接中断 " }
                        PrinterObserverManager.getInstance().remove(this)
                    }

                    1 -> {
                        // The observer manager is a shared singleton, so only a WiFi interface
                        // counts as this connection's success. With any other interface type, the
                        // observer stays registered.
                        if (printerInterface is WiFiInterface) {
                            this@RdNet80Connector.curIp = ip
                            rtPrinter.printerInterface = printerInterface
                            callback.callback(ConnectStatus.CONNECT_SUCCESS)
                            debugLog { "容大[网口]RdNet80Connector->连接成功" }
                            // The observer removes itself on either outcome, so a drop after a
                            // successful connect is not reported through this callback.
                            PrinterObserverManager.getInstance().remove(this)
                        }
                    }
                }
            }

            override fun printerReadMsgCallback(
                printerInterface: PrinterInterface<*>?,
                bytes: ByteArray?
            ) {
                debugLog { "容大-->printerReadMsgCallback:${bytes?.let { String(it) }} " }
            }

        }
        // Registered before connect so that any state change raised by connect reaches it.
        PrinterObserverManager.getInstance().add(observer)
        val config = WiFiConfigBean(ip, 9100)
        val mPrinterInterface = WiFiFactory().create()

        rtPrinter.setPrinterInterface(mPrinterInterface.apply {
            setConfigObject(config)
        })

        //这里进行了连接操作
        try {
            // A thrown connect failure is reported here and the observer is removed; otherwise the
            // caller learns the outcome through the observer callback.
            rtPrinter.connect(config)
        } catch (e: Exception) {
            e.printStackTrace()
            PrinterObserverManager.getInstance().remove(observer)
            callback.callback(ConnectStatus.CONNECT_FAILED)
        }
    }

    override fun getPrinterInstance(): Any? {
        LogUtils.e("curIp->$curIp")
        // Returns the IP string of the last successful connection rather than a printer object, or
        // null before any success.
        return curIp
    }

    override fun disconnect() {
        debugLog { "容大执行断开连接, 当前连接状态:${rtPrinter.printerInterface?.connectState}" }
        // Closes the shared lastConnector first and then this instance's printer. Either one is
        // skipped when it has no interface.
        if (lastConnector?.printerInterface != null) {
            lastConnector?.disConnect()
        }
        if (rtPrinter.printerInterface != null) {
            rtPrinter.disConnect()
        }
    }
}
