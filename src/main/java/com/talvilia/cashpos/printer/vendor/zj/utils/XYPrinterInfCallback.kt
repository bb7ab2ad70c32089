/*
 * Receives current printer information, and its empty default body makes overriding optional.
 */
package com.talvilia.cashpos.printer.vendor.zj.utils

import com.talvilia.cashpos.printer.vendor.zq.utils.XYPrinterInf

interface XYPrinterInfCallback {

    /**
     * 获取当前连接打印机信息
     * @param printer 打印机对象
     */
    fun onXYPrinterInf(printer: XYPrinterInf) {}

}
