/*
 * Prints a right-aligned text line noting the cashChange amount through TemplateTextItemImpl, with
 * no item setting of its own.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.TemplateTextItemImpl
import com.talvilia.cashpos.util.AmountUtil

class CmdCashChange: TemplateTextItemImpl() {
    override fun shouldPrinter(printData: PrintData): Boolean {
        // Kotlin's toString on a null value gives the text null, so a missing receipt or
        // cashChange suppresses the line.
        return printData.cashReceipt?.cashChange.toString() != "null"
    }

    override fun getItemName(menuType: MenuType, params: MenuExecParams?, printData: PrintData): String {
        // The amount is formatted by AmountUtil.changeF2Y and wrapped as (含免找…); 0.0 is used when
        // cashChange is null.
        return "(含免找${(AmountUtil.changeF2Y(printData.cashReceipt?.cashChange ?: 0.0))})"
    }

    override val align: Align? get() = Align.right

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? = null

}
