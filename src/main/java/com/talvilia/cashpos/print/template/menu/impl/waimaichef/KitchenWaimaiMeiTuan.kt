/*
 * Builds the kitchen tickets for a Meituan delivery order into one PrintBuilder, and flags on the
 * receipt decide how the dishes are split. print checks isEntirePrint, then isClassifyPrint, then
 * isKitchenSeparateByDish, and otherwise groups by dish category name; the first true flag wins.
 * Each group goes to printDishList, which appends a complete ticket closed by printer.end(), so
 * one builder can hold several tickets in a row. The sections each ticket shows are read from the
 * delivery kitchen ticket settings on every call.
 */
package com.talvilia.cashpos.print.template.menu.impl.waimaichef

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.PrintBaseSetting
import com.talvilia.cashpos.data.model.bean.print.PrintDishSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.DishVo
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.MeituanReceipt
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.SubDetailList
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.IPrintMenu
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.util.DateUtil
import com.talvilia.cashpos.util.TicketSettingUtil

class KitchenWaimaiMeiTuan : IPrintMenu {
    override val menuType: MenuType
        get() = MenuType.MEI_TUAN_WM

    override val menuCategory: MenuCategory
        get() = MenuCategory.CHEF
    override fun print(printerTaskId: String, printData: PrintData): PrintBuilder {
        val printer: PrintBuilder = PrintBuilder.newInstance(printerTaskId, printData.redo)
        // The !! makes print throw a NullPointerException when the print data carries no Meituan
        // receipt.
        val meituanReceipt: MeituanReceipt = printData.meituanReceipt!!
        val redo: Boolean = printData.redo
        val phfOrder: Boolean = printData.phfOrder
        LogUtils.e("开始打印外卖后厨单")
        if (meituanReceipt.isEntirePrint) {
            printDishList(
                printer,
                meituanReceipt,
                redo,
                meituanReceipt.dishPrintList,
                phfOrder
            )
        } else if (meituanReceipt.isClassifyPrint) {
            val dishVoList: List<DishVo> = meituanReceipt.dishPrintList
            // Groups dishes by mtTagId and keeps list order inside each group; e.g. dishes A (tag
            // 1), B (tag 2), C (tag 1) give two tickets, [A, C] and [B].
            val categoryGroup1: HashMap<Long, ArrayList<DishVo>> = HashMap()
            for (vo in dishVoList) {
                if (categoryGroup1.containsKey(vo.mtTagId)) {
                    categoryGroup1[vo.mtTagId]?.add(vo)
                } else {
                    val list: ArrayList<DishVo> = ArrayList()
                    list.add(vo)
                    categoryGroup1[vo.mtTagId] = list
                }
            }
            // Groups print in HashMap iteration order, which need not match the order the dishes
            // first appear in the list.
            val resultList: List<List<DishVo>> = ArrayList(categoryGroup1.values)
            for (list in resultList) {
                printDishList(printer, meituanReceipt, redo, list, phfOrder)
            }
        } else if (meituanReceipt.isKitchenSeparateByDish) {
            // Each dish is wrapped in a single-element list so the shared layout prints one ticket
            // per dish.
            for (dish in meituanReceipt.dishPrintList) {
                val dishArr: MutableList<DishVo> = ArrayList()
                dishArr.add(dish)
                printDishList(printer, meituanReceipt, redo, dishArr, phfOrder)
            }
        } else {
            // 按大类分组
            val categoryGroup: HashMap<String, ArrayList<DishVo>> = HashMap()
            // Same grouping as the tag branch but keyed by the Meituan category name; group order
            // again follows HashMap iteration.
            val list: List<DishVo> = meituanReceipt.dishPrintList
            for (vo in list) {
                if (categoryGroup.containsKey(vo.meituanDishCategoryName)) {
                    categoryGroup[vo.meituanDishCategoryName]?.add(vo)
                } else {
                    val p: ArrayList<DishVo> = ArrayList()
                    p.add(vo)
                    categoryGroup[vo.meituanDishCategoryName] = p
                }
            }
            val resultGroup: List<List<DishVo>> = java.util.ArrayList(categoryGroup.values)
            for (e in resultGroup) {
                printDishList(printer, meituanReceipt, redo, e, phfOrder)
            }
        }

        return printer
    }

