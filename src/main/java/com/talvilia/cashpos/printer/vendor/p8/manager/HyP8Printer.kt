/*
 * Holds the connection's USB device; checkConnected requires it set with a non-empty product name.
 */
package com.talvilia.cashpos.printer.vendor.p8.manager

import android.hardware.usb.UsbDevice
import android.text.TextUtils

class HyP8Printer {
    var usbDriver : UsbDevice? = null

    fun checkConnected(): Boolean {
        return  usbDriver != null && !TextUtils.isEmpty(usbDriver?.productName)
    }
}
