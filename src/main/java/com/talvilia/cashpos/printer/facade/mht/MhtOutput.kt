/*
 * Registers the MHT brand's print output classes with the shared OutputManager. Entries are keyed
 * by brand, interface type and paper width rather than printer type. register chains four calls,
 * each on the object returned by the previous one.
 */
package com.talvilia.cashpos.printer.facade.mht

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.printer.common.output.OutputManager
import com.talvilia.cashpos.printer.vendor.mht.manager.output.Mht58PrintOutput
import com.talvilia.cashpos.printer.vendor.mht.manager.output.Mht80NetPrintOut
import com.talvilia.cashpos.printer.vendor.mht.manager.output.Mht80UsbPrintOutput
import com.talvilia.cashpos.printer.vendor.mht.manager.output.MhtLabelPrintOutput

/**
 * Paper width and interface together pick the class. MHT with USB and W80 resolves to
 * Mht80UsbPrintOutput, while MHT with NET and W80 resolves to Mht80NetPrintOut, so the same 80
 * width gets a different class per interface. Here W58 and W40_30 are registered for USB only.
 */
object MhtOutput {
    //映射关系注册
     fun register() {
        //USB58面单打印机
        OutputManager.instance
            .registerOutput(
                PrinterBrand.MHT,
                PrinterInterfaceType.USB,
                PaperWidth.W58,// 58热敏面单打印机
                Mht58PrintOutput::class.java
            )
            .registerOutput(
                PrinterBrand.MHT,
                PrinterInterfaceType.USB,
                PaperWidth.W40_30,// 标签打印机
                MhtLabelPrintOutput::class.java
            )
            .registerOutput(
                PrinterBrand.MHT,
                PrinterInterfaceType.NET,
                PaperWidth.W80,// 80面单打印机
                Mht80NetPrintOut::class.java
            )
            .registerOutput(
                PrinterBrand.MHT,
                PrinterInterfaceType.USB,
                PaperWidth.W80,// 80面单打印机
                Mht80UsbPrintOutput::class.java
            )
    }
}
