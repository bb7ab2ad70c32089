/*
 * Supplies a key-value print line with the order-type text from the receipt that matches the menu
 * category, under a fixed label and styled by the base setting's typeString entry.
 */
package com.talvilia.cashpos.print.template.commands.chef

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.TemplateKeyValueItemImpl

class CmdType : TemplateKeyValueItemImpl() {
    override fun getItemValue(menuCategory: MenuCategory, printData: PrintData): String? {
        return when (menuCategory) {
            MenuCategory.CHEF -> printData.kitchenReceipt?.typeString
            MenuCategory.CASH -> printData.cashReceipt?.typeString
            // Tag receipts expose the type through eatTypeString rather than typeString, so this
            // branch reads a differently named field from the other two.
            MenuCategory.TAG -> printData.tagReceipt?.eatTypeString
        }
    }

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.baseSetting?.typeString
    }

    override fun getItemName(menuType: MenuType, params: MenuExecParams?, printData: PrintData): String {
        return "类型"
    }
}