    /**
     * Order-level fields such as daySeq, appointment, caution and order time come from the
     * receipt, so every ticket of one order repeats them and only the dish table differs between
     * calls.
     */
    private fun printDishList(
        printer: PrintBuilder,
        meituanReceipt: MeituanReceipt,
        redo: Boolean,
        dishList: List<DishVo>,
        phfOrder: Boolean
    ) {
        // Pinhaofan orders swap the source label used in the header and footer serial lines.
        val infoCategory: String = if (phfOrder) "拼好饭" else "美团外卖"
        val ticketSetting: TicketStyleSetting = TicketSettingUtil.waimaiKitchenSetting
        val baseSetting: PrintBaseSetting? = ticketSetting.templateSetting?.baseSetting
        val dishSetting: PrintDishSetting? = ticketSetting.templateSetting?.dishSetting

        //仅店内使用
        printer.text("仅店内使用", Align.left, Fontsize.normal, Bold.normal)
        // Each section check uses ?.isPrint==true, so a missing settings object skips the section
        // instead of throwing, and the later !! runs only after that check.
        if (baseSetting?.ticketTo?.isPrint==true) {
            val data: MutableList<Array<String>> = ArrayList()
            // Appointment orders get a "(预)" marker in the column next to the recipient.
            val parameter = if (meituanReceipt.appointment) "(预)" else ""
            data.add(arrayOf("给后厨", parameter))
            printer.table(data, baseSetting.ticketTo!!.fontSize)
        }
        printer.line()
        //后厨联
        if (baseSetting?.ticketName?.isPrint==true) {
            printer.text(
                if (redo) "【补】后厨联" else "后厨联",
                Align.center,
                baseSetting.ticketName!!.fontSize,
                Bold.normal
            )
        }
        //拼饭/美团外卖#xx
        if (baseSetting?.flowNo != null) {
            // When the flowNo setting exists but is switched off, the label still prints in large
            // font without the day sequence; when the setting is absent, nothing prints here.
            if (baseSetting.flowNo!!.isPrint) {
                printer.text(
                    infoCategory + " #" + meituanReceipt.daySeq,
                    Align.center,
                    baseSetting.flowNo!!.fontSize,
                    Bold.normal
                )
            }else{
                printer.text(infoCategory,  Align.center, Fontsize.large, Bold.normal)
            }
        }
        //期望【xx:xx】送达 or 立即送达
        if (baseSetting?.deliveryTime?.isPrint==true) {
            printer.text(
                if (meituanReceipt.appointment) ("期望【" + meituanReceipt.deliveryTimeStr + "】送达") else "立即送达",
                Align.center,
                baseSetting.deliveryTime!!.fontSize,
                Bold.bold
            )
        }
        //菜品列表
        if(dishSetting?.dishInfo?.isPrint==true){
            printer.emptyLine()
            printer.line()
            val tableData: MutableList<Array<String>> = ArrayList()
            for (dish in dishList) {
                // Spec and property are each wrapped in parentheses when non-empty; e.g. name
                // Noodles, spec Large, property Spicy and quantity 2 give the row
                // "Noodles(Large)(Spicy)" | "2".
                val dishSpec: String = if (!dish.spec.isNullOrEmpty()) ("(" + dish.spec + ")") else ""
                val dishAttr: String = if (!dish.foodProperty.isNullOrEmpty()) ("(" + dish.foodProperty + ")") else ""
                tableData.add(arrayOf(dish.foodName + dishSpec + dishAttr, dish.quantity.toString()))
                val list: List<SubDetailList>? = dish.sub_detail_list
                // Sub-items become "-"-prefixed rows under their dish only when sub-dish printing
                // is on and the dish has a sub-detail list.
                if (dishSetting.subDishSetting?.isPrint==true && list != null) {
                    for (sub_detail in list) {
                        tableData.add(arrayOf("-" + sub_detail.food_name, sub_detail.quantity.toString()))
                    }
                }

            }
            printer.table(tableData, dishSetting.dishInfo!!.fontSize)
        }

        printer.emptyLine()
        //整单备注
        if (dishSetting?.remark?.isPrint==true) {
            // Split tickets print the same order-level caution under the shorter label 备注.
            printer.keyValue(
                if (meituanReceipt.isEntirePrint) "整单备注" else "备注",
                meituanReceipt.caution,
                Align.center,
                dishSetting.remark!!.fontSize
            )
        }
        //----拼饭/外卖 #xx----
        if (dishSetting?.serialNo?.isPrint==true) {
            printer.text(
                "----" + infoCategory + " #" + meituanReceipt.daySeq + "----",
                Align.center,
                dishSetting.serialNo!!.fontSize,
                Bold.normal
            )
        }
        //下单时间yyyy-MM-dd HH:mm
        if (dishSetting?.orderTime?.isPrint==true) {
            printer.keyValue(
                "下单时间",
                DateUtil.longToStr(
                    meituanReceipt.orderSendTime,
                    "yyyy-MM-dd HH:mm"
                ),
                Align.center,
                dishSetting.orderTime!!.fontSize
            )
        }
        printer.emptyLine()
        // end() closes this ticket; print may call this method several times on the same builder.
        printer.end()
    }
}
