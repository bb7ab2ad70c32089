/*
 * Prints kitchen tickets for self-pickup orders by writing text, lines and a dish table straight
 * to a PrintBuilder, without the template settings or command builder that ZCMenu relies on. print
 * follows the same three modes as ZCMenu: the whole order on one ticket, one ticket per dish or
 * per set-meal item, or one ticket per dish class. Each ticket repeats one fixed block of label,
 * heading, serial number, expected pickup time, dish table, order remark and print time. The block
 * then closes with two blank lines and end(), so one builder carries every ticket in order.
 */
package com.talvilia.cashpos.print.template.menu.impl.chef

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.IPrintMenu
import com.talvilia.cashpos.print.template.utils.LegacyPrinterMouldUtil
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.util.DateUtil

/**
 * Implements IPrintMenu directly, so it declares its own category and type instead of inheriting
 * them from a base chef menu.
 */
class ZiTiMenu : IPrintMenu {

    override val menuCategory: MenuCategory
        get() = MenuCategory.CHEF

    override val menuType: MenuType
        get() = MenuType.ZI_TI

    /**
     * When none of the three mode flags is set, the builder comes back with nothing added.
     */
    override fun print(printerTaskId: String, printData: PrintData): PrintBuilder {
        val builder = PrintBuilder.newInstance(printerTaskId, printData.redo)
        val kitchenReceipt = printData.kitchenReceipt
        // redo is read once and only chooses between the plain heading and the 【补】 heading on
        // every ticket.
        val redo = printData.redo
        LogUtils.e("开始打印外卖后厨单")
        // Throws NullPointerException when the print data has no kitchen receipt; the flags are
        // tested in order, so whole-order printing wins if several are set.
        if (kitchenReceipt!!.isEntirePrint) {
            builder.text(
                    "给后厨",
                    Align.left,
                    Fontsize.normal,
                    Bold.normal
            )
            builder.line()
            builder.text(
                    if (redo) "【补】后厨联" else "后厨联",
                    Align.center,
                    Fontsize.large,
                    Bold.normal
            )
            builder.text(
                    "自提 " + kitchenReceipt!!.serialNo,
                    Align.center,
                    Fontsize.large,
                    Bold.normal
            )
            // targetTime is read through a safe call, so a missing order detail passes null to
            // DateUtil.dateToStrMonthDay.
            builder.text(
                    String.format(
                            "【预计%s到店取餐】",
                            DateUtil.dateToStrMonthDay(kitchenReceipt!!.orderDetailInfo?.targetTime)
                    ),
                    Align.center,
                    Fontsize.large,
                    Bold.normal
            )
            builder.line()
            // In whole-order mode a null dish list throws here, whereas the per-dish branch
            // returns the builder early instead.
            val dishList = kitchenReceipt!!.dishList!!
            builder.table(
                    LegacyPrinterMouldUtil.printerDishTableByCommand(dishList, ""),
                    Fontsize.large
            ) //菜品
            builder.keyValue("整单备注", kitchenReceipt!!.remark, Align.left, Fontsize.normal) //整单备注
            // The print time comes from DateUtil.getStringDate at the moment each ticket is built,
            // not once per job.
            builder.text(
                    "打印时间:" + DateUtil.getStringDate(),
                    Align.center,
                    Fontsize.normal,
                    Bold.normal
            ) //打印时间
            builder.emptyLine()
            builder.emptyLine()
            builder.end()
        } else if (kitchenReceipt!!.isKitchenSeparateByDish) {
            // A null dish list ends the job at once; nothing has been added yet, so the builder is
            // empty.
            val data = kitchenReceipt.dishList ?: return builder
            for (rowDish in data) {
                // Set meals are split into their detail items only when isNotEntireMealPrint
                // holds; a set with a null detail list is skipped and yields no ticket.
                if (rowDish.isSetMeal && kitchenReceipt!!.isNotEntireMealPrint) {
                    val mealSetDetail = rowDish.mealSetDetail ?: continue
                    for (rowDetail in mealSetDetail) {
                        builder.text(
                                "给后厨",
                                Align.left,
                                Fontsize.normal,
                                Bold.normal
                        )
                        builder.line()
                        builder.text(
                                if (redo) "【补】后厨联" else "后厨联",
                                Align.center,
                                Fontsize.large,
                                Bold.normal
                        )
                        builder.text(
                                "自提 " + kitchenReceipt!!.serialNo,
                                Align.center,
                                Fontsize.large,
                                Bold.normal
                        )
                        builder.text(
                                String.format(
                                        "【预计%s到店取餐】",
                                        DateUtil.dateToStrMonthDay(kitchenReceipt!!.orderDetailInfo?.targetTime)
                                ),
                                Align.center,
                                Fontsize.large,
                                Bold.normal
                        )
                        builder.line()
                        // Each detail row is printed with its own count. Unlike ZCMenu, nothing
                        // here multiplies it by the set's count, so a set ordered twice with a
                        // detail count of 3 still shows 3.
                        builder.table(
                                LegacyPrinterMouldUtil.printerDishTableByCommand(arrayListOf(rowDetail), ""),
                                Fontsize.large
                        ) //菜品
                        // The remark belongs to the whole order, so every split ticket repeats it
                        // in full.
                        builder.keyValue("整单备注", kitchenReceipt!!.remark, Align.left, Fontsize.normal) //整单备注
                        builder.text(
                                "打印时间:" + DateUtil.getStringDate(),
                                Align.center,
                                Fontsize.normal,
                                Bold.normal
                        ) //打印时间
                        builder.emptyLine()
                        builder.emptyLine()
                        builder.end()
                    }
                } else {
                    builder.text(
                            "给后厨",
                            Align.left,
                            Fontsize.normal,
                            Bold.normal
                    )
                    builder.line()
                    builder.text(
                            if (redo) "【补】后厨联" else "后厨联",
                            Align.center,
                            Fontsize.large,
                            Bold.normal
                    )
                    builder.text(
                            "自提 " + kitchenReceipt!!.serialNo,
                            Align.center,
                            Fontsize.large,
                            Bold.normal
                    )
                    builder.text(
                            String.format(
                                    "【预计%s到店取餐】",
                                    DateUtil.dateToStrMonthDay(kitchenReceipt!!.orderDetailInfo?.targetTime)
                            ),
                            Align.center,
                            Fontsize.large,
                            Bold.normal
                    )
                    builder.line()
                    // Wrapping rowDish in a one-element list lets the same table helper print a
                    // single dish, so a dish with count 2 stays one ticket showing 2.
                    builder.table(
                            LegacyPrinterMouldUtil.printerDishTableByCommand(arrayListOf(rowDish), ""),
                            Fontsize.large
                    ) //菜品
                    builder.keyValue("整单备注", kitchenReceipt!!.remark, Align.left, Fontsize.normal) //整单备注
                    builder.text(
                            "打印时间:" + DateUtil.getStringDate(),
                            Align.center,
                            Fontsize.normal,
                            Bold.normal
                    ) //打印时间
                    builder.emptyLine()
                    builder.emptyLine()
                    builder.end()
                }
            }
        } else if (kitchenReceipt!!.isKitchenSeparateByClass) {
            // Each dishListByClass entry is already a dish list, so one class yields exactly one
            // ticket, and an empty outer list yields none.
            val data = kitchenReceipt.dishListByClass
            for (dishList in data) {
                builder.text(
                        "给后厨",
                        Align.left,
                        Fontsize.normal,
                        Bold.normal
                )
                builder.line()
                builder.text(
                        if (redo) "【补】后厨联" else "后厨联",
                        Align.center,
                        Fontsize.large,
                        Bold.normal
                )
                builder.text(
                        "自提 " + kitchenReceipt!!.serialNo,
                        Align.center,
                        Fontsize.large,
                        Bold.normal
                )
                builder.text(
                        String.format(
                                "【预计%s到店取餐】",
                                DateUtil.dateToStrMonthDay(kitchenReceipt!!.orderDetailInfo?.targetTime)
                        ),
                        Align.center,
                        Fontsize.large,
                        Bold.normal
                )
                builder.line()
                // The class's whole list becomes the table, so a ticket shows every dish of that
                // class together.
                builder.table(
                        LegacyPrinterMouldUtil.printerDishTableByCommand(dishList, ""),
                        Fontsize.large
                ) //菜品
                builder.keyValue("整单备注", kitchenReceipt!!.remark, Align.left, Fontsize.normal) //整单备注
                builder.text(
                        "打印时间:" + DateUtil.getStringDate(),
                        Align.center,
                        Fontsize.normal,
                        Bold.normal
                ) //打印时间
                builder.emptyLine()
                builder.emptyLine()
                // end() closes each class ticket, so the next iteration starts a fresh ticket in
                // the same builder.
                builder.end()
            }
        }
        return builder
    }
}
