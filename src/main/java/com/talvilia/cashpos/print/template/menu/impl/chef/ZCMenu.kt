/*
 * Lays out kitchen tickets for MenuType.ZC by issuing menu commands through the command builder
 * from BaseChefMenu, with ruling and blank lines written straight to the PrintBuilder. print reads
 * PrintData.kitchenReceipt and picks one of three modes: the whole order on one ticket, one ticket
 * per dish or per set-meal item, or one ticket per dish class. Each ticket repeats the same
 * sequence of title, table numbers, dishes, remark, order number and time, then end(). One builder
 * therefore carries several tickets in order.
 */
package com.talvilia.cashpos.print.template.menu.impl.chef

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCmdType
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.BaseChefMenu
import com.talvilia.cashpos.print.template.menu.base.BaseMenu
import com.talvilia.cashpos.printer.common.output.PrintBuilder

/**
 * Left open so a menu type such as ZTMenu can reuse this layout by overriding menuType alone.
 */
open class ZCMenu : BaseChefMenu() {

    override val menuType: MenuType
        get() = MenuType.ZC

    /**
     * Returns an empty builder when none of the three mode flags is set, or when the per-dish mode
     * finds a null dish list.
     */
    override fun print(printerTaskId: String, printData: PrintData): PrintBuilder {
        // Throws NullPointerException when the print data has no kitchen receipt.
        val data = printData.kitchenReceipt!!
        val builder = PrintBuilder.newInstance(printerTaskId, printData.redo)
        val setting = getTemplateSetting()
        LogUtils.e("单类型:" + data.kitchenPrintType)
        // Every execCmd below goes through this one command builder, bound to the same
        // PrintBuilder, template setting and print data, so all output lands in one job.
        val cmdBuilder: BaseMenu.CmdBuilder = createMenuCmdBuilder(builder, printData, setting)
        // The flags are tested in this order, so whole-order printing wins if several are set.
        if (data.isEntirePrint) {
            cmdBuilder.execCmd(MenuCmdType.CMD_TITLE,createExecParams())
            cmdBuilder.execCmd(MenuCmdType.CMD_ZC_OLD_TABLE_NO)
            cmdBuilder.execCmd(MenuCmdType.CMD_ZC_TABLE_NO)
            builder.line()
            // Whole-order mode prints all dishes with CMD_TABLE; the split modes instead pass a
            // narrowed list to CMD_TABLE_SEPARATE.
            cmdBuilder.execCmd(MenuCmdType.CMD_TABLE)
            cmdBuilder.execCmd(MenuCmdType.CMD_WHOLE_REMARK)
            builder.line()
            cmdBuilder.execCmd(MenuCmdType.CMD_ORDER_NO)
            cmdBuilder.execCmd(MenuCmdType.CMD_TIME)
            builder.emptyLine()
            builder.emptyLine()
            builder.end()
        } else if (data.isKitchenSeparateByDish) {
            data.dishList?.let {
                for (rowDish in it) {
                    // The outer dish's count is read once and serves as the multiplier for each of
                    // its detail rows.
                    val count: Int? = rowDish.count
                    // A set meal is broken into its detail items only when isNotEntireMealPrint
                    // holds; otherwise it gets one ticket like any other dish.
                    if (rowDish.isSetMeal && data.isNotEntireMealPrint) {
                        rowDish.mealSetDetail?.let {
                            for (rowDetail in it) {
                                cmdBuilder.execCmd(MenuCmdType.CMD_TITLE,createExecParams())
                                cmdBuilder.execCmd(MenuCmdType.CMD_ZC_OLD_TABLE_NO)
                                cmdBuilder.execCmd(MenuCmdType.CMD_ZC_TABLE_NO)
                                builder.line()
                                val params = createExecParams()
                                params.dishList =
                                    arrayListOf(
                                        rowDetail
                                    )
                                // Set-meal items are multiplied by the set's count unless sold by weight
                                rowDetail.count =
                                    if (count == null || count == 0 || rowDetail.weighDishFlag == true) rowDetail.count else rowDetail.count
                                        ?.let { setItemCount -> count * setItemCount }

                                // params.dishList holds rowDetail itself, so the count just
                                // written reaches the table. For example, a set ordered twice with
                                // a detail count of 3 prints 6, while a null or zero set count or
                                // a weighed item keeps 3. The new count is stored on the receipt's
                                // detail object.
                                cmdBuilder.execCmd(MenuCmdType.CMD_TABLE_SEPARATE,params)
                                cmdBuilder.execCmd(MenuCmdType.CMD_WHOLE_REMARK)
                                builder.line()
                                cmdBuilder.execCmd(MenuCmdType.CMD_ORDER_NO)
                                cmdBuilder.execCmd(MenuCmdType.CMD_TIME)
                                builder.emptyLine()
                                builder.emptyLine()
                                builder.end()
                            }
                        }
                    } else {
                        cmdBuilder.execCmd(MenuCmdType.CMD_TITLE,createExecParams())
                        cmdBuilder.execCmd(MenuCmdType.CMD_ZC_OLD_TABLE_NO)
                        cmdBuilder.execCmd(MenuCmdType.CMD_ZC_TABLE_NO)
                        builder.line()
                        val params = createExecParams()
                        params.dishList =
                            arrayListOf(
                                rowDish
                            )
                        cmdBuilder.execCmd(MenuCmdType.CMD_TABLE_SEPARATE,params)
                        cmdBuilder.execCmd(MenuCmdType.CMD_WHOLE_REMARK)
                        builder.line()
                        cmdBuilder.execCmd(MenuCmdType.CMD_ORDER_NO)
                        cmdBuilder.execCmd(MenuCmdType.CMD_TIME)
                        builder.emptyLine()
                        builder.emptyLine()
                        builder.end()
                    }
                }
            }
        } else if (data.isKitchenSeparateByClass) {
            // Each element of dishListByClass is already a dish list and becomes the whole table
            // of one ticket; an empty outer list prints nothing.
            val classList = data.dishListByClass
            for (single in classList) {
                cmdBuilder.execCmd(MenuCmdType.CMD_TITLE,createExecParams())
                cmdBuilder.execCmd(MenuCmdType.CMD_ZC_OLD_TABLE_NO)
                cmdBuilder.execCmd(MenuCmdType.CMD_ZC_TABLE_NO)
                builder.line()
                val params = createExecParams()
                params.dishList = single
                cmdBuilder.execCmd(MenuCmdType.CMD_TABLE_SEPARATE,params)
                cmdBuilder.execCmd(MenuCmdType.CMD_WHOLE_REMARK)
                builder.line()
                cmdBuilder.execCmd(MenuCmdType.CMD_ORDER_NO)
                cmdBuilder.execCmd(MenuCmdType.CMD_TIME)
                builder.emptyLine()
                builder.emptyLine()
                builder.end()
            }
        }
        return builder
    }

}
