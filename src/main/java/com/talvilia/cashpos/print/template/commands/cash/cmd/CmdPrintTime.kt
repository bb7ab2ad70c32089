/*
 * Supplies the print-time entry to the key-value template base: the fixed label 打印时间, a current
 * time string, and the item setting from the bottom section of the template setting.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.TemplateKeyValueItemImpl
import com.talvilia.cashpos.util.DateUtil

/**
 * 打印时间
 */
class CmdPrintTime : TemplateKeyValueItemImpl() {
    override fun getItemValue(menuCategory: MenuCategory, printData: PrintData): String? {
        // Ignores printData and the receipt entirely; the value comes from
        // DateUtil.getStringDate() each time this method runs.
        return DateUtil.getStringDate()
    }

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.bottomSetting?.printTime
    }

    override fun getItemName(menuType: MenuType, params: MenuExecParams?, printData: PrintData): String {
        return "打印时间"
    }
}
