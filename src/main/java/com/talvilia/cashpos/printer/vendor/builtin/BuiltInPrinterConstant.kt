/*
 * Holds fixed identifiers for the built-in printer: its device id, device name and product name.
 */
package com.talvilia.cashpos.printer.vendor.builtin

class BuiltInPrinterConstant {
    companion object {
        // 内置打印机设备id，固定
        const val BUILT_IN_DEVICE_ID = "inner_printer_p1pro"

        // 内置打印机设备名称
        const val BUILT_IN_DEVICE_NAME = "内置打印机"
        const val BUILT_IN_PRODUCT_NAME = "内置打印机"
    }
}
