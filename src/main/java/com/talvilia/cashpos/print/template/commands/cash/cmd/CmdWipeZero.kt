/*
 * Adds a one-row, two-column table to the receipt holding a fixed label and the receipt's
 * neglectSmallChanges amount, with its setting read from the discount section.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.util.AmountUtil

class CmdWipeZero : BaseSelfTable() {

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.discountSetting?.wipeZero
    }

    override fun getTableArray(printData: PrintData): MutableList<Array<String>>? {
        val wipeZero = printData.cashReceipt?.neglectSmallChanges
        // No wipe-zero amount: print no row
        if (wipeZero.toString() == "null") {
            return null
        }
        val wipeZeroY = AmountUtil.changeF2Y(wipeZero!!)
        return arrayListOf(arrayOf("抹零", wipeZeroY))
    }

}
