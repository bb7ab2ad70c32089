/*
 * Connects the built-in printer through PrintApi on an IO coroutine in printerScope and reports
 * the result through IConnectCallback. doConnectBuiltIn creates the api object, opens it with the
 * application context and, on success, applies density and speed. disconnect powers off that same
 * object, and getPrinterInstance hands it out; it stays null until a connect attempt creates it.
 * The USB device argument plays no part in opening the printer.
 */
package com.talvilia.cashpos.printer.vendor.builtin.connector

import android.hardware.usb.UsbDevice

import com.android.device.PrintApi
import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithUsb
import com.talvilia.cashpos.printer.common.thread.printerScope
import com.ixdevo.fushi.base.appContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 内置打印机连接器
 */
class P1ProSydUsbConnector : IConnectorWithUsb {

    private var builtInPrinterApi: PrintApi? = null

    override fun doConnect(usbDevice: UsbDevice, callback: IConnectCallback) {}

    override fun doConnectBuiltIn(usbDevice: UsbDevice?, callback: IConnectCallback) {
        super.doConnectBuiltIn(usbDevice, callback)
        // The work is asynchronous, so this method returns before any callback fires, and the
        // callback then runs on an IO thread.
        printerScope.launch(Dispatchers.IO) {
            try {
                builtInPrinterApi = PrintApi()
                // printer_open status 0 is treated as success, 1 as failure, and any other value
                // as device not found.
                val status = builtInPrinterApi?.printer_open(appContext) ?: return@launch
                when (status) {
                    0 -> {
                        callback.callback(ConnectStatus.CONNECT_SUCCESS)
                        // These settings are applied after the success callback has already been
                        // delivered.
                        initBuiltInPrinterSetting(builtInPrinterApi)
                    }
                    1 -> {
                        callback.callback(ConnectStatus.CONNECT_FAILED)
                    }
                    else -> {
                        callback.callback(ConnectStatus.ERROR_NOT_FOUND_USB_DEVICE)
                    }
                }
            } catch (e: Exception) {
                // Any exception from creating or opening the api is reported as ERROR, and
                // builtInPrinterApi may already hold the new object.
                callback.callback(ConnectStatus.ERROR)
            }
        }
    }

    override fun disconnect() {
        // Does nothing if no connect attempt has created the api.
        builtInPrinterApi?.powerOff()
    }

    override fun getPrinterInstance(): Any? = builtInPrinterApi

    /**
     * 初始化配置打印机设置
     */
    private fun initBuiltInPrinterSetting(printerDevice: PrintApi?): PrintApi? {
        // Every call is null-safe, so a null argument is returned as null without touching the
        // printer.
        printerDevice?.initialize()
        printerDevice?.setPrintDensity(7.toByte()) //打印浓度
        printerDevice?.setPrintSpeed(100.toByte()) //打印速度
        return printerDevice
    }

}
