/*
 * Builds the kitchen refund-dish ticket for a takeaway order from waimaiKitchenRefundSetting, in
 * one flow shared by Meituan, Eleme and self-operated orders. The platform is resolved once into a
 * flow number, a refund time and a display name, which the header and the refund-time line then
 * use. The dish table branches on platform a second time. Each section prints only when its
 * isPrint flag is true, and the print time, two blank lines and end() always close the ticket.
 */
package com.talvilia.cashpos.print.template.menu.impl.chef

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.ElemeTicketPrint
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.KitchenReceipt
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
 *外卖退菜单
 */
class WMTCMenu : IPrintMenu {
    override val menuCategory: MenuCategory
        get() = MenuCategory.CHEF
    override val menuType: MenuType
        get() = MenuType.WM_TC

    override fun print(printerTaskId: String, printData: PrintData): PrintBuilder {
        return PrintBuilder.newInstance(printerTaskId, printData.redo).apply {
            val isRedo = printData.redo
            // All three receipts are read up front, and only the one matching the platform flags
            // is used below.
            val kitchenReceipt: KitchenReceipt? = printData.kitchenReceipt
            val meiTuanCallReceipt: MeituanReceipt? = printData.meituanReceipt
            val elemeReceipt: ElemeTicketPrint? = printData.elemeReceipt;
            val waimaiKitchenRefundSetting = TicketSettingUtil.waimaiKitchenRefundSetting
            val templateBaseSetting = waimaiKitchenRefundSetting.templateSetting?.baseSetting
            val dishSetting = waimaiKitchenRefundSetting.templateSetting?.dishSetting

            LogUtils.e("开始打印外卖退菜单")
            if (templateBaseSetting?.ticketTo?.isPrint == true) {
                text("给后厨", Align.left, templateBaseSetting.ticketTo!!.fontSize, Bold.normal)
                line()
            }
            if (templateBaseSetting?.ticketName?.isPrint == true) {
                text(if (!isRedo) "退菜联" else "【补】退菜联", Align.center, templateBaseSetting!!.ticketName!!.fontSize, Bold.normal)
            }

            // Meituan is checked before Eleme, so an order with both flags set counts as Meituan,
            // and anything else counts as self-operated. flowNo and refundTime stay null when the
            // chosen receipt is null, and the text templates then print "null".
            var flowNo: String?
            var refundTime: String?
            var orderTypeString: String
            if (printData.meiTuanOrder) {
                flowNo = meiTuanCallReceipt?.daySeq
                refundTime = meiTuanCallReceipt?.orderRefundTime
                orderTypeString = "美团外卖"
            } else if (printData.elemeOrder) {
                flowNo = elemeReceipt?.daySn
                refundTime = elemeReceipt?.orderRefundTime
                orderTypeString = "饿了么外卖"
            } else {
                flowNo = kitchenReceipt?.serialNo
                refundTime = kitchenReceipt?.orderRefundTime
                orderTypeString = "自营外卖"
            }
            // There are three cases. If isPrint is true, the name and number are printed. If the
            // setting exists but is off, only the name is printed in large type. If the setting is
            // null, the header line is skipped.
            if (templateBaseSetting?.flowNo?.isPrint == true) {
                text("$orderTypeString $flowNo", Align.center, templateBaseSetting!!.flowNo!!.fontSize, Bold.normal)
            } else if (templateBaseSetting?.flowNo != null) {
                text(orderTypeString, Align.center, Fontsize.large, Bold.normal)
            }

            // The divider is printed in every case, even when no flow-number line was printed.
            line()

            if (dishSetting?.dishInfo?.isPrint == true) {
                if (printData.meiTuanOrder) {
                    val cells = mutableListOf<Array<String>>()
                    meiTuanCallReceipt?.dishPrintList?.forEach {
                        // Every row gets the refund prefix. For example, "Rice" with spec "Large"
                        // and quantity 1 gives ["【退】Rice(Large)", "1"].
                        cells.add(arrayOf("【退】${it.foodName}(${it.spec})", "${it.quantity}"))
                    }
                    table(cells, dishSetting!!.dishInfo!!.fontSize)
                } else if (printData.elemeOrder) {
                    val cells = mutableListOf<Array<String>>()
                    for (dto in elemeReceipt?.dishPrintList ?: emptyList()) {
                        // Eleme specs are wrapped in parentheses only when non-empty, so a dish
                        // without specs shows just the prefixed productName. A null receipt or
                        // list gives an empty table.
                        val specStr: String = if (dto.specs.isNullOrEmpty()) "" else "(" + dto.specs + ")"
                        cells.add(arrayOf("【退】${dto.productName}$specStr", "${dto.quantity}"))
                    }

                    table(cells, dishSetting!!.dishInfo!!.fontSize)
                } else {
                    // Self-operated rows come from LegacyPrinterMouldUtil, and no refund prefix is
                    // added here. kitchenReceipt and dishList must be non-null, or the !! throws.
                    table(
                        LegacyPrinterMouldUtil.printerDishTableByCommand(kitchenReceipt?.dishList!!, ""),
                        dishSetting!!.dishInfo!!.fontSize
                    )
                }
            }
            // The refund time uses the value resolved per platform above and always prints in the
            // normal font.
            if (dishSetting?.refundDishTime?.isPrint == true) {
                text("退菜时间:$refundTime", Align.center, Fontsize.normal, Bold.normal)
            }
            text("打印时间:" + DateUtil.getStringDate(), Align.center, Fontsize.normal, Bold.normal)
            emptyLine()
            emptyLine()
            end()
        }
    }
}
