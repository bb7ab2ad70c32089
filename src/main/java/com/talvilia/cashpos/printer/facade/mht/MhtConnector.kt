/*
 * Registers the MHT brand's connector classes with the shared ConnectorManager, keyed by brand,
 * interface type and printer type. Calling register is the only step, and the manager holds these
 * entries only after it has run.
 */
package com.talvilia.cashpos.printer.facade.mht

import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.printer.common.manager.connector.ConnectorManager
import com.talvilia.cashpos.printer.vendor.mht.manager.Mht80NetConnector
import com.talvilia.cashpos.printer.vendor.mht.manager.MhtUsbConnector

/**
 * Holds no state of its own, because register writes everything into ConnectorManager.instance.
 * Both USB keys, small ticket and label, map to MhtUsbConnector, so one USB class serves both
 * printer types. The network small ticket key maps to Mht80NetConnector.
 */
object MhtConnector {
    //映射关系注册
     fun register() {
        //USB58面单打印机链接创建类
        ConnectorManager.instance
            .registerConnector(
                PrinterBrand.MHT,
                PrinterInterfaceType.USB,
                PrinterType.SMALL_TICKET,// 58热敏面单打印机
                MhtUsbConnector::class.java
            )
            .registerConnector(
                PrinterBrand.MHT,
                PrinterInterfaceType.USB,
                PrinterType.LABEL,// 标签打印机
                MhtUsbConnector::class.java
            )
            .registerConnector(
                PrinterBrand.MHT,
                PrinterInterfaceType.NET,
                PrinterType.SMALL_TICKET,// 小票打印机
                Mht80NetConnector::class.java
            )
            .registerConnector(
                PrinterBrand.MHT,
                PrinterInterfaceType.USB,
                PrinterType.SMALL_TICKET,// 小票打印机
                MhtUsbConnector::class.java
            )
    }
}
