/*
 * Supplies the shop name as a text line, with the setting from the base section of the template
 * setting and a refund marker added for one menu type.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.TemplateTextItemImpl

/**
 * 商家名称
 */
class CmdShopName : TemplateTextItemImpl() {
    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.baseSetting?.shopName
    }

    override fun getItemName(menuType: MenuType, params: MenuExecParams?, printData: PrintData): String? {
        // For MenuType.TK the name gets the prefix 【退】, and a missing receipt yields 【退】null. For
        // every other type the !! requires a receipt and throws NullPointerException without one.
        return if (menuType == MenuType.TK) "【退】" + printData.cashReceipt?.shopName else printData.cashReceipt!!.shopName
    }
}
