/*
 * Supplies the service-fee table row for a cash receipt and reads its print setting from the
 * discount section. Subclasses such as CmdCashJZServiceFee keep that setting and replace the rows.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.util.AmountUtil

open class CmdCashServiceFee : BaseSelfTable() {
    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.discountSetting?.serviceFee
    }

    override fun getTableArray(printData: PrintData): MutableList<Array<String>>? {
        val receipt = printData.cashReceipt
        // Comparing with "null" returns null when the receipt or its fee is missing.
        if (receipt?.serviceFee.toString() == null.toString()) {
            return null
        }

        // A zero or negative fee also gives null, so only a positive fee produces the single 服务费合计
        // row.
        if (receipt!!.serviceFee!! > 0) {
            //服务费
            val serviceFee: String = AmountUtil.changeF2YDouble(receipt.serviceFee.toString()).toString()
            val serviceFeeTotal = arrayOf("服务费合计", serviceFee)
            return mutableListOf(serviceFeeTotal)
        }
        return null
    }
}
