/*
 * Supplies a key-value print line holding the take number from whichever receipt matches the menu
 * category, with a fixed label and the base setting's takeNo entry as its style.
 */
package com.talvilia.cashpos.print.template.commands.chef

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.TemplateKeyValueItemImpl

class CmdTakeNo : TemplateKeyValueItemImpl() {
    override fun getItemValue(menuCategory: MenuCategory, printData: PrintData): String? {
        // The when has no else branch, so it must cover every MenuCategory, and a new category
        // will not compile until it gets a branch here; a missing receipt for the chosen category
        // yields null.
        return when (menuCategory) {
            MenuCategory.CHEF -> printData.kitchenReceipt?.takeNo
            MenuCategory.CASH -> printData.cashReceipt?.takeNo
            MenuCategory.TAG -> printData.tagReceipt?.takeNo
        }
    }

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.baseSetting?.takeNo
    }

    override fun getItemName(menuType: MenuType, params: MenuExecParams?, printData: PrintData): String {
        return "牌号"
    }
}
