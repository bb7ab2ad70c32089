/*
 * Recognises USB printers by one fixed vendor id and product id pair, and turns each match into a
 * new, unsaved Printer record. Both onSearch overloads apply the same id check and build the
 * record the same way. getPrinterType maps a matching device to the small-ticket type code, and
 * the getUsbPaperWidth extension maps that code to a paper width key. So every record produced
 * here is a small-ticket printer with the W58 width, DISCONNECT status and USB interface type.
 */
package com.talvilia.cashpos.printer.vendor.aojia

import android.hardware.usb.UsbDevice

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithUsb
import com.talvilia.cashpos.printer.common.util.deviceId

class AoJiaUsbSearcher : ISearcherWithUsb {

    private val AK_R58AU = "AK-R58AU"

    override fun onSearch(device: UsbDevice): Printer? {
        // Any device whose ids differ from the pair gets null instead of a record.
        if (device.productId != 0x200 || device.vendorId != 0x6868) return null
        val printerType = getPrinterType(device)
        // A null id marks the record as not yet stored. Status starts as DISCONNECT because
        // nothing here opens the device.
        return Printer(
            id = null,
            deviceId = device.deviceId(),
            deviceName = "",
            productName = device.productName,
            typeCode = printerType,
            brandName = PrinterBrand.AoJia.key,
            paperWidth = printerType.getUsbPaperWidth(),
            stallId = null,
            statusCode = PrinterStatus.DISCONNECT.key,
            interface_Type = PrinterInterfaceType.USB.value
        )
    }

    override fun onSearch(usbDevices: Collection<UsbDevice>): List<Printer> {
        // Devices that don't match are skipped, so an empty or unmatched collection gives an empty
        // list. Records follow the collection's iteration order.
        return arrayListOf<Printer>().apply {
            usbDevices.forEach { device ->
                if (device.productId != 0x200 || device.vendorId != 0x6868) return@forEach
                val printerType = getPrinterType(device)
                add(
                    Printer(
                        id = null,
                        deviceId = device.deviceId(),
                        deviceName = "",
                        productName = device.productName,
                        typeCode = printerType,
                        brandName = PrinterBrand.AoJia.key,
                        paperWidth = printerType.getUsbPaperWidth(),
                        stallId = null,
                        statusCode = PrinterStatus.DISCONNECT.key,
                        interface_Type = PrinterInterfaceType.USB.value
                    )
                )
            }
        }
    }

    /**
     * Callers have already checked the same pair, so on their paths this always returns
     * SMALL_TICKET's key and never null.
     */
    private fun getPrinterType(device: UsbDevice): Int? {
        if (device.productId == 0x200 && device.vendorId == 0x6868) {
            return PrinterType.SMALL_TICKET.key
        }
        return null
    }

    /**
     * A null or unknown type code gives null. For example, SMALL_TICKET's key gives W58's key and
     * LABEL's key gives W40_30's key.
     */
    private fun Int?.getUsbPaperWidth(): String? {
        return if (this == null) null
        else when (this) {
            PrinterType.SMALL_TICKET.key -> PaperWidth.W58.getKey()
            PrinterType.LABEL.key -> PaperWidth.W40_30.getKey()
            else -> null
        }
    }


}
