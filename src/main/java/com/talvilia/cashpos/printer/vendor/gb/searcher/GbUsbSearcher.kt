/*
 * Recognises GB printers among attached USB devices and builds a Printer record in DISCONNECT
 * state for each. Printer type and paper width are derived from the USB product name. A device
 * qualifies only when its vendor/product id pair is in a fixed list and its product name yields a
 * printer type. The single-device onSearch also accepts anything GbDevice.GP2120TU matches, as a
 * label printer. getPrinterType and getUsbPaperWidth apply the same name rules in the same order,
 * so a recognised name yields both a type and a width.
 */
package com.talvilia.cashpos.printer.vendor.gb.searcher

import android.hardware.usb.UsbDevice
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithUsb
import com.talvilia.cashpos.printer.common.util.deviceId
import com.talvilia.cashpos.printer.vendor.gb.GbDevice

class GbUsbSearcher : ISearcherWithUsb {

    private val usbGb58mbiii = "Gprinter 58MBIII"
    private val usbGb58mbiiiPlus = "Gprinter iSH58"
    private val usbGb80C881 = "Gprinter A80200"
    private val usbGbDefaultStart = "Gprinter"

    override fun onSearch(device: UsbDevice): Printer? = when {
        // This check runs first, so a matching device is always a LABEL printer with W40_30 paper,
        // whatever its name.
        GbDevice.GP2120TU.match(device) -> {
            Printer(
                id = null,
                deviceId = device.deviceId(),
                deviceName = "",
                productName = device.productName,
                typeCode = PrinterType.LABEL.key,
                brandName = PrinterBrand.GB.key,
                paperWidth = PaperWidth.W40_30.getKey(),
                stallId = null,
                statusCode = PrinterStatus.DISCONNECT.key,
                interface_Type = PrinterInterfaceType.USB.value
            )
        }
        // Otherwise type and width come from the product name. The device falls through to null if
        // its id pair is unlisted or its name matches no rule.
        isGBprinter(device) -> {
            LogUtils.d(
                "GB printer:${device.productName}/${device.productId}/${device.manufacturerName}"
            )
            Printer(
                id = null,
                deviceId = device.deviceId(),
                deviceName = "",
                productName = device.productName,
                typeCode = device.productName.getPrinterType(),
                brandName = PrinterBrand.GB.key,
                paperWidth = device.productName.getUsbPaperWidth(),
                stallId = null,
                statusCode = PrinterStatus.DISCONNECT.key,
                interface_Type = PrinterInterfaceType.USB.value
            )
        }
        else -> null
    }

    override fun onSearch(usbDevices: Collection<UsbDevice>): List<Printer> {
        val list = mutableListOf<Printer>()
        // Only the id-pair and name check is applied here; the GbDevice.GP2120TU match used by the
        // single-device overload is not consulted.
        usbDevices.forEach {
            if (isGBprinter(it)) {
                LogUtils.d("GB printer:${it.productName}/${it.productId}/${it.manufacturerName}")
                list.add(
                    Printer(
                        id = null,
                        deviceId = it.deviceId(),
                        deviceName = "",
                        productName = it.productName,
                        typeCode = it.productName.getPrinterType(),
                        brandName = PrinterBrand.GB.key,
                        paperWidth = it.productName.getUsbPaperWidth(),
                        stallId = null,
                        statusCode = PrinterStatus.DISCONNECT.key,
                        interface_Type = PrinterInterfaceType.USB.value
                    )
                )
            }
        }
        return list
    }

    // vendor/product id pairs accepted as GB printers
    private fun checkUsbDevicePidVid(dev: UsbDevice): Boolean {
        val pid = dev.productId
        val vid = dev.vendorId
        // A device must match one exact vendor/product pair; a listed vendor id with an unlisted
        // product id is rejected.
        return ((vid == 34918 && pid == 256) ||
                (vid == 1137 && pid == 85) ||
                (vid == 6790 && pid == 30084) ||
                (vid == 26728 && pid == 256) ||
                (vid == 26728 && pid == 512) ||
                (vid == 26728 && pid == 768) ||
                (vid == 26728 && pid == 1024) ||
                (vid == 26728 && pid == 1280) ||
                (vid == 26728 && pid == 1536))
    }

    private fun isGBprinter(dev: UsbDevice): Boolean =
        checkUsbDevicePidVid(dev) && dev.productName.getPrinterType() != null

    private fun String?.getPrinterType(): Int? {
        LogUtils.d("GB getPrinterType:${this}")
        // The three model checks are case-insensitive and run first. Every model string also
        // starts with "Gprinter", so testing the prefix first would turn them into label printers.
        // The prefix test itself is case-sensitive: "Gprinter A80200" gives SMALL_TICKET,
        // "Gprinter X" gives LABEL, and "gprinter X" gives null.
        return if (this != null &&
            (this.contains(usbGb58mbiii, true) || this.contains(
                usbGb58mbiiiPlus,
                true
            ) || this.contains(usbGb80C881, true))
        ) PrinterType.SMALL_TICKET.key
        else if (this != null && this.startsWith(usbGbDefaultStart)) PrinterType.LABEL.key
        else null
    }

    private fun String?.getUsbPaperWidth(): String? =
        if (this != null && (this.contains(usbGb58mbiii, true) || this.contains(
                usbGb58mbiiiPlus,
                true
            ))
        ) PaperWidth.W58.getKey()
        else if (this != null && this.contains(usbGb80C881, true)) PaperWidth.W80.getKey()
        else if (this != null && this.startsWith(usbGbDefaultStart)) PaperWidth.W40_30.getKey()
        else null
}
