/*
 * Fallback USB searcher that turns any device into a disconnected USB Printer built from its
 * deviceId and product name. The one exception is a device whose product name is exactly "Mobile
 * Composite Device Bus". SearcherManager appends it last, so it sees only devices that every
 * earlier searcher declined. The collection overload applies the same rule to many devices at
 * once.
 */
package com.talvilia.cashpos.printer.common.manager.seacher

import android.hardware.usb.UsbDevice
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.util.deviceId

class UsbSearcherNotIdentify : ISearcherWithUsb {

    override fun onSearch(usbDevices: Collection<UsbDevice>): List<Printer> {
        val list = ArrayList<Printer>()
        println("-=-------------=-=-UsbSearcherNotIdentify:value.deviceId():" + usbDevices.size + "  ")

        usbDevices.forEach {
            // Case-sensitive comparison; a device with a null product name does not equal the
            // string, so it is still added.
            if (!it.productName.equals("Mobile Composite Device Bus", ignoreCase = false)) {
                println("-=-------------=-=-UsbSearcherNotIdentify:value.deviceId():" + deviceId(it))
                list.add(
                    Printer(
                        null, deviceId(it), "",
                        it.productName, null, null, null, null,
                        PrinterStatus.DISCONNECT.key, PrinterInterfaceType.USB.value
                    )
                )
            }
        }
        return list
    }

    override fun onSearch(device: UsbDevice): Printer? {
        // A null productName compares unequal, so such a device still yields a Printer with a null
        // name.
        return if (!device.productName.equals("Mobile Composite Device Bus", ignoreCase = false)) {
            println("-=-------------=-=-UsbSearcherNotIdentify:value.deviceId():" + deviceId(device))
            // Positional arguments put deviceId second and productName fourth; the other slots
            // stay null or empty, with status DISCONNECT and interface type USB.
            Printer(
                null, deviceId(device), "",
                device.productName, null, null, null, null,
                PrinterStatus.DISCONNECT.key, PrinterInterfaceType.USB.value
            )
        } else null
    }
}
