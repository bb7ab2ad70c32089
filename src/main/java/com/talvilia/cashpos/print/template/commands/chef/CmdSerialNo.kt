/*
 * Supplies the serial-number line through TemplateKeyValueItemImpl overrides, covering kitchen,
 * cash and tag tickets, with its switch in the template's base section.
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
 * description: 厨打小票，单头 - 流水号
 */
class CmdSerialNo :
    TemplateKeyValueItemImpl() {

    override fun getItemValue(menuCategory: MenuCategory, printData: PrintData): String? {
        // The when has no else, so it must name every MenuCategory value; adding a category stops
        // this from compiling until a branch is added. Each branch yields null when its receipt is
        // absent.
        return when (menuCategory) {
            MenuCategory.CHEF -> printData.kitchenReceipt?.flowNo
            MenuCategory.CASH -> printData.cashReceipt?.flowNo
            MenuCategory.TAG -> printData.tagReceipt?.flowNo
        }
    }

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.baseSetting?.flowNo
    }

    override fun getItemName(
        menuType: MenuType,
        params: MenuExecParams?,
        printData: PrintData
    ): String {
        return "流水号"
    }
}
