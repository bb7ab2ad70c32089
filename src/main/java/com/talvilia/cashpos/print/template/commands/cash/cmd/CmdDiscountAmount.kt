/*
 * Produces the single 优惠合计 row for a cash receipt's discount total, governed by the discount
 * setting's discountAmount entry.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.util.AmountUtil

class CmdDiscountAmount : BaseSelfTable() {

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.discountSetting?.discountAmount
    }

    override fun getTableArray(printData: PrintData): MutableList<Array<String>>? {
        val receipt = printData.cashReceipt
        // Only a null receipt or a null discount returns null. A zero discount still prints a row,
        // unlike the positive check in CmdCashServiceFee.
        if (receipt?.discountAmount.toString() == null.toString()) {
            return null
        }
        //优惠合计
        val discountAmount: String = AmountUtil.changeF2Y(receipt?.discountAmount!!)
        val discountAmountTotal = arrayOf("优惠合计", discountAmount)
        return mutableListOf(discountAmountTotal)
    }
}
