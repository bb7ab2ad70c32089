/*
 * Builds the kitchen tickets for the store's own delivery orders into one PrintBuilder. In
 * whole-order mode one ticket lists every dish. Otherwise each dish gets its own ticket, and when
 * isNotEntireMealPrint is set a set meal is split further into one ticket per component.
 * printDishList appends each ticket and closes it with printer.end(), taking its section switches
 * from the delivery kitchen ticket settings.
 */
package com.talvilia.cashpos.print.template.menu.impl.waimaichef

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.PrintBaseSetting
import com.talvilia.cashpos.data.model.bean.print.PrintDishSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.DishData
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.KitchenReceipt
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.IPrintMenu
import com.talvilia.cashpos.print.template.utils.LegacyPrinterMouldUtil
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.util.DateUtil
import com.talvilia.cashpos.util.TicketSettingUtil

class KitchenWaimaiZiYingWaimai:IPrintMenu {
    override val menuType: MenuType
        get() = MenuType.WM_ZI_YING

    override val menuCategory: MenuCategory
        get() = MenuCategory.CHEF
    override fun print(printerTaskId: String, printData: PrintData): PrintBuilder {
        val pos: PrintBuilder = PrintBuilder.newInstance(printerTaskId, printData.redo)
        // The !! throws when the print data has no kitchen receipt.
        val kitchenReceipt: KitchenReceipt = printData.kitchenReceipt!!
        val redo = printData.redo

        LogUtils.e("开始打印外卖后厨单")
        if (kitchenReceipt.isEntirePrint) {
            // Whole-order mode asserts that dishList is non-null, while the split branch below
            // skips printing when it is null and returns an empty builder.
            printDishList(pos, kitchenReceipt, kitchenReceipt.dishList!!, redo, 2)
        } else if (kitchenReceipt.dishList!=null){
            for (dishData in kitchenReceipt.dishList!!){
                // Example: a set meal with three components gives three tickets, or one ticket for
                // the whole set when isNotEntireMealPrint is false; a null mealSetDetail prints
                // nothing for that dish.
                if (dishData.isSetMeal && kitchenReceipt.isNotEntireMealPrint) {
                    for (mealData in dishData.mealSetDetail.orEmpty()){
                        printDishList(pos, kitchenReceipt, arrayListOf(mealData), redo, 2)
                    }
                } else {
                    printDishList(pos, kitchenReceipt, arrayListOf(dishData), redo, 2)
                }
            }
        }

        return pos
    }

    /**
     * type picks the wording: 1 gives pickup labels and any other value gives delivery labels;
     * print passes 2 at every call.
     */
    private fun printDishList(
        printer: PrintBuilder,
        kitchenReceipt: KitchenReceipt,
        dishList: List<DishData>,
        redo: Boolean,
        type: Int
    ) {
        val ticketSetting: TicketStyleSetting = TicketSettingUtil.waimaiKitchenSetting
        val baseSetting: PrintBaseSetting? = ticketSetting.templateSetting?.baseSetting
        val dishSetting: PrintDishSetting? = ticketSetting.templateSetting?.dishSetting

        //给后厨
        if (baseSetting?.ticketTo?.isPrint==true) {
            printer.text("给后厨", Align.left, baseSetting.ticketTo!!.fontSize, Bold.normal)
        }
        printer.line()
        //自提/自营外卖
        val infoCategory = if (type == 1) "自提" else "自营外卖"
        //后厨联
        if (baseSetting?.ticketName?.isPrint==true) {
            printer.text(
                if (redo) "【补】后厨联" else "后厨联",
                Align.center,
                baseSetting.ticketName!!.fontSize,
                Bold.normal
            )
        }
        //自提 #xx  自营外卖 #xx
        if (baseSetting?.flowNo != null) {
            // When flowNo is present but switched off, the category label still prints in large
            // font without the serial number.
            if (baseSetting.flowNo!!.isPrint) {
                printer.text(
                    infoCategory + " #" + kitchenReceipt.serialNo,
                    Align.center,
                    baseSetting.flowNo!!.fontSize,
                    Bold.normal
                )
            }else{
                printer.text(infoCategory,  Align.center, Fontsize.large, Bold.normal)
            }
        }
        //期望送达 or 预计自提
        val targetTime: String = DateUtil.dateToStrMonthDay(
            kitchenReceipt.orderDetailInfo?.targetTime
        )
        // This target-time line ignores the settings and prints on every ticket in large font;
        // targetTime is passed on as is even when orderDetailInfo is null.
        printer.text(
            String.format(
                if (type == 1) "【预计%s到店取餐】" else "【期望%s送达】",
                targetTime
            ),
            Align.center,
            Fontsize.large,
            Bold.normal
        )

        printer.line()
        //菜品列表
        if(dishSetting?.dishInfo?.isPrint==true){
            // Row building is left to LegacyPrinterMouldUtil; this method only decides whether the
            // table prints and at which font size.
            printer.table(
                LegacyPrinterMouldUtil.printerDishTableByCommand(
                    dishList,
                    ""
                ), dishSetting.dishInfo!!.fontSize
            )
        }

        //整单备注
        if (dishSetting?.remark?.isPrint==true) {
            // The label stays 整单备注 even on split tickets, and it is left-aligned.
            printer.keyValue(
                "整单备注",
                kitchenReceipt.remark,
                Align.left,
                dishSetting.remark!!.fontSize
            )
        }
        //----自提/自营外卖 #xx----
        if (dishSetting?.serialNo?.isPrint==true) {
            printer.text(
                "----" + infoCategory + " #" + kitchenReceipt.serialNo + "----",
                Align.center,
                dishSetting.serialNo!!.fontSize,
                Bold.normal
            )
        }

        //下单时间
        if (dishSetting?.orderTime?.isPrint==true) {
            printer.keyValue(
                "下单时间",
                kitchenReceipt.orderTime,
                Align.left,
                dishSetting.orderTime!!.fontSize
            )
        }

        // Two blank lines come before end() closes this ticket, and print may append more tickets
        // to the same builder.
        printer.emptyLine()
        printer.emptyLine()
        printer.end()
    }
}
