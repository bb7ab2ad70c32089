/*
 * Lists the vendor's USB printer models, each identified by four descriptor values that match
 * compares against a connected UsbDevice.
 */
package com.talvilia.cashpos.printer.vendor.xy

import android.hardware.usb.UsbDevice

/**
 * 芯烨厂商支持的 USB 设备
 */
enum class XyDevice(val vendorId: Int, val productId: Int, val productName: String, val manufacturerName: String) {
    XP235B(1155, 22339, "BAR PRINTER", "Printer"),
    XPA160H(1155, 22339, "USB Printer P", "printer ");

    /**
     * All four values must be exactly equal, trailing spaces included; both entries share their
     * ids, so only the names tell them apart.
     */
    fun match(usbDevice: UsbDevice): Boolean {
        return usbDevice.vendorId == vendorId && usbDevice.productId == productId &&
                usbDevice.productName == productName && usbDevice.manufacturerName == manufacturerName
    }
}
