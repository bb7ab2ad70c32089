/*
 * Picks HY small-ticket printers out of attached USB devices by matching each device's product
 * name against four model strings, and builds a Printer record for each match. Both onSearch
 * overloads, one for a single device and one for a collection, use the same match and the same
 * record shape. The paper width comes from the same model strings, so a matched device always
 * falls into one of the two width branches. Records start in DISCONNECT status with no id or
 * stall.
 */
package com.talvilia.cashpos.printer.vendor.hy

import android.hardware.usb.UsbDevice
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithUsb
import com.talvilia.cashpos.printer.common.util.deviceId

class HyUsbSearcher: ISearcherWithUsb {

    /**
     * Names are matched by substring, so a name that merely contains "TP809" counts as TP809.
     * "TP585L" already contains "TP585".
     */
    private val HY_TP585 = "TP585"
    private val HY_TP585L = "TP585L"
    private val HY_TP809 = "TP809"
    private val HY_TP808 = "TP808"

    /**
     * Returns null for a device that is not a matched HY model, including a device with no product
     * name.
     */
    override fun onSearch(device: UsbDevice): Printer? {
        return if (isHySmallTicketDevice(device)) {
            Printer( id = null, deviceId = device.deviceId(), deviceName = null, productName = device.productName, typeCode = PrinterType.SMALL_TICKET.key, brandName = PrinterBrand.HY.key, paperWidth = getUsbPaperWidth(device.productName), stallId = null, statusCode = PrinterStatus.DISCONNECT.key, interface_Type = PrinterInterfaceType.USB.value)
        } else null
    }

    /**
     * Keeps the input order and skips devices that do not match. An empty collection gives an
     * empty list, never null.
     */
    override fun onSearch(usbDevices: Collection<UsbDevice>): MutableList<Printer> {
        val printerList = mutableListOf<Printer>()

        usbDevices.forEach {
            if (isHySmallTicketDevice(it)) {
                printerList.add(
                    Printer(
                        id = null,
                        deviceId = it.deviceId(),
                        deviceName = null,
                        productName = it.productName,
                        typeCode = PrinterType.SMALL_TICKET.key,
                        brandName = PrinterBrand.HY.key,
                        paperWidth = getUsbPaperWidth(it.productName),
                        stallId = null,
                        statusCode = PrinterStatus.DISCONNECT.key,
                        interface_Type = PrinterInterfaceType.USB.value)
                )
            }
        }

        return printerList
    }

    /**
     * The first matching branch decides the width: "TP808" gives W80 and "TP585L" gives W58. A
     * null or unmatched name gives null.
     */
    private fun getUsbPaperWidth(productName: String?): String? {
        return productName?.let {
            when {
                it.contains(HY_TP585) || it.contains(HY_TP585L) -> PaperWidth.W58.getKey()
                it.contains(HY_TP809) || it.contains(HY_TP808) -> PaperWidth.W80.getKey()
                else -> null
            }
        }
    }

    /**
     * A null product name counts as no match.
     */
    private fun isHySmallTicketDevice(usbDevice: UsbDevice): Boolean {
        return usbDevice.productName?.let {
            it.contains(HY_TP585) || it.contains(HY_TP585L) ||
                it.contains(HY_TP809) || it.contains(HY_TP808)
        } ?: false
    }

}
