/*
 * Base for print settings with copyValue; buildPrintItemSetting returns null for null, otherwise
 * the item's own copyValue result.
 */
package com.talvilia.cashpos.data.model.bean.print

abstract class BasePrintModule<T> {

    abstract fun copyValue(): T

    fun buildPrintItemSetting(printItemSetting: PrintItemSetting?): PrintItemSetting? {
        if (printItemSetting == null) return null
        return printItemSetting.copyValue()
    }
}
