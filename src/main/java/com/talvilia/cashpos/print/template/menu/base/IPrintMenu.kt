/*
 * Describes a printable menu by its category and type. The default print only opens a new
 * PrintBuilder for the task id, passing the data's redo flag, and adds no content.
 */
package com.talvilia.cashpos.print.template.menu.base

import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.printer.common.output.PrintBuilder

/**
 * 菜单
 */
interface IPrintMenu {

    //菜单所属的大类
    val menuCategory: MenuCategory

    //当前菜单的类型
    val menuType: MenuType

    /**
     * 开始打印
     */
    fun print(printerTaskId: String, printData: PrintData): PrintBuilder {
        return PrintBuilder.newInstance(printerTaskId, printData.redo)
    }

}
