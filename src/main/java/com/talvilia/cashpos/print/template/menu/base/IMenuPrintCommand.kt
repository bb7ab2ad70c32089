package com.talvilia.cashpos.print.template.menu.base

import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.printer.common.output.PrintBuilder

/**
 * 菜单打印指令
 */
interface IMenuPrintCommand {
    /**
     * 生成打印指令
     */
    fun write(
        menuCategory: MenuCategory,
        menuType: MenuType,
        printer: PrintBuilder,
        printData: PrintData,
        config: TicketStyleSetting,
        params: MenuExecParams?
    ) {}
}
