/*
 * Supplies a key-value print line whose value is the kitchen receipt's oldTableNo under a fixed
 * label; the category is ignored, so a missing kitchen receipt gives null.
 */
package com.talvilia.cashpos.print.template.commands.chef

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.TemplateKeyValueItemImpl

class CmdZCOldTableNoCommand : TemplateKeyValueItemImpl() {
    override fun getItemValue(menuCategory: MenuCategory, printData: PrintData): String? {
        return printData.kitchenReceipt?.oldTableNo
    }

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        // Reusing the base setting's tableNo entry means any change to how table numbers print
        // also applies to this line.
        return config.templateSetting?.baseSetting?.tableNo
    }

    override fun getItemName(menuType: MenuType, params: MenuExecParams?, printData: PrintData): String {
        return "原桌位"
    }
}
