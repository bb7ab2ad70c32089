/*
 * Recognises two USB vendor/product id pairs as ZQ ticket printers and turns a matching device
 * into a Printer record. The single-device onSearch checks the pair with isZQDevice, then takes
 * the paper width from getUsbPaperWidth. getUsbPaperWidth keys on the same two pairs, so every
 * matched device gets a width. The collection overload only defers to the interface default.
 */
package com.talvilia.cashpos.printer.vendor.zq

import android.hardware.usb.UsbDevice

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithUsb
import com.talvilia.cashpos.printer.common.util.deviceId

class ZqUsbSearcher : ISearcherWithUsb {

    @Deprecated(message = "该方法无法确认那个usb设备一倍消费，出现多个ISearcherWithUsb处理同一usb设备，导致添加一个设备出现多台打印机")
    override fun onSearch(usbDevices: Collection<UsbDevice>): List<Printer>? {
        return super.onSearch(usbDevices)
    }

    override fun onSearch(usbDevice: UsbDevice): Printer? {
        if (isZQDevice(usbDevice)) {
            // The status starts as DISCONNECT because searching opens no connection. The record
            // carries the fixed small-ticket type, the ZQ brand and the USB interface type.
            return Printer(
                null,
                usbDevice.deviceId(),
                "",
                usbDevice.productName,
                PrinterType.SMALL_TICKET.key,
                PrinterBrand.ZQ.key,
                getUsbPaperWidth(usbDevice),
                null,
                PrinterStatus.DISCONNECT.key,
                PrinterInterfaceType.USB.value
            )
        }
        // Null means this searcher does not handle the device.
        return null
    }

    /**
     * The ids are compared as decimals and both must match as a pair. For example, vendor 8137
     * with product 8214 matches, while vendor 8137 with product 42754 does not.
     */
    private fun isZQDevice(device: UsbDevice): Boolean {
        //8137/8214   0x1fc9/0x2016
        //1317/42754  0x525/0xa702
        return (device.vendorId == 8137 && device.productId == 8214) ||
                (device.vendorId == 1317 && device.productId == 42754)
    }

    /**
     * Pair 8137/8214 gives the W80 key and pair 1317/42754 gives W58. Any other device yields
     * null, which onSearch never passes in because it checks isZQDevice first.
     */
    private fun getUsbPaperWidth(usbDevice: UsbDevice): String? {
        if (usbDevice.vendorId == 8137 && usbDevice.productId == 8214) {
            return PaperWidth.W80.getKey()
        } else if (usbDevice.vendorId == 1317 && usbDevice.productId == 42754) {
            return PaperWidth.W58.getKey()
        }
        return null
    }

}
