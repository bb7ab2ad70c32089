/*
 * Builds a one-row cash-refund table for the self-table base when the receipt carries a cash
 * refund amount; the setting comes from discountSetting.refundDetail.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.util.AmountUtil

/**
 * 现金退款明细
 */
open class CmdRefundCashAmount : BaseSelfTable() {
    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.discountSetting?.refundDetail
    }

    override fun getTableArray(printData: PrintData): MutableList<Array<String>>? {
        val cashReceipt = printData.cashReceipt
        // A null refundCashAmount or a missing receipt both stringify to "null", so either case
        // takes the null branch. Otherwise the single row is 现金 | 已退款 followed by the changeF2Y
        // amount.
        return if (cashReceipt?.refundCashAmount.toString() != "null") {
            arrayListOf(
                    arrayOf(
                            "现金",
                            "已退款" + AmountUtil.changeF2Y(cashReceipt?.refundCashAmount!!))
            )
        } else {
            // Null, rather than an empty list, when there is no cash refund to show.
            null
        }
    }
}
