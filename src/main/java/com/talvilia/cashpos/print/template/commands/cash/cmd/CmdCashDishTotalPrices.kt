/*
 * Prints the dish price total as one 菜品价格合计 row, controlled by discountSetting.dishTotalPrices.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.util.AmountUtil

class CmdCashDishTotalPrices : BaseSelfTable() {

    override fun getTableArray(printData: PrintData): List<Array<String>>? {
        // A missing receipt or total shows as "0" rather than being skipped, so this section
        // always yields one row and only its setting can hide it.
        var dishTotalPrices = if (printData.cashReceipt?.dishTotalPrices != null)
            AmountUtil.changeF2Y(printData.cashReceipt?.dishTotalPrices!!)
        else
            "0"

        return arrayListOf(
            arrayOf("菜品价格合计", dishTotalPrices)
        )
    }


    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.discountSetting?.dishTotalPrices

    }
}
