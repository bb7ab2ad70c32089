/*
 * Holds two separate vendor SDK instances, one for USB and one for network, so each transport
 * keeps its own SDK state. Every method forwards its arguments and returns the SDK's integer
 * result unchanged.
 */
package com.talvilia.cashpos.printer.vendor.xby.output

import android.content.Context
import com.fenneto.POSSDK

class XbyPrint(val context: Context) {

    var possdkUsb: POSSDK = POSSDK(context)
    var possdkNet: POSSDK = POSSDK(context)

    fun EnumDeviceUsb(portType: Int, deviceInfo: Array<String>, deviceInfoLen: Int): Int {
        return possdkUsb.EnumDevice(portType, deviceInfo, deviceInfoLen)
    }

    fun OpenPrinterUsb(modelName: String, portInfo: String): Int {
        return possdkUsb.OpenPrinter(modelName, portInfo)
    }

    fun EnumDeviceNet(portType: Int, deviceInfo: Array<String>, deviceInfoLen: Int): Int {
        return possdkNet.EnumDevice(portType, deviceInfo, deviceInfoLen)
    }

    fun OpenPrinterNet(modelName: String, portInfo: String?): Int {
        return possdkNet.OpenPrinter(modelName, portInfo)
    }
}
