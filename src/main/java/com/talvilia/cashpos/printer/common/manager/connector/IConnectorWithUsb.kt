/*
 * USB connectors connect to a UsbDevice; the built-in connect is optional and by default does
 * nothing.
 */
package com.talvilia.cashpos.printer.common.manager.connector

import android.hardware.usb.UsbDevice

interface IConnectorWithUsb : IConnectorBase {

    fun doConnect(usbDevice: UsbDevice,callback: IConnectCallback)

    fun doConnectBuiltIn(usbDevice: UsbDevice?,callback: IConnectCallback) {}
}
