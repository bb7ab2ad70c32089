/*
 * USB searchers map one UsbDevice to a Printer, or return null so SearcherManager tries the next
 * registered searcher. The collection overload returns an empty list unless overridden.
 */
package com.talvilia.cashpos.printer.common.manager.seacher

import android.hardware.usb.UsbDevice
import com.talvilia.cashpos.db.entity.Printer

interface ISearcherWithUsb : ISearcherBase {

    /**
     *
     * null 后续会跳过
     * @param usbDevice
     * @return
     */
    fun onSearch(usbDevice: UsbDevice): Printer?

    @Deprecated("该方法无法确认那个usb设备一倍消费，出现多个ISearcherWithUsb处理同一usb设备，导致添加一个设备出现多台打印机")
    fun onSearch(usbDevices: Collection<UsbDevice>): List<Printer>? {
        return emptyList()
    }

}
