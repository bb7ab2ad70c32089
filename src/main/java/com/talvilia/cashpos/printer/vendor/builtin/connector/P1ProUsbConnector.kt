/*
 * Connects the built-in printer through the system "cashier" service on an IO coroutine in
 * printerScope and reports the result through IConnectCallback. doConnectBuiltIn fetches the
 * CashierManager, powers the printer on, reads the PrinterDevice state and, on success, sets
 * density and speed. disconnect powers off through the same stored manager. getPrinterInstance
 * returns that manager, not the PrinterDevice.
 */
package com.talvilia.cashpos.printer.vendor.builtin.connector

import android.hardware.CashierManager
import android.hardware.PrinterDevice
import android.hardware.usb.UsbDevice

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
class P1ProUsbConnector : IConnectorWithUsb {

    // 内置打印机
    private var builtInPrinterManager: CashierManager? = null

    override fun doConnect(usbDevice: UsbDevice, callback: IConnectCallback) {}

    override fun doConnectBuiltIn(usbDevice: UsbDevice?, callback: IConnectCallback) {
        super.doConnectBuiltIn(usbDevice, callback)
        printerScope.launch(Dispatchers.IO) {
            try {
                // Because the cast is nullable, a missing service leaves the manager null and the
                // calls after it are skipped. A service of another type throws ClassCastException,
                // which the catch reports as ERROR.
                builtInPrinterManager =
                    appContext.getSystemService("cashier") as CashierManager?
                builtInPrinterManager?.PrinterPowerOn(0)
                val printer = builtInPrinterManager?.getPrinterDevice(appContext)
                // If no PrinterDevice comes back, no callback is sent at all.
                printer?.let {
                    // State 0 maps to success, 1 to failure, and any other value to device not
                    // found.
                    when (printer.state) {
                        0 -> {
                            callback.callback(ConnectStatus.CONNECT_SUCCESS)
                            initBuiltInPrinterSetting(printer)
                        }
                        1 -> {
                            callback.callback(ConnectStatus.CONNECT_FAILED)
                        }
                        else -> {
                            callback.callback(ConnectStatus.ERROR_NOT_FOUND_USB_DEVICE)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception, including one from power-on, is reported as ERROR and its stack
                // trace is printed.
                callback.callback(ConnectStatus.ERROR)
                e.printStackTrace()
            }
        }
    }

    override fun disconnect() {
        // Does nothing until a connect attempt has stored a manager.
        builtInPrinterManager?.PrinterPowerOff(1)
    }

    /**
     * Callers get the CashierManager here, not the PrinterDevice that was configured.
     */
    override fun getPrinterInstance(): Any? = builtInPrinterManager

    /**
     * 初始化配置打印机设置
     */
    private fun initBuiltInPrinterSetting(printerDevice: PrinterDevice): PrinterDevice {
        // Reached only for state 0, after the success callback, and it uses the same density and
        // speed values as the PrintApi connector.
        printerDevice.setPrintDensity(7.toByte()) //打印浓度
        printerDevice.setPrintSpeed(100.toByte()) //打印速度
        return printerDevice
    }

}
