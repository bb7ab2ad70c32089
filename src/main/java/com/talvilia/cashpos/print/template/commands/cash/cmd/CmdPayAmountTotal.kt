/*
 * Supplies the payment-total entry to the key-value template base: the fixed label 支付合计, the
 * receipt's payAmountToTal formatted through AmountUtil.changeF2Y, and the item setting from the
 * discount section.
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

/**
 * 支付合计
 */
class CmdPayAmountTotal : TemplateKeyValueItemImpl() {
    override fun getItemValue(menuCategory: MenuCategory, printData: PrintData): String? {
        // The !! requires both a cash receipt and a non-null payAmountToTal; if either is missing,
        // a NullPointerException is thrown before changeF2Y runs.
        return AmountUtil.changeF2Y(printData.cashReceipt?.payAmountToTal!!)
    }

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.discountSetting?.payAmountToTal
    }

    override fun getItemName(menuType: MenuType, params: MenuExecParams?, printData: PrintData): String {
        return "支付合计"
    }
}
