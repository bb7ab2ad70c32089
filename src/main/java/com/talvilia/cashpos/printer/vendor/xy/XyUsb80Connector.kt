/*
 * Connects a USB printer through the vendor SDK and exposes it as an XyPosPrinter. One device
 * connection is created lazily and shared by doConnect, getPrinterInstance and disconnect, so
 * every wrapper handed out talks over the same link.
 */
package com.talvilia.cashpos.printer.vendor.xy

import android.hardware.usb.UsbDevice
import android.util.Log

import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithUsb

import net.posprinter.IDeviceConnection
import net.posprinter.POSConnect

import xy.posprinter.XyPosPrinter

/**
 * 芯烨80mm打印机连接施配器
 */
class XyUsb80Connector : IConnectorWithUsb {

    private val TAG = javaClass.simpleName

    // USB 连接
    private val connector: IDeviceConnection by lazy {
        // Created on first access, which may be getPrinterInstance or disconnect if either runs
        // before doConnect.
        POSConnect.createDevice(1)
    }

    init {
        initXyApi()
    }

    override fun doConnectBuiltIn(device: UsbDevice?, callback: IConnectCallback) {
        super.doConnectBuiltIn(device, callback)
    }

    override fun doConnect(usbDevice: UsbDevice, callback: IConnectCallback) {
        // Statuses 1 and 2 reach the callback; any other status is only logged together with the
        // connection's current isConnect value.
        connector.connect(usbDevice.deviceName) { status, message ->
            when (status) {
                1 -> {
                    Log.e(TAG, "芯烨打印机连接成功 : $message")
                    callback.callback(ConnectStatus.CONNECT_SUCCESS)
                }
                2 -> {
                    Log.e(TAG, "芯烨打印机连接失败 : $message")
                    callback.callback(ConnectStatus.CONNECT_FAILED)
                }
                else -> {
                    Log.e(TAG, "芯烨其他失败状态 : $message, 是否还在连接:${connector.isConnect}")
                }
            }
        }
    }

    override fun getPrinterInstance(): Any? {
        // Each call returns a new wrapper around the same shared connection.
        return XyPosPrinter(connector)
    }

    override fun disconnect() {
        connector.close()
    }
}
