/*
 * Print settings for the refund information entries, payment type and total amount, both null by
 * default.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

/**
 * 退款信息设置
 */
data class PrintRefundInfoSetting(
    var paymentType: PrintItemSetting? = null,//支付方式
    var totalAmount: PrintItemSetting? = null
) : BasePrintModule<PrintRefundInfoSetting>(), Serializable {
    /**
     * Returns a new instance, with each field passed through buildPrintItemSetting in constructor
     * order.
     */
    override fun copyValue(): PrintRefundInfoSetting {
        return PrintRefundInfoSetting(
            buildPrintItemSetting(paymentType),
            buildPrintItemSetting(totalAmount)
        )
    }
}
