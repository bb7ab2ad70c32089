/*
 * Connects a USB device through the rt printer library and reports the result to an
 * IConnectCallback. doConnect registers a one-shot observer, gives the lazily created RTPrinter a
 * USB interface and calls connect. On success the observer copies the connected interface into
 * rtPrinter and reports. getPrinterInstance returns that same RTPrinter, the object the caller
 * prints through.
 */
package com.talvilia.cashpos.printer.vendor.rd.base

import android.hardware.usb.UsbDevice
import com.blankj.utilcode.util.Utils
import com.rt.printerlibrary.bean.UsbConfigBean
import com.rt.printerlibrary.connect.PrinterInterface
import com.rt.printerlibrary.factory.connect.UsbFactory
import com.rt.printerlibrary.factory.printer.PrinterFactory
import com.rt.printerlibrary.observer.PrinterObserver
import com.rt.printerlibrary.observer.PrinterObserverManager
import com.rt.printerlibrary.printer.RTPrinter
import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithUsb
import com.talvilia.cashpos.printer.common.util.debugLog

/**
 * 容大 USB 连接器基类：子类只提供打印机工厂（小票或标签），连接后的 RTPrinter 就是打印机实例。
 */
abstract class BaseRdUsbConnector : IConnectorWithUsb {

    abstract fun onRdPrinterFactoryCreate(): PrinterFactory

    @Suppress("UNCHECKED_CAST")
    private val rtPrinter: RTPrinter<Any> by lazy { onRdPrinterFactoryCreate().create() as RTPrinter<Any> }

    override fun doConnect(usbDevice: UsbDevice, callback: IConnectCallback) {
        debugLog { "执行容大[USB]连接 ${usbDevice.deviceName}" }
        // The observer is registered before connect is called, so a state reported during the
        // connect call already has a listener.
        PrinterObserverManager.getInstance().add(object : PrinterObserver {
            override fun printerObserverCallback(printerInterface: PrinterInterface<*>?, state: Int) {
                // Only states 0 and 1 reach the callback; the observer is removed after whichever
                // state arrives first.
                when (state) {
                    0 -> callback.callback(ConnectStatus.CONNECT_FAILED)
                    1 -> {
                        rtPrinter.printerInterface = printerInterface
                        callback.callback(ConnectStatus.CONNECT_SUCCESS)
                    }
                }
                // Self-removal keeps observers from piling up, since each doConnect adds a new
                // one.
                PrinterObserverManager.getInstance().remove(this)
            }

            override fun printerReadMsgCallback(printerInterface: PrinterInterface<*>?, bytes: ByteArray?) {
            }
        })
        val config = UsbConfigBean(Utils.getApp(), usbDevice)
        rtPrinter.setPrinterInterface(UsbFactory().create().apply { configObject = config })
        // A thrown exception is only printed; no callback is made from here.
        try {
            rtPrinter.connect(config)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getPrinterInstance(): Any? = rtPrinter

    override fun disconnect() {
        if (rtPrinter.printerInterface != null) {
            rtPrinter.disConnect()
        }
    }
}
