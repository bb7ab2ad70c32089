/*
 * Prints the refund reason as one left-aligned text line, with label and value joined into the
 * item name; the setting comes from discountSetting.refundReason.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.TemplateTextItemImpl

/**
 * 退单原因
 */
open class CmdRefundReason : TemplateTextItemImpl() {
    override val align: Align? get() = Align.left
    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.discountSetting?.refundReason
    }

    override fun getItemName(menuType: MenuType, params: MenuExecParams?, printData: PrintData): String {
        var cashReceipt = printData.cashReceipt
        // String templates render null as "null", so a missing receipt or reason prints 退单原因:null.
        return "退单原因:${cashReceipt?.refundReason}"
    }
}
