/*
 * Registers the RD brand's connector classes with ConnectorManager under brand, interface type and
 * printer type keys. It chains three calls in a single expression inside register.
 */
package com.talvilia.cashpos.printer.facade.rd

import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.printer.common.manager.connector.ConnectorManager
import com.talvilia.cashpos.printer.vendor.rd.impl.connector.RdNet80Connector
import com.talvilia.cashpos.printer.vendor.rd.impl.connector.RdUsb58Connector
import com.talvilia.cashpos.printer.vendor.rd.impl.connector.RdUsbTagConnector

/**
 * RD uses a separate USB class for each printer type: USB small ticket maps to RdUsb58Connector
 * and USB label maps to RdUsbTagConnector. Network small ticket maps to RdNet80Connector.
 */
object RdConnector {
    //映射关系注册
    fun register() {
        //USB58面单打印机链接创建类
        ConnectorManager.instance
            .registerConnector(
                PrinterBrand.RD,
                PrinterInterfaceType.USB,
                PrinterType.SMALL_TICKET,// 58热敏面单打印机
                RdUsb58Connector::class.java
            )

            .registerConnector(
                PrinterBrand.RD,
                PrinterInterfaceType.USB,
                PrinterType.LABEL,// 标签打印机
                RdUsbTagConnector::class.java
            )
            .registerConnector(
                PrinterBrand.RD,
                PrinterInterfaceType.NET,
                PrinterType.SMALL_TICKET,// 小票打印机
                RdNet80Connector::class.java
            )

    }
}
