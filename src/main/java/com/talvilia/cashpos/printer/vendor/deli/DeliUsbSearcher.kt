/*
 * Identifies a label printer on USB when two conditions hold: its vendor/product ID pair is on the
 * list and its manufacturer name starts with the DeliPrinter prefix. A match becomes a
 * disconnected USB Printer record marked as a DeLi label printer with the W40_30 paper width. The
 * manufacturer name drives both the type lookup and the paper-width lookup, and both use the same
 * prefix test.
 */
package com.talvilia.cashpos.printer.vendor.deli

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

class DeliUsbSearcher : ISearcherWithUsb {

    private val usbGbDefaultStart="DeliPrinter"

    /**
     * DeliPrinter是标签
     */
    override fun onSearch(device: UsbDevice): Printer? {
        return if(isDeLiPrinter(device)){
            Printer(null,
                device.deviceId(),
                "",
                device.productName,
                getPrinterType(device.manufacturerName),
                PrinterBrand.DeLi.key,
                getUsbPaperWidth(device.manufacturerName),
                null,
                PrinterStatus.DISCONNECT.key,
                PrinterInterfaceType.USB.value)
        }else{
            null
        }
    }

    /**
     * 验证厂商PID和VID是否正确
     */
    private fun checkUsbDevicePidVid(dev: UsbDevice): Boolean {
        val pid = dev.productId
        val vid = dev.vendorId
        // Because && binds tighter than ||, the last clause accepts vendor 26728 with any of its
        // six listed product IDs.
        return (vid == 34918 && pid == 256) || (vid == 1137 && pid == 85) || (vid == 6790 && pid == 30084)
                || vid == 26728 && (pid == 256 || pid == 512 || pid == 768 || pid == 1024 || pid == 1280 || pid == 1536)
    }

    /**
     * 验证得力打印机
     */
    private fun isDeLiPrinter(dev: UsbDevice): Boolean {
        // A null manufacturer name, or one without the prefix, makes getPrinterType return null.
        // That fails the label check even when the IDs match.
        return checkUsbDevicePidVid(dev) && getPrinterType(dev.manufacturerName).let { it ==PrinterType.LABEL.key  }
    }

    /**
     * 设备类型 DeliPrinter是标签
     */
    private fun getPrinterType(name: String?): Int? {
        LogUtils.d("DELI getPrinterType:$name")
        // startsWith is case-sensitive, so a name beginning with a lowercase deliprinter does not
        // match.
        return if(name!=null && name.startsWith(usbGbDefaultStart)){
            PrinterType.LABEL.key
        }else{
            null
        }
    }

    /**
     * 得力打印机的纸宽
     */
    private fun getUsbPaperWidth(name: String?): String? {
        LogUtils.d("DELI getUsbPaperWidth:$name")
        return  if(name!=null && name.startsWith(usbGbDefaultStart)){
            PaperWidth.W40_30.getKey()
        }else{
            null
        }
    }

    override fun onSearch(usbDevices: Collection<UsbDevice>): List<Printer>? {
        return null
    }

}
