/*
 * Reuses the chef-ticket CmdOrderNo item on the cash receipt and changes only the setting it
 * reads, to the base setting's orderNo entry.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.template.commands.chef.CmdOrderNo

class CmdCashOrderNo : CmdOrderNo() {
    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.baseSetting?.orderNo
    }
}
