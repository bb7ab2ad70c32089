/*
 * Recognises Aibao USB printers during a device scan and turns a matching device into a new
 * Printer record. onSearch tests the device against three AibaoDevice models in a fixed order, and
 * the first match sets the printer type and paper width. A device that matches none of them yields
 * null. Every record it builds has no id, device name or stall. It takes its deviceId from the
 * deviceId() extension and its productName from the USB descriptor, and it starts in DISCONNECT
 * status with the USB interface type.
 */
package com.talvilia.cashpos.printer.vendor.aibao

import android.hardware.usb.UsbDevice

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithUsb
import com.talvilia.cashpos.printer.common.util.deviceId

class AibaoUsbSearcher : ISearcherWithUsb {
    override fun onSearch(usbDevice: UsbDevice): Printer? {
        // BC_80155T is the only label model here: LABEL type with W40_30 paper.
        return if (AibaoDevice.BC_80155T.match(usbDevice)) {
            Printer(
                id = null,
                deviceId = usbDevice.deviceId(),
                deviceName = null,
                productName = usbDevice.productName,
                typeCode = PrinterType.LABEL.key,
                brandName = PrinterBrand.AIBAO.key,
                paperWidth = PaperWidth.W40_30.getKey(),
                stallId = null,
                statusCode = PrinterStatus.DISCONNECT.key,
                interface_Type = PrinterInterfaceType.USB.value
            )
        } else if (AibaoDevice.A_5890.match(usbDevice)) {
            // A_5890 becomes a small-ticket printer with W58 paper.
            Printer(
                id = null,
                deviceId = usbDevice.deviceId(),
                deviceName = null,
                productName = usbDevice.productName,
                typeCode = PrinterType.SMALL_TICKET.key,
                brandName = PrinterBrand.AIBAO.key,
                paperWidth = PaperWidth.W58.getKey(),
                stallId = null,
                statusCode = PrinterStatus.DISCONNECT.key,
                interface_Type = PrinterInterfaceType.USB.value
            )
        } else if (AibaoDevice.A_8007.match(usbDevice)) {
            // A_8007 is also a small-ticket printer but with W80 paper; if a device ever matched
            // several models, the earliest branch would win.
            Printer(
                id = null,
                deviceId = usbDevice.deviceId(),
                deviceName = null,
                productName = usbDevice.productName,
                typeCode = PrinterType.SMALL_TICKET.key,
                brandName = PrinterBrand.AIBAO.key,
                paperWidth = PaperWidth.W80.getKey(),
                stallId = null,
                statusCode = PrinterStatus.DISCONNECT.key,
                interface_Type = PrinterInterfaceType.USB.value
            )
        } else {
            // Null means the device is not one of the Aibao models listed above.
            null
        }
    }
}
