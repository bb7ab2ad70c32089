/*
 * Being const, these values are copied into calling code at compile time, so changing one needs
 * its callers recompiled.
 */
package com.talvilia.cashpos.printer.vendor.xby.output

/**
 * POSSDK.BarCodePrint 的条码类型参数。
 * 一维码取 ESC/POS GS k 的类型号（CODE128 = 73）；二维码没有 GS k 类型号，用 100 表示按 QR 码（GS ( k）打印。
 */
object BarCodeSymbology {
    const val BarCode_Code128 = 73
    const val BarCode_QR = 100
}
