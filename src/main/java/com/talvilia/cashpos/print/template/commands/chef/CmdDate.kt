/*
 * Supplies a key-value line for kitchen tickets through TemplateKeyValueItemImpl overrides: a
 * value from DateUtil, the print-time switch from the template's bottom section, and a fixed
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
import com.talvilia.cashpos.util.DateUtil

/**
 * description: 厨打小票 - 时间
 */
class CmdDate :
    TemplateKeyValueItemImpl() {

    override fun getItemValue(menuCategory: MenuCategory, printData: PrintData): String {
        // Both arguments are ignored, so the value never depends on the order data or the ticket
        // category.
        return DateUtil.getStringDate()
    }

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        // Yields null if any link in the setting chain is missing.
        return config.templateSetting?.bottomSetting?.printTime
    }

    override fun getItemName(
        menuType: MenuType,
        params: MenuExecParams?,
        printData: PrintData
    ): String {
        return "时间"
    }
}
