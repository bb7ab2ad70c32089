/*
 * Recognises USB label printers by the prefixes of their manufacturer and product names and turns
 * each match into a disconnected Printer record for the USB interface. Both search methods use the
 * same check, so a device is accepted by one exactly when it is accepted by the other.
 */
package com.talvilia.cashpos.printer.vendor.p8

import android.hardware.usb.UsbDevice

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithUsb
import com.talvilia.cashpos.printer.common.util.deviceId

class HyP8UsbSearcher : ISearcherWithUsb {

    override fun onSearch(usbDevice: UsbDevice): Printer? {
        if (!checkHYP8Device(usbDevice)) {
            return null
        }

        // Unlike the list search, this sets the paper width explicitly to the W40_30 key.
        return Printer(
            id = null,
            deviceId = usbDevice.deviceId(),
            deviceName = "",
            productName = usbDevice.productName,
            typeCode = PrinterType.LABEL.key,
            brandName = PrinterBrand.HY.key,
            paperWidth = PaperWidth.W40_30.getKey(),
            stallId = null,
            statusCode = PrinterStatus.DISCONNECT.key,
            interface_Type = PrinterInterfaceType.USB.value
        )
    }

    /**
     * Devices that fail the check are dropped, so an empty input or no matches gives an empty
     * list.
     */
    override fun onSearch(usbDevices: Collection<UsbDevice>): MutableList<Printer> {
        val printerList =
            mutableListOf<Printer>()

        usbDevices.forEach {
            if (checkHYP8Device(device = it)) {
                // Arguments are positional here, so their order must follow the Printer
                // constructor's parameters.
                printerList.add(
                    Printer(
                        null,
                        it.deviceId(),
                        "",
                        it.productName,
                        PrinterType.LABEL.key,
                        PrinterBrand.HY.key,
                        null,
                        null,
                        PrinterStatus.DISCONNECT.key,
                        PrinterInterfaceType.USB.value
                    )
                )
            }
        }
        return printerList
    }

    /**
     * Returns false when either name is null; otherwise both prefixes must match ignoring case, so
     * manufacturer "hprt" with product "p8" passes while product "XP8" does not.
     */
    private fun checkHYP8Device(device: UsbDevice): Boolean {
        device.productName ?: return false
        device.manufacturerName ?: return false

        return device.manufacturerName!!.startsWith(
            prefix = "HPRT",
            ignoreCase = true
        ) && device.productName!!.startsWith(prefix = "P8", ignoreCase = true)
    }
}
