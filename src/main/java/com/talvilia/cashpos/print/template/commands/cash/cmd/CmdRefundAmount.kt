/*
 * Supplies the refund-amount entry to the key-value template base: the fixed label 退款金额, the
 * receipt's refundAmount formatted by AmountUtil.changeF2Y, and the item setting from the discount
 * section; the class is open for subclassing.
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
 * 退款金额
 */
open class CmdRefundAmount : TemplateKeyValueItemImpl() {
    override fun getItemValue(menuCategory: MenuCategory, printData: PrintData): String? {
        // The !! requires a cash receipt with a non-null refundAmount; without one, a
        // NullPointerException is thrown.
        return AmountUtil.changeF2Y(printData.cashReceipt?.refundAmount!!)
    }

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.discountSetting?.refundAmount
    }

    override fun getItemName(menuType: MenuType, params: MenuExecParams?, printData: PrintData): String {
        return "退款金额"
    }
}
