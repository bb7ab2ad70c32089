/*
 * Maps a USB device to a known Aibao model by vendor id, product id and reported product name,
 * falling back to UNKNOWN.
 */
package com.talvilia.cashpos.printer.vendor.aibao

import android.hardware.usb.UsbDevice

enum class AibaoDevice(val vendorId: Int, val productId: Int, val productNames: List<String>) {

    A_5890(10473, 655, listOf("A-58 Series Printer","ZRHSOFT_58Print.")),
    /**
     * BC_80155T and A_8007 share vendor and product ids, so only the product name tells them
     * apart.
     */
    BC_80155T(8137, 8214, listOf("Printer-80")),
    A_8007(8137, 8214, listOf("USB Printer Port")),
    /**
     * The empty name list makes match always false here, so UNKNOWN is reached only as the
     * fallback.
     */
    UNKNOWN(-1, -1, listOf());

    /**
     * 匹配usb设备
     */
    fun match(usbDevice: UsbDevice): Boolean {
        // All three checks must pass; a device reporting a null productName never matches.
        return usbDevice.vendorId == vendorId
                && usbDevice.productId == productId
                && productNames.contains(usbDevice.productName)
    }

    companion object {
        /**
         * 找到匹配usb设备的枚举
         */
        fun from(usbDevice: UsbDevice): AibaoDevice {
            // Scans in declaration order and returns the first match.
            AibaoDevice.values().forEach {
                if (it.match(usbDevice)) {
                    return it
                }
            }
            return UNKNOWN
        }
    }
}
