/*
 * Prints the cashier as a key-value line labelled 收银员. The value comes from the cash receipt and
 * the print setting from the base setting's cashier entry.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.TemplateKeyValueItemImpl

class CmdCashier : TemplateKeyValueItemImpl() {
    override fun getItemValue(menuCategory: MenuCategory, printData: PrintData): String? {
        val receipt = printData.cashReceipt
        // Gives null when the cash receipt is absent, as well as when the cashier is unset.
        return receipt?.cashier
    }

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.baseSetting?.cashier
    }

    override fun getItemName(menuType: MenuType, params: MenuExecParams?, printData: PrintData): String {
        return "收银员"
    }
}
