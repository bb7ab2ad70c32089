/*
 * Supplies the diner-count line for kitchen tickets through TemplateKeyValueItemImpl overrides:
 * the count from the kitchen receipt, its switch from the template's base section, and a fixed
 * label.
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
 * description: 厨打小票 - 人数
 */
class CmdDinerCount :
    TemplateKeyValueItemImpl() {

    override fun getItemValue(menuCategory: MenuCategory, printData: PrintData): String? {
        // The category is ignored, so only the kitchen receipt is read; without a kitchen receipt
        // the value is null.
        return printData.kitchenReceipt?.dinerCount
    }

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        // Taken from baseSetting, not from bottomSetting as the time and order-number items are.
        return config.templateSetting?.baseSetting?.dinerCount
    }

    override fun getItemName(
        menuType: MenuType,
        params: MenuExecParams?,
        printData: PrintData
    ): String {
        return "人数"
    }
}
