/*
 * Builds the payment-detail table for the self-table base, with one two-column row for each entry
 * in the receipt's payInfoList; the item setting comes from discountSetting.payInfoDetail.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.util.AmountUtil

/**
 * 支付明细
 */
class CmdPayInfoList : BaseSelfTable() {
    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.discountSetting?.payInfoDetail
    }

    override fun getTableArray(printData: PrintData): MutableList<Array<String>> {
        val printCashReceipt = printData.cashReceipt
        val list = ArrayList<Array<String>>()
        printCashReceipt?.payInfoList?.let {
            for (receiptPayDetail in it) {
                // Column one is paymentTypeString as text, where null becomes "null". Column two
                // is the changeF2Y amount, prefixed with "-" for any type other than 1: type 1
                // prints unsigned, type 2 prints as -amount. A null amount throws.
                list.add(arrayOf(
                        receiptPayDetail.paymentTypeString.toString(),
                        String.format("%s%s",
                                if (receiptPayDetail.type != 1) "-" else "",
                                AmountUtil.changeF2Y(receiptPayDetail.amount!!))))
            }
        }
        // With no receipt or no payInfoList, the result is an empty list, not null.
        return list
    }
}
