/*
 * Produces kitchen slips from a PrintData's KitchenReceipt and writes every slip into one
 * PrintBuilder. print picks one mode from the receipt flags: one slip with the whole table, one
 * slip per dish with set meals split per component when isNotEntireMealPrint is set, or one slip
 * per class group. Each slip repeats the same header, separator, dish section, remark, order
 * number and time sequence, then two blank lines and end(). Subclasses change only menuType, which
 * switches on the diner count for ZZ and the return reason for TC.
 */
package com.talvilia.cashpos.print.template.menu.impl.chef

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.print.DishData
import com.talvilia.cashpos.print.KitchenReceipt
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCmdType
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.BaseChefMenu
import com.talvilia.cashpos.print.template.menu.base.BaseMenu
import com.talvilia.cashpos.printer.common.output.PrintBuilder

open class CCMenu : BaseChefMenu() {
    override val menuType: MenuType
        get() = MenuType.CC

    /**
     * The flags are tested in the order isEntirePrint, isKitchenSeparateByDish,
     * isKitchenSeparateByClass, so only the first true one decides. If none is true, the returned
     * builder holds no slip.
     */
    override fun print(printerTaskId: String, printData: PrintData): PrintBuilder {
        // printData.redo is handed to the builder at creation; nothing else in this method reads
        // it.
        val printBuilder = PrintBuilder.newInstance(printerTaskId, printData.redo)
        // kitchenReceipt must be non-null; the !! throws NullPointerException otherwise.
        val kitchenReceipt: KitchenReceipt = printData.kitchenReceipt!!
        val templateSetting = getTemplateSetting()
        LogUtils.e("单类型:$menuType")
        // One CmdBuilder serves every slip in this call, so all commands write into the same
        // printBuilder in sequence.
        val builder: BaseMenu.CmdBuilder = createMenuCmdBuilder(printBuilder, printData, templateSetting)

        if (kitchenReceipt.isEntirePrint) {
            //整单打印$ (整单打印)
            builder.execCmd(MenuCmdType.CMD_TITLE, createExecParams())
            builder.execCmd(MenuCmdType.CMD_TABLE_NO)
            builder.execCmd(MenuCmdType.CMD_TAKE_NO)
            builder.execCmd(MenuCmdType.CMD_SERIAL_NO)
            builder.execCmd(MenuCmdType.CMD_TYPE)
            // The diner-count line is issued only when menuType is ZZ; QCMenu and TCMenu report
            // other types, so it stays off for them.
            if (menuType === MenuType.ZZ) {
                builder.execCmd(MenuCmdType.CMD_DINER_COUNT)
            }
            printBuilder.line()
            // Whole mode passes no dish list, unlike the split modes, which hand
            // CMD_TABLE_SEPARATE their own list.
            builder.execCmd(MenuCmdType.CMD_TABLE)
            builder.execCmd(MenuCmdType.CMD_WHOLE_REMARK)
            printBuilder.line()
            // The return reason is added only for TC, after the second separator and before the
            // order number.
            if (menuType == MenuType.TC) {
                builder.execCmd(MenuCmdType.CMD_TC_REASON)
            }
            builder.execCmd(MenuCmdType.CMD_ORDER_NO)
            builder.execCmd(MenuCmdType.CMD_TIME)
            printBuilder.emptyLine()
            printBuilder.emptyLine()
            // Every mode finishes each slip with two blank lines and end(), so the builder holds
            // one end per slip produced.
            printBuilder.end() // 结束
        } else if (kitchenReceipt.isKitchenSeparateByDish) {
            //单品打单$ (分单打印)
            val dishList: List<DishData>? = kitchenReceipt.dishList
            // A null dishList yields no slips at all.
            if (dishList != null) {
                for (data in dishList) {
                    // A set meal is split into per-component slips only when isNotEntireMealPrint
                    // is true; otherwise it takes the else path and prints as a single dish.
                    if (data.isSetMeal && kitchenReceipt.isNotEntireMealPrint) {
                        //该菜品为套餐
                        val dishCount: Int = data.count ?: 0
                        LogUtils.e("套餐内分单+" + data.mealSetDetail?.size)
                        // A set meal without detail is skipped and produces no slip.
                        val mealSetDetail = data.mealSetDetail ?: continue
                        for (dish in mealSetDetail) {
                            builder.execCmd(MenuCmdType.CMD_TITLE, createExecParams())
                            builder.execCmd(MenuCmdType.CMD_TABLE_NO)
                            builder.execCmd(MenuCmdType.CMD_TAKE_NO)
                            builder.execCmd(MenuCmdType.CMD_SERIAL_NO)
                            builder.execCmd(MenuCmdType.CMD_TYPE)
                            if (menuType === MenuType.ZZ) {
                                builder.execCmd(MenuCmdType.CMD_DINER_COUNT)
                            }
                            printBuilder.line()
                            val execParams: MenuExecParams = createExecParams()
                            // The component count is scaled by the number of meals, for example 2
                            // per meal × 3 meals = 6. Weighed components, or a meal count of 0,
                            // keep their count, and a null count stays null. The result is
                            // assigned onto the component itself.
                            if (dishCount == 0 || dish.weighDishFlag == true) {
                                dish.count = dish.count
                            } else {
                                dish.count = dish.count?.times(dishCount)
                            }
                            // Each of these slips lists just this one component.
                            execParams.dishList = arrayListOf(dish)
                            builder.execCmd(MenuCmdType.CMD_TABLE_SEPARATE, execParams)
                            builder.execCmd(MenuCmdType.CMD_WHOLE_REMARK)
                            printBuilder.line()
                            if (menuType === MenuType.TC) {
                                builder.execCmd(MenuCmdType.CMD_TC_REASON)
                            }
                            builder.execCmd(MenuCmdType.CMD_ORDER_NO)
                            builder.execCmd(MenuCmdType.CMD_TIME)
                            printBuilder.emptyLine()
                            printBuilder.emptyLine()
                            printBuilder.end() // 结束
                        }
                    } else {
                        builder.execCmd(MenuCmdType.CMD_TITLE, createExecParams())
                        builder.execCmd(MenuCmdType.CMD_TABLE_NO)
                        builder.execCmd(MenuCmdType.CMD_TAKE_NO)
                        builder.execCmd(MenuCmdType.CMD_SERIAL_NO)
                        builder.execCmd(MenuCmdType.CMD_TYPE)
                        if (menuType === MenuType.ZZ) {
                            builder.execCmd(MenuCmdType.CMD_DINER_COUNT)
                        }
                        printBuilder.line()
                        val execParams: MenuExecParams = createExecParams()
                        // A dish that is not split gets a slip listing only that dish.
                        execParams.dishList = arrayListOf(data)
                        builder.execCmd(MenuCmdType.CMD_TABLE_SEPARATE, execParams)
                        builder.execCmd(MenuCmdType.CMD_WHOLE_REMARK)
                        printBuilder.line()
                        if (menuType === MenuType.TC) {
                            builder.execCmd(MenuCmdType.CMD_TC_REASON)
                        }
                        builder.execCmd(MenuCmdType.CMD_ORDER_NO)
                        builder.execCmd(MenuCmdType.CMD_TIME)
                        printBuilder.emptyLine()
                        printBuilder.emptyLine()
                        printBuilder.end() // 结束
                    }
                }
            }
        } else if (kitchenReceipt.isKitchenSeparateByClass) {
            //厨打分类单(分单打印)
            val dishListByClass: List<List<DishData>> = kitchenReceipt.dishListByClass
            // Each inner list is one class group and becomes one slip; an empty outer list prints
            // nothing.
            for (dishList in dishListByClass) {
                builder.execCmd(MenuCmdType.CMD_TITLE, createExecParams())
                builder.execCmd(MenuCmdType.CMD_TABLE_NO)
                builder.execCmd(MenuCmdType.CMD_TAKE_NO)
                builder.execCmd(MenuCmdType.CMD_SERIAL_NO)
                builder.execCmd(MenuCmdType.CMD_TYPE)
                if (menuType === MenuType.ZZ) {
                    builder.execCmd(MenuCmdType.CMD_DINER_COUNT)
                }
                printBuilder.line()
                val execParams: MenuExecParams = createExecParams()
                execParams.dishList = dishList
                builder.execCmd(MenuCmdType.CMD_TABLE_SEPARATE, execParams)
                builder.execCmd(MenuCmdType.CMD_WHOLE_REMARK)
                printBuilder.line()
                if (menuType === MenuType.TC) {
                    builder.execCmd(MenuCmdType.CMD_TC_REASON)
                }
                builder.execCmd(MenuCmdType.CMD_ORDER_NO)
                builder.execCmd(MenuCmdType.CMD_TIME)
                printBuilder.emptyLine()
                printBuilder.emptyLine()
                printBuilder.end() // 结束
            }
        }

        // This is logged whichever branch ran, including when none did.
        LogUtils.e("打印执行完毕")
        return printBuilder
    }

}
