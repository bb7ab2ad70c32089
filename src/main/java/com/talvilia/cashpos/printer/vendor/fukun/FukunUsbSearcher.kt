/*
 * Builds a new Printer record from a USB device when FukunDevice.POS5821 matches it, and returns
 * null for any other device.
 */
package com.talvilia.cashpos.printer.vendor.fukun

import android.hardware.usb.UsbDevice
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithUsb
import com.talvilia.cashpos.printer.common.util.deviceId

class FukunUsbSearcher : ISearcherWithUsb {

    override fun onSearch(usbDevice: UsbDevice): Printer? {
        return if (FukunDevice.POS5821.match(usbDevice)) {
            // Arguments are positional and must follow the Printer constructor's order. The record
            // is a small-ticket Fukun USB printer with W58 paper width, starting in disconnected
            // status, with the USB product name.
            Printer(
                null,
                usbDevice.deviceId(),
                null,
                usbDevice.productName,
                PrinterType.SMALL_TICKET.key,
                PrinterBrand.FUKUN.key,
                PaperWidth.W58.getKey(),
                null,
                PrinterStatus.DISCONNECT.key,
                PrinterInterfaceType.USB.value
            )
        } else null
    }
}
