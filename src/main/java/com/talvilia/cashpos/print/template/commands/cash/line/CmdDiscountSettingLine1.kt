/*
 * Template line item whose setting is orderInfoSettingLine1, read from the discount section of the
 * ticket style; it returns no item name.
 */
package com.talvilia.cashpos.print.template.commands.cash.line

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.TemplateLineItemImpl

class CmdDiscountSettingLine1 : TemplateLineItemImpl() {

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        // Safe calls make a missing templateSetting or discountSetting produce null instead of an
        // exception.
        return config.templateSetting?.discountSetting?.orderInfoSettingLine1
    }

    override fun getItemName(menuType: MenuType, params: MenuExecParams?, printData: PrintData): String? {
        return null
    }
}
