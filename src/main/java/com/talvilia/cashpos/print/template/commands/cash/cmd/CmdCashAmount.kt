/*
 * Prints the order amount as a single 订单金额 row, shown or hidden by discountSetting.orderAmount
 * through BaseSelfTable.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.util.AmountUtil

/**
 * 打印消费小票 金额总信息部分
 */
open class CmdCashAmount : BaseSelfTable() {

    override fun getTableArray(printData: PrintData): List<Array<String>>? {
        // Requires cashReceipt to be set: the !! throws a NullPointerException when it is null,
        // unlike the null-tolerant sibling commands.
        return arrayListOf(
            arrayOf(
                "订单金额", AmountUtil.changeF2Y(
                    printData.cashReceipt!!.amount
                )
            )
        )
    }

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.discountSetting?.orderAmount
    }


}
