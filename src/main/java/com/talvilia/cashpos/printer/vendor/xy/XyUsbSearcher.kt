/*
 * Recognises the vendor's printers among attached USB devices and builds an unsaved Printer record
 * for each, with id and stall null and status set to disconnected. The single-device onSearch
 * tries the XPA160H descriptor first, then the XP235B descriptor or a name-based check, and in
 * that second case derives type and paper width from the product id.
 */
package com.talvilia.cashpos.printer.vendor.xy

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

class XyUsbSearcher : ISearcherWithUsb {
    @Deprecated("该方法无法确认那个usb设备一倍消费，出现多个ISearcherWithUsb处理同一usb设备，导致添加一个设备出现多台打印机")
    override fun onSearch(devices: Collection<UsbDevice>): List<Printer>? {
        // Delegates to the interface default; the single-device overload below holds the matching
        // logic.
        return super.onSearch(devices)
    }

    override fun onSearch(device: UsbDevice): Printer? {
        when {
            // Checked before XP235B because both share vendor 1155 and product 22339; only the
            // product and manufacturer names separate them.
            XyDevice.XPA160H.match(device) -> {
                return Printer(
                        id = null,
                        deviceId = deviceId(device),
                        deviceName = "",
                        productName = device.productName,
                        typeCode = PrinterType.SMALL_TICKET.key,
                        brandName = PrinterBrand.XY.key,
                        paperWidth = PaperWidth.W80.getKey(),
                        stallId = null,
                        statusCode = PrinterStatus.DISCONNECT.key,
                        interface_Type = PrinterInterfaceType.USB.value
                    )
            }
            // Here the product id decides type and width: 22339 gives LABEL with W40_30, 8214
            // gives SMALL_TICKET with W80, and a device matched only by name with an unlisted id
            // such as 1234 gets null for both.
            XyDevice.XP235B.match(device) || isXprinter(device.manufacturerName, device.productId.toString(), device.vendorId.toString()) -> {
                LogUtils.e("芯烨:productId:" + device.productId + "  vid:" + device.vendorId)
                return Printer(
                        id = null,
                        deviceId = deviceId(device),
                        deviceName = "",
                        productName = device.productName,
                        typeCode = getPrinterType(device.productId.toString()),
                        brandName = PrinterBrand.XY.key,
                        paperWidth = getUsbPaperWidth(device.productId.toString()),
                        stallId = null,
                        statusCode = PrinterStatus.DISCONNECT.key,
                        interface_Type = PrinterInterfaceType.USB.value
                    )
            }
            else -> return null
        }
    }

    /**
     * vId is not consulted; a null name matches nothing, and the name ending in a NUL character
     * counts only for product 8214.
     */
    private fun isXprinter(name: String?, productId: String, vId: String) = name in listOf("Xprinter", "Printer ", "Printer-58") || (name == "Printer\u0000" && "8214" == productId)

    /**
     * @param productId 使用的是产品id，而非厂商id
     */
    private fun getPrinterType(productId: String?): Int? {
        // productId arrives as the decimal string from Int.toString, so 8214 matches but a hex
        // form would not.
        return when (productId) {
            "8214", "1803" -> PrinterType.SMALL_TICKET.key
            "22339", "5743" -> PrinterType.LABEL.key
            else -> null
        }
    }

    /**
     * @param productId 使用的是产品id，而非厂商id
     */
    private fun getUsbPaperWidth(productId: String?): String? {
        return when (productId) {
            "8214" -> PaperWidth.W80.getKey()
            "1803" -> PaperWidth.W58.getKey()
            "22339", "5743" -> PaperWidth.W40_30.getKey()
            else -> null
        }
    }

}
