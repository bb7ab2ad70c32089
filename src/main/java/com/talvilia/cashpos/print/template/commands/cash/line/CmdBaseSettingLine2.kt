/*
 * Template line item whose print setting is the second line entry of the base section in the
 * ticket style; it reports no item name.
 */
package com.talvilia.cashpos.print.template.commands.cash.line

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.TemplateLineItemImpl

class CmdBaseSettingLine2 : TemplateLineItemImpl() {

    /**
     * Any missing link, templateSetting or baseSetting, makes this return null instead of
     * throwing.
     */
    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.baseSetting?.baseSettingLine2
    }

    override fun getItemName(menuType: MenuType, params: MenuExecParams?, printData: PrintData): String? {
        return null
    }
}
