package com.talvilia.cashpos.printer.vendor.gb

import android.hardware.usb.UsbDevice

/**
 * Known printers identified by vendor id, product id, product name and manufacturer name together.
 */
enum class GbDevice(
    val vendorId: Int,
    val productId: Int,
    val productNames: String,
    val manufacturerNames: String
) {
    /**
     * The expected manufacturer name ends with a NUL character, so the comparison must include it
     * exactly.
     */
    GP2120TU(0x6868, 0x0500, "Printer", "Printer\u0000"),
    /**
     * Fallback returned by from; its -1 ids are not expected to match a real device.
     */
    UNKNOWN(-1, -1, "", "");

    /**
     * Determines whether the given usbDevice matches this device
     * @param usbDevice The usbDevice to match
     * @return True if vendorId, productId, product name and manufacturer name all match, false otherwise
     */
    fun match(usbDevice: UsbDevice) = usbDevice.vendorId == vendorId &&
            usbDevice.productId == productId &&
            productNames == usbDevice.productName &&
            manufacturerNames == usbDevice.manufacturerName

    companion object {

        /**
         * Returns the known printer device matching the usb information, or UNKNOWN
         * @param usbDevice usbDevice to search for
         */
        fun from(usbDevice: UsbDevice): GbDevice {
            // Returns the first match in declaration order.
            GbDevice.values().forEach {
                if (it.match(usbDevice)) return it
            }
            return UNKNOWN
        }
    }
}
