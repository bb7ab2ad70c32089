/*
 * Barcode print settings holding two optional item settings.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

data class PrintBarCodeSetting(
        var barCode: PrintItemSetting? = null,
        var depositNoForBarCode: PrintItemSetting? = null
) : BasePrintModule<PrintBarCodeSetting>(),Serializable {
    /**
     * Builds a new instance whose fields go through buildPrintItemSetting, so null fields stay
     * null.
     */
    override fun copyValue(): PrintBarCodeSetting {
        return PrintBarCodeSetting(
                buildPrintItemSetting(barCode),
                buildPrintItemSetting(depositNoForBarCode)
        )
    }
}
