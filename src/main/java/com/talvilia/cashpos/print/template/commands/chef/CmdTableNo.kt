/*
 * Supplies a key-value print line: the value is the kitchen receipt's tableNo, the label is fixed,
 * and the style comes from the base setting's tableNo entry, which CmdZCTableNoCommand and
 * CmdZCOldTableNoCommand also read.
 */
package com.talvilia.cashpos.print.template.commands.chef

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.TemplateKeyValueItemImpl

class CmdTableNo : TemplateKeyValueItemImpl() {
    /**
     * The menu category is ignored, so a cash or tag job still reads the kitchen receipt and gets
     * null when that receipt is absent.
     */
    override fun getItemValue(menuCategory: MenuCategory, printData: PrintData): String? {
        return printData.kitchenReceipt?.tableNo
    }

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.baseSetting?.tableNo
    }

    override fun getItemName(menuType: MenuType, params: MenuExecParams?, printData: PrintData): String {
        return "桌号"
    }
}
