/*
 * Connects to a USB receipt printer by one of two paths, chosen by its product name. 58 mm devices
 * go through the ZjPrinterManager singleton and open synchronously, while 80 mm devices get an
 * asynchronous POSConnect USB connection. The device field is set only after a connection
 * succeeds. Both getPrinterInstance and disconnect choose their path from that device's product
 * name, so doConnect must succeed before either is used.
 */
package com.talvilia.cashpos.printer.vendor.zj

import android.hardware.usb.UsbDevice
import com.talvilia.cashpos.printer.common.PrinterConfig
import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithUsb
import com.talvilia.cashpos.printer.vendor.zj.manager.ZjPrinterManager
import net.posprinter.IDeviceConnection
import net.posprinter.POSConnect
import net.posprinter.POSPrinter

class ZjUsbConnector : IConnectorWithUsb {
    private val ZJ_58 = "POS58 Printer USB"
    private val ZJ_80 = "POS80 Printer USB"
    private var device: UsbDevice? = null
    private var connector: IDeviceConnection? = null

    /**
     * 开始连接USB打印机
     */
    override fun doConnect(usbDevice: UsbDevice, callback: IConnectCallback) {
        // The two name checks are separate ifs, not an else chain, and a name that matches neither
        // string never invokes the callback.
        if (usbDevice.productName!!.contains(ZJ_58)) {
            // The manager is initialized on every 58 mm connect attempt, before its printer is
            // opened.
            ZjPrinterManager.getInstance().initManager(PrinterConfig.mApplication)
            if (ZjPrinterManager.getInstance().printer().open(usbDevice)) {
                device = usbDevice
                callback.callback(ConnectStatus.CONNECT_SUCCESS)
            } else {
                callback.callback(ConnectStatus.CONNECT_FAILED)
            }
        }
        if (usbDevice.productName!!.contains(ZJ_80)) {
            // 1 = USB connection type
            val connection = POSConnect.createDevice(1)
            connection.connect(
                usbDevice.deviceName
            ) { connectInf: Int, devId: String ->
                when (connectInf) {
                    // 1 = connected, 2 = connection failed
                    2 -> callback.callback(ConnectStatus.CONNECT_FAILED)
                    1 ->{
                        device = usbDevice
                        callback.callback(ConnectStatus.CONNECT_SUCCESS)
                    }
                }
            }
            // The connection is stored as soon as connect is started, before the result arrives,
            // so it is kept even if the attempt later fails.
            connector = connection
        }
    }

    /**
     * 获取打印示例
     */
    override fun getPrinterInstance(): Any? {
        // On the 80 mm path, each call wraps the stored connection in a new POSPrinter.
        return if (device?.productName!!.contains(ZJ_80)) {
            if (connector != null) POSPrinter(connector) else null
        } else {
            ZjPrinterManager.getInstance()?.printer()
        }
    }

    /**
     * 断开连接
     */
    override fun disconnect() {
        // Does nothing when called before any successful connect, because device is still null.
        val productName = device?.productName ?: return
        if (productName.contains(ZJ_80)) {
            if (connector != null) {
                connector!!.close()
            }
        } else {
            ZjPrinterManager.getInstance().printer()?.close()
        }
    }
}
