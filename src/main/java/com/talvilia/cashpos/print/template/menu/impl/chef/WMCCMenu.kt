/*
 * Builds the kitchen urge-dish ticket for a takeaway order as a chain of PrintBuilder commands. It
 * picks the receipt source by whether the order is a Meituan one. Both paths read the same
 * waimaiKitchenUrgeSetting and print each section only when that section's isPrint flag is true,
 * so a missing setting hides the section. The Meituan path uses meituanReceipt and builds its dish
 * rows itself. Every other order uses kitchenReceipt and gets its rows from
 * LegacyPrinterMouldUtil. Each ticket then ends with the print time, two blank lines and end().
 */
package com.talvilia.cashpos.print.template.menu.impl.chef

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.MeituanReceipt
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.IPrintMenu
import com.talvilia.cashpos.print.template.utils.LegacyPrinterMouldUtil
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.util.DateUtil
import com.talvilia.cashpos.util.TicketSettingUtil

/**
 * 外卖催菜单
 */
class WMCCMenu : IPrintMenu {
    /**
     * menuType and menuCategory together identify this template as the WM_CC ticket in the CHEF
     * category.
     */
    override val menuType: MenuType
        get() = MenuType.WM_CC
    override val menuCategory: MenuCategory
        get() = MenuCategory.CHEF
    override fun print(printerTaskId: String, printData: PrintData): PrintBuilder {
        // The redo flag goes both to the builder and into isRedo, which switches the ticket title
        // to its reprint form.
        return PrintBuilder.newInstance(printerTaskId, printData.redo).apply {
            val isRedo = printData.redo
            val kitchenUrgeSetting = TicketSettingUtil.waimaiKitchenUrgeSetting
            // templateSetting may be null; then both setting groups are null, every isPrint check
            // below fails, and only the print time and closing lines are printed.
            val templateBaseSetting = kitchenUrgeSetting.templateSetting?.baseSetting
            val dishSetting = kitchenUrgeSetting.templateSetting?.dishSetting

            // Only meiTuanOrder is checked, so Eleme and self-operated orders both take the
            // kitchenReceipt branch below.
            if (printData.meiTuanOrder) {
                val receipt: MeituanReceipt? = printData.meituanReceipt
                LogUtils.e("开始打印外卖催菜单")
                if (templateBaseSetting?.ticketTo?.isPrint == true) {
                    // templateBaseSetting is a local val, so the isPrint check above smart-casts
                    // it to non-null, while ticketTo still needs !!.
                    text("给后厨", Align.left, templateBaseSetting.ticketTo!!.fontSize, Bold.normal)
                    line()
                }
                if (templateBaseSetting?.ticketName?.isPrint == true) {
                    text(if (!isRedo) "催菜联" else "【补】催菜联", Align.center, templateBaseSetting!!.ticketName!!.fontSize, Bold.normal)
                }
                // There are three cases. If isPrint is true, the platform name is printed with
                // daySeq. If a flowNo setting exists but is off, the bare name is printed in large
                // type. If flowNo is null, nothing is printed and no divider follows. A null
                // receipt renders as "null" after the name.
                if (templateBaseSetting?.flowNo?.isPrint == true) {
                    text("美团外卖 ${receipt?.daySeq}", Align.center, templateBaseSetting!!.flowNo!!.fontSize, Bold.normal)
                    line()
                } else if (templateBaseSetting?.flowNo != null) {
                    text("美团外卖", Align.center, Fontsize.large, Bold.normal)
                    line()
                }
                if (dishSetting?.dishInfo?.isPrint == true) {
                    val cells = mutableListOf<Array<String>>()
                    // Each dish becomes a two-column row of name with spec in parentheses, then
                    // quantity. For example, "Rice" with spec "Large" and quantity 2 gives
                    // ["Rice(Large)", "2"]. A null receipt or list leaves the table empty.
                    receipt?.dishPrintList?.forEach {
                        cells.add(arrayOf("${it.foodName}(${it.spec})", "${it.quantity}"))
                    }
                    table(cells, dishSetting!!.dishInfo!!.fontSize)
                }

                if (dishSetting?.remark?.isPrint == true) {
                    text("备注:${receipt?.caution}", Align.center, dishSetting!!.remark!!.fontSize, Bold.normal)
                }

                if (dishSetting?.urgeDishTime?.isPrint == true) {
                    // The urge time comes from orderSendTime and always uses the normal font,
                    // unlike the sections above that take their size from settings.
                    text("催菜时间:${receipt?.orderSendTime}", Align.center, Fontsize.normal, Bold.normal)
                }
                // The print time is not gated by any setting, so every ticket carries it.
                text("打印时间:" + DateUtil.getStringDate(), Align.center, Fontsize.normal, Bold.normal)
                emptyLine()
                emptyLine()
                end()
            } else {
                // This branch serves all orders that are not Meituan and reads only
                // kitchenReceipt.
                val receipt = printData.kitchenReceipt
                LogUtils.e("开始打印外卖催菜单")
                if (templateBaseSetting?.ticketTo?.isPrint == true) {
                    text("给后厨", Align.left, templateBaseSetting.ticketTo!!.fontSize, Bold.normal)
                    line()
                }
                if (templateBaseSetting?.ticketName?.isPrint == true) {
                    text(if (!isRedo) "催菜联" else "【补】催菜联", Align.center, templateBaseSetting!!.ticketName!!.fontSize, Bold.normal)
                }

                // The flow number follows the same three-way rule as the Meituan branch, using
                // serialNo, but here the divider on the next lines is printed in every case.
                if (templateBaseSetting?.flowNo?.isPrint == true) {
                    text("自营外卖 ${receipt?.serialNo}", Align.center, templateBaseSetting!!.flowNo!!.fontSize, Bold.normal)
                } else if (templateBaseSetting?.flowNo != null) {
                    text("自营外卖", Align.center, Fontsize.large, Bold.normal)
                }

                line()

                if (dishSetting?.dishInfo?.isPrint == true) {
                    // Rows come from LegacyPrinterMouldUtil with an empty second argument. When
                    // dish info is enabled, receipt and dishList must be non-null, or the !!
                    // throws.
                    table(
                        LegacyPrinterMouldUtil.printerDishTableByCommand(receipt?.dishList!!, ""),
                        dishSetting!!.dishInfo!!.fontSize
                    )
                }

                if (dishSetting?.remark?.isPrint == true) {
                    text("备注:${receipt?.remark}", Align.center, dishSetting!!.remark!!.fontSize, Bold.normal)
                }

                if (dishSetting?.urgeDishTime?.isPrint == true) {
                    // In this branch the urge time is taken from orderTime.
                    text("催菜时间:${receipt?.orderTime}", Align.center, Fontsize.normal, Bold.normal)
                }
                text("打印时间:" + DateUtil.getStringDate(), Align.center, Fontsize.normal, Bold.normal)
                emptyLine()
                emptyLine()
                end()
            }
        }
    }
}
