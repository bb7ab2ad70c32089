/*
 * Prints a 现金优惠 row with the receipt's cashDiscount, only when that value is present.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.util.AmountUtil

class CmdCashDiscount : BaseSelfTable() {

    override fun getTableArray(printData: PrintData): List<Array<String>>? {
        // A null receipt or discount becomes the text null, so this returns null and BaseSelfTable
        // prints nothing; the null item setting never blocks output.
        if (printData.cashReceipt?.cashDiscount.toString() != "null") {
            return arrayListOf(
                arrayOf("现金优惠", AmountUtil.changeF2Y(printData.cashReceipt?.cashDiscount!!))
            )
        } else {
            return null
        }
    }

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return null
    }
}
