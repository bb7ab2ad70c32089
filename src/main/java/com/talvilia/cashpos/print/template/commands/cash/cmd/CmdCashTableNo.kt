/*
 * Prints the table number in one of two layouts, chosen by the receipt's unionFlag. When the flag
 * is true, the item is plain text whose label carries the seq and the table number; otherwise it
 * is a 桌号 key-value pair. The item is skipped when the table number is null or empty.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.BaseTemplateTextItemImpl

class CmdCashTableNo : BaseTemplateTextItemImpl() {

    override fun getItemValue(menuCategory: MenuCategory, printData: PrintData): String? {
        val receipt = printData.cashReceipt
        return receipt?.tableNo
    }

    override fun getContentApi(printData: PrintData): ContentApi {
        val receipt = printData.cashReceipt
        // A null unionFlag counts as false and gives KEY_VALUE. getItemName uses the same test, so
        // the label and the layout always agree.
        return if (receipt?.unionFlag != null && receipt?.unionFlag as Boolean) ContentApi.TEXT else ContentApi.KEY_VALUE
    }

    override fun getItemName(menuType: MenuType, params: MenuExecParams?, printData: PrintData): String {
        val receipt = printData.cashReceipt
        // With seq 2 and tableNo A3 the label is 联-2（A3）; a null seq drops the dash part, giving
        // 联（A3）.
        return if (receipt?.unionFlag != null && receipt?.unionFlag as Boolean) "联${if (receipt?.seq != null) "-" + receipt?.seq else ""}（${receipt?.tableNo}）" else "桌号"
    }

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.baseSetting?.tableNo
    }

    override fun shouldPrinter(printData: PrintData): Boolean {
        val receipt = printData.cashReceipt
        return !receipt?.tableNo.isNullOrEmpty()
    }
}
