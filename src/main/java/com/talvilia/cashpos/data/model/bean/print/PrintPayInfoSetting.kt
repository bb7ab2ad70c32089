/*
 * Print settings for the payment type and total amount entries; either may be null.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

/**
 * 支付信息设置
 */
data class PrintPayInfoSetting(
    var paymentType: PrintItemSetting? = null,//支付方式
    var totalAmount: PrintItemSetting? = null//总金额
) : BasePrintModule<PrintPayInfoSetting>(), Serializable {
    /**
     * Returns a new instance whose two fields are each passed through buildPrintItemSetting.
     */
    override fun copyValue(): PrintPayInfoSetting {
        return PrintPayInfoSetting(
            buildPrintItemSetting(paymentType),
            buildPrintItemSetting(totalAmount)
        )
    }
}
