/*
 * Recognizes one built-in USB printer by its vendor and product IDs and turns each match into a
 * disconnected USB Printer record with a fixed built-in-printer label. The single-device overload
 * returns null when the device does not match. The collection overload filters a batch through the
 * same check and returns only the matches, or an empty list when none fit.
 */
package com.talvilia.cashpos.printer.vendor.builtin.searcher

import android.hardware.usb.UsbDevice
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithUsb
import com.talvilia.cashpos.printer.common.util.deviceId

class P1ProUsbSearcher : ISearcherWithUsb {
    override fun onSearch(usbDevice: UsbDevice): Printer? {
        // The ID check is the only filter. productName is copied as reported and may be null on
        // devices that give none.
        return if (isBuiltInSydPrinterDevice(usbDevice)) {
            Printer(
                null,
                usbDevice.deviceId(),
                usbDevice.deviceName,
                usbDevice.productName,
                null,
                "内置打印机",
                null,
                null,
                PrinterStatus.DISCONNECT.key,
                PrinterInterfaceType.USB.value,
            )
        } else {
            null
        }
    }

    override fun onSearch(usbDevices: Collection<UsbDevice>): List<Printer> {
        val list = mutableListOf<Printer>()
        usbDevices.forEach {
            if (isBuiltInSydPrinterDevice(it)) {
                list.add(
                    Printer(
                        null,
                        it.deviceId(),
                        it.deviceName,
                        it.productName,
                        null,
                        "内置打印机",
                        null,
                        null,
                        PrinterStatus.DISCONNECT.key,
                        PrinterInterfaceType.USB.value,
                    ),
                )
            }
        }

        return list
    }

    // 按VID/PID识别内置打印机
    private fun isBuiltInSydPrinterDevice(device: UsbDevice): Boolean {
        // Both IDs must match. A device with the right vendor ID but a different product ID is
        // rejected.
        return device.vendorId == 10473 && device.productId == 649
    }
}
