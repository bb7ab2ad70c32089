/*
 * Recognises Android USB devices as vendor receipt printers. Both onSearch overloads first ask the
 * shared SDK to enumerate USB devices and continue only if it reports a positive count. A device
 * then matches when its Android product name contains BTP-E56 or RP80, not by comparison with the
 * enumerated text. A match becomes a USB Printer entry with DISCONNECT status, with W58 paper
 * width for BTP-E56 names and W80 otherwise.
 */
package com.talvilia.cashpos.printer.vendor.xby.output

import android.hardware.usb.UsbDevice
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithUsb
import com.talvilia.cashpos.printer.common.util.deviceId

class XbyUsbSearcher : ISearcherWithUsb {

    private val USB_XBY_BTP_E56 = "BTP-E56"
    private val USB_XBY_RP_80    = "RP80"

    override fun onSearch(device: UsbDevice): Printer? {
        var deviceStr = arrayOf("","")
        var dRet = XbyInitializer.xbyPrint?.EnumDeviceUsb(1,deviceStr,2)
        // A null SDK holder or a non-positive result means no printer is returned.
        if (dRet!=null && dRet > 0){
            // Enumerated devices are separated by '@'
            val deviceInfo = deviceStr[0].split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // The entry itself is not inspected. Every iteration tests the same device name, so
            // the method returns a match only if at least one non-empty entry exists and the name
            // matches.
            deviceInfo.forEach { item ->
                if (device.productName?.contains(USB_XBY_BTP_E56) ?: false || device.productName?.contains(USB_XBY_RP_80) ?: false) {
                    return Printer(
                        null,
                        device.deviceId(),
                        "",
                        device.productName,
                        PrinterType.SMALL_TICKET.key,
                        PrinterBrand.XBY.key,
                        if(device.productName?.contains(USB_XBY_BTP_E56) ?: false) PaperWidth.W58.getKey() else PaperWidth.W80.getKey(),
                        null,
                        PrinterStatus.DISCONNECT.key,
                        PrinterInterfaceType.USB.value,
                    )
                }
            }
        }
        return null
    }

    override fun onSearch(usbDevices: Collection<UsbDevice>): List<Printer> {
        val printers = mutableListOf<Printer>()
        println("-=-------------------==-=-==XbyUsbSearcher onSearch")
        var deviceStr = arrayOf("","")
        var dRet = XbyInitializer.xbyPrint?.EnumDeviceUsb(1,deviceStr,2)
        // This uses the same gating as the single-device overload. Without a positive count the
        // list comes back empty.
        if (dRet!=null && dRet > 0){
            // Enumerated devices are separated by '@'
            val deviceInfo = deviceStr[0].split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // The nesting adds one Printer for every pairing of an enumerated entry with a
            // matching device. For example, two entries and one matching device give two Printers
            // in the list.
            deviceInfo.forEach { item ->
                usbDevices.forEach { device ->
                    if (device.productName?.contains(USB_XBY_BTP_E56) ?: false || device.productName?.contains(USB_XBY_RP_80) ?: false) {
                        printers.add(
                            Printer(
                                null,
                                device.deviceId(),
                                "",
                                device.productName,
                                PrinterType.SMALL_TICKET.key,
                                PrinterBrand.XBY.key,
                                if(device.productName?.contains(USB_XBY_BTP_E56) ?: false) PaperWidth.W58.getKey() else PaperWidth.W80.getKey(),
                                null,
                                PrinterStatus.DISCONNECT.key,
                                PrinterInterfaceType.USB.value,
                            )
                        )
                    }
                }
            }
        }
        return printers
    }
}
