/*
 * Registers XBY connector classes with ConnectorManager for the small ticket printer type over USB
 * and NET.
 */
package com.talvilia.cashpos.printer.facade.xby

import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.printer.common.manager.connector.ConnectorManager
import com.talvilia.cashpos.printer.vendor.xby.output.XbyNetConnector
import com.talvilia.cashpos.printer.vendor.xby.output.XbyUsbConnector

/**
 * Both keys added here use PrinterType.SMALL_TICKET; USB maps to XbyUsbConnector and NET maps to
 * XbyNetConnector. The first call is made directly on ConnectorManager.instance and the second
 * chains on its result.
 */
object XbyConnector {
    //映射关系注册
    fun register() {
        //USB58面单打印机链接创建类
        ConnectorManager.instance.registerConnector(
            PrinterBrand.XBY,
            PrinterInterfaceType.USB,
            PrinterType.SMALL_TICKET,// 58热敏面单打印机
            XbyUsbConnector::class.java
        )
            .registerConnector(
                PrinterBrand.XBY,
                PrinterInterfaceType.NET,
                PrinterType.SMALL_TICKET,
                XbyNetConnector::class.java
            )
    }
}
