/*
 * Prints the payable sum as a key-value template item with a fixed label, its value formatted from
 * the cash receipt, and its setting read from the discount section of the ticket style.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.TemplateKeyValueItemImpl
import com.talvilia.cashpos.util.AmountUtil

class CmdSumPayable : TemplateKeyValueItemImpl() {

    override fun getItemValue(menuCategory: MenuCategory, printData: PrintData): String {
        val sumPayable = printData.cashReceipt?.sumPayable
        // Requires both cashReceipt and its sumPayable to be present; if either is null, the !!
        // throws NullPointerException.
        return AmountUtil.changeF2Y(sumPayable!!)
    }

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.discountSetting?.sumPayable
    }

    override fun getItemName(menuType: MenuType, params: MenuExecParams?, printData: PrintData): String? {
        return "应付金额"
    }
}
