/*
 * Holds one printer's stored settings and answers questions about it by comparing its raw fields
 * with keys from the print enums for interface, type, status, paper width and brand. Every field
 * is nullable, and a null field matches no key. The exceptions are interface type, where null
 * counts as USB, and the status text, where null shows as disconnected.
 */
package com.talvilia.cashpos.db.entity

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType

data class Printer(
    val id: Long?,
    val deviceId:String?, //设备的ID
    var deviceName: String?, // ip:port or usb_device_name
    var productName:String?, // 设备显示名称
    var typeCode: Int?, //打印小票还是打印标签
    var brandName: String?,  // XY GB BUILTIN
    var paperWidth:String?, // 58 80 40_30
    var stallId:String?, //功能站ID
    var statusCode:Int?,// 禁用 / 已连接 / 未连接
    val interface_Type: Int? // 接口类型：USB 或网络，为空时按 USB 处理
) {
    fun isUsbPrinter():Boolean{
        // With a null interface type the printer counts as USB, so a printer without an interface
        // set is never reported as a network printer.
        return interface_Type == null || interface_Type == PrinterInterfaceType.USB.value
    }
    fun isNetPrinter():Boolean{
        return interface_Type == PrinterInterfaceType.NET.value
    }
    fun isSmallTicket():Boolean{
        return PrinterType.SMALL_TICKET.key == typeCode
    }
    fun isLabel():Boolean{
        return PrinterType.LABEL.key == typeCode
    }
    fun getStatusStr():String{
        // A null code, or any code other than the three known keys, yields the disconnected text.
        return statusCode?.let {
            if (it == PrinterStatus.DISCONNECT.key) {
                PrinterStatus.DISCONNECT.value
            } else if (it == PrinterStatus.CONNECT.key) {
                PrinterStatus.CONNECT.value
            } else if (it == PrinterStatus.DISABLE.key) {
                PrinterStatus.DISABLE.value
            } else {
                PrinterStatus.DISCONNECT.value
            }
        } ?: PrinterStatus.DISCONNECT.value
    }
    fun isEnable():Boolean{
        // Only the disabled key makes this false, so a null or unknown code counts as enabled. For
        // example, statusCode null gives isEnable true and isConnectStatus false.
        return statusCode != PrinterStatus.DISABLE.key
    }
    fun isPaperWidth58():Boolean{
        return paperWidth == PaperWidth.W58.getKey()
    }
    fun isPaperWidth80():Boolean{
        return paperWidth == PaperWidth.W80.getKey()
    }
    fun isPaperWidth4030():Boolean{
        return paperWidth == PaperWidth.W40_30.getKey()
    }
    fun isDisconnectStatus():Boolean{
        return statusCode == PrinterStatus.DISCONNECT.key
    }
    fun isConnectStatus():Boolean{
        return statusCode == PrinterStatus.CONNECT.key
    }

    fun isDisableStatus():Boolean{
        return statusCode == PrinterStatus.DISABLE.key
    }
    fun isXyPrinter():Boolean{
        // Brand checks use string equality on brandName, so a null or unlisted brand matches none
        // of the three.
        return brandName == PrinterBrand.XY.key
    }
    fun isGbPrinter():Boolean{
        return brandName == PrinterBrand.GB.key
    }
    fun isInnerUsbPrinter():Boolean{
        return brandName == PrinterBrand.BUILTIN.key
    }
}
