/*
 * Turns attached USB devices into Printer records for the ZJ brand. A device qualifies only when
 * its vendor and product ids match fixed values and its product name contains the 58 mm or 80 mm
 * marker, and that marker also sets the paper width. Both onSearch overloads build the same
 * record, always a small-ticket USB printer in the disconnected state. The single-device overload
 * returns null for other devices, and the collection overload drops them.
 */
package com.talvilia.cashpos.printer.vendor.zj

import android.hardware.usb.UsbDevice
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithUsb
import com.talvilia.cashpos.printer.common.util.deviceId

class ZjUsbSearcher : ISearcherWithUsb {
    private val ZJ_58 = "POS58 Printer USB"
    private val ZJ_80 = "POS80 Printer USB"

    /**
     * USB设备的注册回调
     */
    override fun onSearch(device: UsbDevice): Printer? {
        return if (isZJDevice(device)) {
            Printer(
                id = null,
                deviceId = device.deviceId(),
                deviceName = "",
                productName = device.productName,
                typeCode = PrinterType.SMALL_TICKET.key,
                brandName = PrinterBrand.ZJ.key,
                paperWidth = getUsbPaperWidth(device),
                stallId = null,
                statusCode = PrinterStatus.DISCONNECT.key,
                interface_Type = PrinterInterfaceType.USB.value
            )
        } else {
            null
        }
    }

    /**
     * 扫描USB设备回调，返回一个 Printer 集合
     */
    override fun onSearch(usbDevices: Collection<UsbDevice>): List<Printer> {
        // fold starts with one mutable list and returns it from every step, so the result is that
        // list with each matching device added in iteration order, and an empty collection yields
        // an empty list. Devices with a null product or manufacturer name are skipped before
        // isZJDevice reads the product name.
        return usbDevices.fold(mutableListOf<Printer>()) { printers, device ->
            if (device.productName != null
                && device.manufacturerName != null
                && isZJDevice(device)
            ) {
                printers.add(
                    Printer(
                        id = null,
                        deviceId = device.deviceId(),
                        deviceName = "",
                        productName = device.productName,
                        typeCode = PrinterType.SMALL_TICKET.key,
                        brandName = PrinterBrand.ZJ.key,
                        paperWidth = getUsbPaperWidth(device),
                        stallId = null,
                        statusCode = PrinterStatus.DISCONNECT.key,
                        interface_Type = PrinterInterfaceType.USB.value
                    )
                )
            }
            printers
        }
    }

    private fun isZJDevice(device: UsbDevice): Boolean {
        // Both checks require the same id pair and differ only in the name marker, so a device
        // passes when the ids match and its name contains either string.
        if (device.vendorId == 1046 && device.productId == 20497) {
            if (device.productName!!.contains(ZJ_58)) {
                return true
            }
        }
        if (device.vendorId == 1046 && device.productId == 20497) {
            if (device.productName!!.contains(ZJ_80)) {
                return true
            }
        }
        return false
    }

    private fun getUsbPaperWidth(device: UsbDevice): String? {
        // The 58 mm marker is tested first. For example, a name containing "POS80 Printer USB"
        // fails that test and gets the W80 key, and a name with neither marker gets null.
        return if (device.productName!!.contains(ZJ_58)) {
            PaperWidth.W58.getKey()
        } else if (device.productName!!.contains(ZJ_80)) {
            PaperWidth.W80.getKey()
        } else {
            null
        }
    }
}
