/*
 * Builds a path-like USB device ID from vendor and product IDs, adding the serial number only when
 * it is non-empty; deviceIdOf exposes this under a Java-friendly name.
 */
package com.talvilia.cashpos.printer.common.util

import android.hardware.usb.UsbDevice

fun UsbDevice.deviceId(): String {
    val serialNumber = this.serialNumber
    if (serialNumber.isNullOrEmpty()) {
        return "/${vendorId}/${productId}"
    }
    return "/${vendorId}/${productId}/${serialNumber}"
}

@JvmName("deviceIdOf")
fun deviceId(usbDevice: UsbDevice): String = usbDevice.deviceId()
