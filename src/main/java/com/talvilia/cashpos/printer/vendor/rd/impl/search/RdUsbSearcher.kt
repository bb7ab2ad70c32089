/*
 * Picks out RD printers among USB devices and maps each match to a Printer entity, either for a
 * single device or for a whole collection. Both onSearch overloads use the same three helpers,
 * which all check the product name: isRdPrinter decides whether a device matches, getPrinterType
 * chooses label or small-ticket, and getUsbPaperWidth chooses the paper width. USB printers are
 * created with status DISCONNECT.
 */
package com.talvilia.cashpos.printer.vendor.rd.impl.search

import android.hardware.usb.UsbDevice
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithUsb
import com.talvilia.cashpos.printer.common.util.debugLog
import com.talvilia.cashpos.printer.common.util.deviceId
import com.google.gson.Gson

class RdUsbSearcher : ISearcherWithUsb {

    /**
     * Returns null for a non-RD device, so callers can test devices one at a time.
     */
    override fun onSearch(device: UsbDevice): com.talvilia.cashpos.db.entity.Printer? {
        return if (isRdPrinter(device.productId, device.productName)) {
            debugLog { Gson().toJson(device) }
            com.talvilia.cashpos.db.entity.Printer(
                id = null,
                deviceId = device.deviceId(),
                deviceName = "",
                productName = device.productName,
                typeCode = getPrinterType(device.productId, device.productName),
                brandName = PrinterBrand.RD.key,
                paperWidth = getUsbPaperWidth(device.productId, device.productName),
                stallId = null,
                statusCode = PrinterStatus.DISCONNECT.key,
                interface_Type = PrinterInterfaceType.USB.value
            )
        } else {
            null
        }
    }

    /**
     * Unlike the single-device overload, this returns an empty list when no device matches, never
     * null.
     */
    override fun onSearch(usbDevices: Collection<UsbDevice>): List<com.talvilia.cashpos.db.entity.Printer> {
        debugLog { "容大搜索器:${Gson().toJson(usbDevices)}" }
        val printerList = mutableListOf<com.talvilia.cashpos.db.entity.Printer>()
        for (device in usbDevices) {
            if (isRdPrinter(device.productId, device.productName)) {
                debugLog { Gson().toJson(device) }
                printerList.add(
                    com.talvilia.cashpos.db.entity.Printer(
                        id = null,
                        deviceId = device.deviceId(),
                        deviceName = "",
                        productName = device.productName,
                        typeCode = getPrinterType(device.productId, device.productName),
                        brandName = PrinterBrand.RD.key,
                        paperWidth = getUsbPaperWidth(device.productId, device.productName),
                        stallId = null,
                        statusCode = PrinterStatus.DISCONNECT.key,
                        interface_Type = PrinterInterfaceType.USB.value
                    )
                )
            }
        }
        return printerList
    }

    /**
     * 判断是否为容大打印机
     */
    private fun isRdPrinter(productId: Int?, productName: String?): Boolean {
        // A device matches if its productId is one of two fixed values, or if its name contains
        // RP310 or GP-58 in all upper or all lower case. A mixed-case name such as "Rp310" matches
        // only through productId.
        return productId == 33054 || productId == 2309
            || productName?.contains("RP310") == true
            || productName?.contains("rp310") == true
            || productName?.contains("GP-58") == true
            || productName?.contains("gp-58") == true
    }

    /**
     * 获取usb打印机类型
     */
    private fun getPrinterType(productId: Int?, productName: String?): Int? {
        // Only productName is checked. For example, "RP310 USB" maps to LABEL and "GP-58" to
        // SMALL_TICKET. A device accepted only by productId whose name matches neither pattern
        // gets a null type.
        return when {
            productName?.contains("RP310") == true
                || productName?.contains("rp310") == true ->
                PrinterType.LABEL.key

            productName?.contains("GP-58") == true
                || productName?.contains("gp-58") == true ->
                PrinterType.SMALL_TICKET.key

            else -> null
        }
    }

    /**
     * 获取usb的打印纸宽
     */
    private fun getUsbPaperWidth(productId: Int?, productName: String?): String? {
        // Uses the same name checks as getPrinterType, so RP310 maps to W40_30 and GP-58 to W58. A
        // device accepted only by productId gets a null paper width.
        return when {
            productName?.contains("RP310") == true
                || productName?.contains("rp310") == true ->
                PaperWidth.W40_30.getKey()

            productName?.contains("GP-58") == true
                || productName?.contains("gp-58") == true ->
                PaperWidth.W58.getKey()

            else -> null
        }
    }
}
