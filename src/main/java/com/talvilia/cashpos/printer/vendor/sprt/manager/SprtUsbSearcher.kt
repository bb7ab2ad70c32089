/*
 * Turns a USB device into an unconnected SPRT-brand Printer record when its product and
 * manufacturer strings match, and returns nothing otherwise. The single-device onSearch uses a
 * wider match and takes the type and paper width from the product id and name. The collection
 * onSearch keeps only the SPRT/Spirit test and always gives receipt entries a null type and W58.
 * Both turn devices that SprtUtils.isLabelUsbDevice accepts into W40_30 label records, and every
 * record starts as DISCONNECT on the USB interface with no stall.
 */
package com.talvilia.cashpos.printer.vendor.sprt.manager

import android.hardware.usb.UsbDevice
import android.text.TextUtils
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithUsb
import com.talvilia.cashpos.printer.common.util.deviceId
import com.talvilia.cashpos.printer.vendor.sprt.manager.output.SprtUtils

class SprtUsbSearcher : ISearcherWithUsb {

    /**
     * Both name strings are required because every match test below reads them, so a device
     * missing either one is never offered as a printer.
     */
    override fun onSearch(device: UsbDevice): Printer? {
        if (device.productName == null || device.manufacturerName == null) {
            return null
        }
        // A device passes if any one of these holds: the product name contains "SPRT", the
        // manufacturer contains "Spirit" or "aaaait", or the manufacturer is exactly "Printer"
        // with vendor id 1155 and a product name other than "BAR PRINTER". For example,
        // manufacturer "Printer" with vendor 1155 and product "BAR PRINTER", and no other match,
        // is rejected.
        if (!device.productName!!.contains("SPRT") && !device.manufacturerName!!.contains("Spirit")
            && !device.manufacturerName!!.contains("aaaait")
            && ("Printer" != device.manufacturerName || 1155 != device.vendorId || "BAR PRINTER" == device.productName)
        ) {
            return null
        }
        //标签打印机信息
        if (SprtUtils.isLabelUsbDevice(device) && !device.manufacturerName!!.contains("aaaait") && "Printer" != device.manufacturerName) {
            // Label devices whose manufacturer contains "aaaait" or is exactly "Printer" skip this
            // branch and get the receipt record below.
            return Printer(
                null,
                deviceId(device),
                "",
                device.productName,
                PrinterType.LABEL.key,
                PrinterBrand.SPRT.key,
                PaperWidth.W40_30.getKey(),
                stallId = null, statusCode = PrinterStatus.DISCONNECT.key, interface_Type = PrinterInterfaceType.USB.value
            )
        }
        // The type comes from getPrinterType, so it stays null for any product id other than
        // 22304.
        return Printer(
            null,
            deviceId(device),
            "",
            device.productName,
            getPrinterType(device.productId.toString()),
            PrinterBrand.SPRT.key,
            getUsbPaperWidth(device),
            stallId = null, statusCode = PrinterStatus.DISCONNECT.key, interface_Type = PrinterInterfaceType.USB.value
        )
    }

    private fun getPrinterType(productId: String): Int? {
        return when (productId) {
            "22304" -> PrinterType.SMALL_TICKET.key // w80 热敏打印机
            else -> null
        }
    }

    /**
     * A product name of exactly "POS5810 Printer" takes priority over the id, so such a device
     * gets W58 even with product id 22304. Other devices get W80 only for id 22304.
     */
    private fun getUsbPaperWidth(device: UsbDevice): String? {
        return if (TextUtils.equals("POS5810 Printer", device.productName)) {
            PaperWidth.W58.getKey()
        } else {
            when (device.productId.toString()) {
                "22304" -> PaperWidth.W80.getKey()
                else -> PaperWidth.W58.getKey()
            }
        }
    }

    /**
     * Unlike the single-device check, this loop has no "aaaait" or vendor-id match and no label
     * exclusions. It returns an empty list, not null, when nothing matches.
     */
    override fun onSearch(usbDevices: Collection<UsbDevice>): List<Printer>? {
        val searchUsbPrinters = ArrayList<Printer>()
        for (device in usbDevices) {
            if (device.productName == null || device.manufacturerName == null) {
                continue
            }
            if (!device.productName!!.contains("SPRT") && !device.manufacturerName!!.contains(
                    "Spirit"
                )
            ) {
                continue
            }
            if (SprtUtils.isLabelUsbDevice(device)) {
                //标签打印机
                searchUsbPrinters.add(
                    Printer(
                        null,
                        deviceId(device),
                        "",
                        device.productName,
                        PrinterType.LABEL.key,
                        PrinterBrand.SPRT.key,
                        PaperWidth.W40_30.getKey(), stallId = null, statusCode = PrinterStatus.DISCONNECT.key,
                        interface_Type = PrinterInterfaceType.USB.value
                    )
                )
                continue
            }
            searchUsbPrinters.add(
                Printer(
                    null,
                    deviceId(device),
                    "",
                    device.productName,
                    typeCode = null,
                    brandName = PrinterBrand.SPRT.key,
                    paperWidth = PaperWidth.W58.getKey(),
                    stallId = null, statusCode = PrinterStatus.DISCONNECT.key, interface_Type = PrinterInterfaceType.USB.value
                )
            )
        }
        return searchUsbPrinters
    }

}
