/*
 * Template line item whose setting is the first line entry of the ticket style's dish section; the
 * name it reports is always null.
 */
package com.talvilia.cashpos.print.template.commands.cash.line

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.TemplateLineItemImpl

class CmdDishSettingLine1 : TemplateLineItemImpl() {

    /**
     * Either missing link, templateSetting or dishSetting, yields null through the safe calls.
     */
    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.dishSetting?.dishSettingLine1
    }

    override fun getItemName(menuType: MenuType, params: MenuExecParams?, printData: PrintData): String? {
        return null
    }
}
