/*
 * Supplies a key-value print line with the whole-order remark from the kitchen or cash receipt
 * under a fixed label. Unlike its neighbours, its style comes from the dish setting rather than
 * the base setting.
 */
package com.talvilia.cashpos.print.template.commands.chef

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.TemplateKeyValueItemImpl

class CmdWholeRemark : TemplateKeyValueItemImpl() {
    override fun getItemValue(menuCategory: MenuCategory, printData: PrintData): String? {
        return when (menuCategory) {
            MenuCategory.CHEF -> printData.kitchenReceipt?.remark
            MenuCategory.CASH -> printData.cashReceipt?.remark
            // Tag jobs get an empty string rather than null, and the tag receipt is never read.
            MenuCategory.TAG -> ""
        }
    }

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.dishSetting?.remark
    }

    override fun getItemName(menuType: MenuType, params: MenuExecParams?, printData: PrintData): String {
        return "整单备注"
    }
}
