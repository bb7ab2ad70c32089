/*
 * Supplies the order-number line through TemplateKeyValueItemImpl overrides, reading the number
 * from whichever receipt matches the ticket category; the class is open so it can be extended.
 */
package com.talvilia.cashpos.print.template.commands.chef

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.TemplateKeyValueItemImpl

/**
 * description: 厨打小票 - 单号
 */
open class CmdOrderNo :
    TemplateKeyValueItemImpl() {

    override fun getItemValue(menuCategory: MenuCategory, printData: PrintData): String? {
        // CHEF reads the kitchen receipt and CASH reads the cash receipt, each giving null when
        // that receipt is absent; the remaining TAG category gets an empty string instead.
        return when (menuCategory) {
            MenuCategory.CHEF -> printData.kitchenReceipt?.orderNo
            MenuCategory.CASH -> printData.cashReceipt?.orderNo
            else -> ""
        }
    }

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        // Uses the same bottom section as the time item.
        return config.templateSetting?.bottomSetting?.orderNo
    }

    override fun getItemName(
        menuType: MenuType,
        params: MenuExecParams?,
        printData: PrintData
    ): String {
        return "单号"
    }
}
