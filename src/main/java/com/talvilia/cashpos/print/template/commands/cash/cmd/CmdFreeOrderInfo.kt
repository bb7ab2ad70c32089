/*
 * Produces one 免单 row that shows the free-order sale price sum as a negative amount, under the
 * discount setting's orderAmount entry. The class is open so that subclasses can reuse it.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.util.AmountUtil

open class CmdFreeOrderInfo : BaseSelfTable() {

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.discountSetting?.orderAmount
    }


    override fun getTableArray(printData: PrintData): MutableList<Array<String>>? {
        val receipt = printData.cashReceipt
        if (receipt?.freeOrderSalePriceSum.toString() == null.toString()) {
            return null
        }

        // The minus sign is added as text in front of the formatted sum, and a zero sum is printed
        // as well.
        val preferenceNum = arrayOf("免单", "-" + AmountUtil.changeF2Y(receipt?.freeOrderSalePriceSum!!))
        return mutableListOf(preferenceNum)

    }
}
