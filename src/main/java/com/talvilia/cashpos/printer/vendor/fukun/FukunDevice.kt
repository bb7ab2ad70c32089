/*
 * Identifies which supported printer model a USB device is by comparing its vendor id, product id
 * and product name with each entry.
 */
package com.talvilia.cashpos.printer.vendor.fukun

import android.hardware.usb.UsbDevice

enum class FukunDevice(
    val vendorId: Int,
    val productId: Int,
    val productName: String?
) {
    UNKNOWN(-1, -1, null),
    POS5821(1046, 20497, "GD32 USB Printer in FS Mode"),
    /**
     * Shares both ids with POS5821, so only the product name tells the two apart.
     */
    POS80AH(1046, 20497, "USB Printer");


    fun match(usbDevice: UsbDevice): Boolean = usbDevice.let {
        it.vendorId == vendorId
            && it.productId == productId
            && it.productName == productName
    }

    companion object {

        fun from(usbDevice: UsbDevice) = values().firstOrNull { it.match(usbDevice) } ?: UNKNOWN
    }
}
