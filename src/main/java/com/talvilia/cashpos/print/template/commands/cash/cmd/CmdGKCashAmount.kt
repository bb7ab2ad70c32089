/*
 * Keeps everything from CmdCashAmount but reads its print setting from the order-info section's
 * orderAmount entry instead.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting

class CmdGKCashAmount : CmdCashAmount() {

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.orderInfoSetting?.orderAmount
    }
}
