/*
 * Provides a shared write path for ticket sections printed as tables. Subclasses supply the style
 * setting and the rows; write checks the setting, drops empty results and sends the rows to
 * PrintBuilder.table in the setting's font.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.getCmdFont
import com.talvilia.cashpos.print.template.menu.base.IMenuPrintCommand
import com.talvilia.cashpos.printer.common.output.PrintBuilder

abstract class BaseSelfTable : IMenuPrintCommand {

    override fun write(
        menuCategory: MenuCategory, menuType: MenuType,
        printer: PrintBuilder,
        printData: PrintData,
        config: TicketStyleSetting,
        params: MenuExecParams?
    ) {

        val itemSetting = getItemSetting(config)
        // A null setting is not equal to false, so sections without a setting still print
        // (CmdCashDiscount, for example, returns null).
        if (itemSetting?.isPrint == false) {
            return  //不打印
        }
        var tableArray = getTableArray(printData)
        // Null or empty rows end the section with no output at all.
        if (tableArray.isNullOrEmpty()) {
            return
        }

        printer.table(tableArray, itemSetting.getCmdFont())
    }

    abstract fun getItemSetting(config: TicketStyleSetting): PrintItemSetting?

    abstract fun getTableArray(printData: PrintData): List<Array<String>>?
}
