/*
 * Turns attached USB devices into MHT `Printer` records. A device matches when the SDK's
 * `USBPort.isUsbPrinter` accepts it and its product name starts with "MHT", or when its product
 * name is exactly "P81A". Both `onSearch` overloads apply this same rule. For each match,
 * `getPrinterType` maps the model name to a type, `getUsbPaperWidth` derives the paper width from
 * that type, and the record is built with DISCONNECT status and the USB interface.
 */
package com.talvilia.cashpos.printer.vendor.mht.manager

import android.hardware.usb.UsbDevice
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithUsb
import com.talvilia.cashpos.printer.common.util.deviceId
import com.galmedex.print.sdk.usb.USBPort

class MhtUsbSearcher : ISearcherWithUsb {

    private val MHT_P58D: String = "MHT-P58D"

    private val MHT_L58G: String = "MHT-L58G"

    private val MHT_P80H: String = "MHT-P80H"

    /**
     * This name lacks the "MHT" prefix, so the prefix test never catches it, and the else-if
     * branch matches it exactly instead.
     */
    private val MHT_P81A: String = "P81A"

    /**
     * Returns null when neither rule matches, including when the product name is null. An unlisted
     * name such as "MHT-X1" passes the prefix test, but it still yields a Printer with a null type
     * and a null width.
     */
    override fun onSearch(device: UsbDevice): Printer? {
        if (USBPort.isUsbPrinter(device) && device.productName != null &&
            device.productName!!.startsWith("MHT")
        ) {
            val printerType = getPrinterType(device.productName)
            return Printer(
                null,
                device.deviceId(),
                "",
                device.productName!!,
                printerType,
                PrinterBrand.MHT.key,
                getUsbPaperWidth(printerType, device.productName),
                null,
                PrinterStatus.DISCONNECT.key,
                PrinterInterfaceType.USB.value
            )
        } else if (MHT_P81A == device.productName) {
            val printerType = getPrinterType(device.productName)
            return Printer(
                null,
                device.deviceId(),
                "",
                device.productName!!,
                printerType,
                PrinterBrand.MHT.key,
                getUsbPaperWidth(printerType, device.productName),
                null,
                PrinterStatus.DISCONNECT.key,
                PrinterInterfaceType.USB.value
            )
        }

        return null
    }

    /**
     * Applies the single-device rule to each device and drops the ones that do not match. The list
     * follows the collection's iteration order and is empty if nothing matches.
     */
    override fun onSearch(usbDevices: Collection<UsbDevice>): List<Printer> {
        val printerList = mutableListOf<Printer>()

        usbDevices.forEach {
            if (USBPort.isUsbPrinter(it) && it.productName != null &&
                it.productName!!.startsWith("MHT")
            ) {
                val printerType = getPrinterType(it.productName)
                printerList.add(
                    Printer(
                        null,
                        it.deviceId(),
                        "",
                        it.productName!!,
                        printerType,
                        PrinterBrand.MHT.key,
                        getUsbPaperWidth(printerType, it.productName),
                        null,
                        PrinterStatus.DISCONNECT.key,
                        PrinterInterfaceType.USB.value
                    )
                )
            } else if (MHT_P81A == it.productName) {
                val printerType = getPrinterType(it.productName)
                printerList.add(
                    Printer(
                        null,
                        it.deviceId(),
                        "",
                        it.productName!!,
                        printerType,
                        PrinterBrand.MHT.key,
                        getUsbPaperWidth(printerType, it.productName),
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
     * Exact, case-sensitive match, so any other name maps to null.
     */
    private fun getPrinterType(productName: String?): Int? {
        return when (productName) {
            MHT_P58D -> PrinterType.SMALL_TICKET.key
            MHT_L58G -> PrinterType.LABEL.key
            MHT_P80H -> PrinterType.SMALL_TICKET.key
            MHT_P81A -> PrinterType.SMALL_TICKET.key

            else -> null
        }
    }

    /**
     * For example, "MHT-P58D" gives SMALL_TICKET and then W58, "MHT-P80H" or "P81A" give W80, and
     * "MHT-L58G" gives LABEL and then W40_30.
     */
    private fun getUsbPaperWidth(type: Int?, productName: String?): String? {
        if (type == null) {
            return null
        }
        return when (type) {
            PrinterType.SMALL_TICKET.key -> {
                // Among small-ticket models only P58D gets W58, and every other small-ticket name
                // falls to W80.
                if (productName == MHT_P58D) {
                    PaperWidth.W58.getKey()
                } else {
                    PaperWidth.W80.getKey()
                }
            }
            PrinterType.LABEL.key -> PaperWidth.W40_30.getKey()
            else -> null
        }
    }
}
