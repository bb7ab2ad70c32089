/*
 * Supplies the refund-reason line for kitchen tickets through TemplateKeyValueItemImpl overrides,
 * with its switch kept among the dish settings rather than in the base or bottom sections.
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
 * description: 厨打小票 - 退菜原因
 */
class CmdTCReason :
    TemplateKeyValueItemImpl() {

    override fun getItemValue(menuCategory: MenuCategory, printData: PrintData): String? {
        // Read from the kitchen receipt for any category; null when there is no receipt or no
        // reason.
        return printData.kitchenReceipt?.refundReason
    }

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.dishSetting?.dishRefundReason
    }

    override fun getItemName(
        menuType: MenuType,
        params: MenuExecParams?,
        printData: PrintData
    ): String {
        // The label stays the same for every menu type.
        return "退菜原因"
    }
}
