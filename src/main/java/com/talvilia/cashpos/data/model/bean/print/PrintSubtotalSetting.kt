/*
 * Print settings for the order amount subtotal entries: dish and order discounts, dish subtotal,
 * service fee and order amount.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

/**
 * 订单金额小计
 */
data class PrintSubtotalSetting(
    var discountSubtotal: PrintItemSetting? = null,//菜品折扣
    var orderSubtotal: PrintItemSetting? = null,//订单折扣
    var dishTotalPrices: PrintItemSetting? = null,//菜品小计
    var serviceFee: PrintItemSetting? = null,//服务费
    var orderAmount: PrintItemSetting? = null//订单金额
) : BasePrintModule<PrintSubtotalSetting>(), Serializable {
    /**
     * Passes all five fields through buildPrintItemSetting by position, so swapping two of them,
     * such as discountSubtotal and orderSubtotal, would copy each into the other's slot.
     */
    override fun copyValue(): PrintSubtotalSetting {
        return PrintSubtotalSetting(
            buildPrintItemSetting(discountSubtotal),
            buildPrintItemSetting(orderSubtotal),
            buildPrintItemSetting(dishTotalPrices),
            buildPrintItemSetting(serviceFee),
            buildPrintItemSetting(orderAmount)
        )
    }
}
