/*
 * Builds the customer copy of a self-pickup order receipt as a PrintBuilder command list, driven
 * by the template toggles in TicketSettingUtil.waimaiCustomerSetting. One function walks the
 * receipt from top to bottom: logo, audience line, reprint marker, pickup number, shop name,
 * pickup time, order data, contact, dishes, totals, remark, paid amount and footer. Most sections
 * are emitted only when their template entry has isPrint set. The paper follows the order of the
 * calls, so moving a call moves its section on the ticket.
 */
package com.talvilia.cashpos.print.types

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.CashReceipt
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.template.getCmdFont
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.util.DateUtil
import com.talvilia.cashpos.util.TicketSettingUtil

/**
 * redo is passed to PrintBuilder.newInstance and also decides whether the reprint marker is added,
 * so a reprint is the same ticket plus that marker.
 */
fun printTakeOutCustomer(msgId: String, cashReceipt: CashReceipt, redo: Boolean): PrintBuilder? {
    // The pickup time and contact fields come from orderDetailInfo, so without it nothing is built
    // and callers get null instead of a builder.
    val orderDetailInfo = cashReceipt.orderDetailInfo ?: run {
        LogUtils.e("无自提订单信息")
        return null
    }
    LogUtils.e("打印自提顾客联")
    val printBuilder = PrintBuilder.newInstance(msgId, redo).emptyLine()
    val setting = TicketSettingUtil.waimaiCustomerSetting
    val baseSetting = setting.templateSetting?.baseSetting
    val dishSetting = setting.templateSetting?.dishSetting
    val settlementSetting = setting.templateSetting?.settlementSetting
    val deliveryAndRefundSetting = setting.templateSetting?.deliveryAndRefundSetting
    val discountSetting = setting.templateSetting?.discountSetting
    //设置打印店铺logo
    val shopLogoSetting = setting.templateSetting?.baseSetting?.shopLogo
    if (shopLogoSetting?.isPrint == true) {
        val shopLogo = setting.shopLogo
        val bitmap = App.appViewModelInstance.shopLogoBitmap
        val file = App.appViewModelInstance.shopLogoBitmapFile
        // The bitmap is read from the app view model, not from setting.shopLogo, so it must
        // already be loaded whenever logo printing is enabled, or the non-null assertion throws.
        printBuilder.bitmap(bitmap!!, file)
    }
    if (baseSetting?.ticketTo?.isPrint == true) { //给顾客
        printBuilder.text("给顾客", Align.left, baseSetting.ticketTo?.fontSize!!, Bold.normal).line()
    }
    printBuilder.block {//标识补打
        // The lambda yields null for normal prints, so the marker item is supplied only when redo
        // is true.
        if (redo) PrintItem.text("（手工补打）", Align.center, Fontsize.large, Bold.normal) else null
    }
    // A missing flowNo entry prints no pickup header at all. With isPrint true, serial 12 gives
    // "自提 #12" at the configured size. With isPrint false, only "自提" is printed, large and bold.
    baseSetting?.flowNo?.let { flowNo ->
        if (flowNo.isPrint) {//单号是否打印
            printBuilder.text("自提 #${cashReceipt.serialNo}", Align.center, flowNo.fontSize, Bold.normal)
        } else { //默认打印
            printBuilder.text("自提", Align.center, Fontsize.large, Bold.bold)
        }
    }
    if (baseSetting?.shopName?.isPrint == true) {
        printBuilder.text(cashReceipt.shopName, Align.center, baseSetting.shopName!!.fontSize!!, Bold.normal)
    }
    if (baseSetting?.deliveryTime?.isPrint == true) {
        // The target time is reformatted to month-day hour:minute before it is wrapped and
        // centred.
        printBuilder.text("预计${DateUtil.strToStr(orderDetailInfo.targetTime, "MM-dd HH:mm")}到店取餐".withWrapper().toString(),
            Align.center,
            baseSetting.deliveryTime!!.fontSize,
            Bold.bold
        )
    }
    if (baseSetting?.orderTime?.isPrint == true) {
        printBuilder.text("下单时间：${cashReceipt.orderTime}", Align.left, baseSetting.orderTime!!.fontSize, Bold.normal)
    }
    if (baseSetting?.orderNo?.isPrint == true) {
        printBuilder.text("订单号：${cashReceipt.orderNo}", Align.left, baseSetting.orderNo!!.fontSize, Bold.normal)
    }
    // Separator lines like this one print regardless of any toggle.
    printBuilder.line()
    if (baseSetting?.recipientName?.isPrint == true) { //顾客姓名
        printBuilder.text("姓名：${orderDetailInfo.contactName}(${orderDetailInfo.gender})", Align.left, baseSetting.recipientName!!.fontSize, Bold.bold)
    }
    if (baseSetting?.recipientPhone?.isPrint == true) { //顾客电话
        printBuilder.text("电话：${orderDetailInfo.contactPhone}", Align.left, baseSetting.recipientPhone!!.fontSize, Bold.bold)
    }
    printBuilder.line()
    //菜品信息
    if (dishSetting?.dishInfo?.isPrint == true) {
        val list = cashReceipt.dishList
        // When dish printing is on, dishList must be non-null.
        waimaiTableDataForFontSize(printBuilder, dishSetting, list!!)
    }
    if (dishSetting?.dishTotalPrices?.isPrint == true) {  //菜品总计
        val totalPrice = cashReceipt.dishTotalPrices
        printBuilder.text("菜品总价：￥${AmountUtil.changeF2Y(totalPrice!!)}", Align.right, dishSetting.dishTotalPrices!!.fontSize, Bold.normal)
        // The discount line is nested under the dish total, so it needs that toggle too. It prints
        // only for a discount above zero, and it reuses the dish total's font size.
        if (cashReceipt.discountAmount != null && cashReceipt.discountAmount!! > 0)  //优惠合计
            printBuilder.text("优惠合计：￥${AmountUtil.changeF2Y(cashReceipt.discountAmount!!)}", Align.right, dishSetting.dishTotalPrices!!.fontSize, Bold.normal)
    }
    printBuilder.emptyLine()
    // A remark needs both its toggle and non-empty text, so an enabled but blank remark leaves no
    // label behind.
    if (baseSetting?.remark?.isPrint == true && !cashReceipt.remark.isNullOrEmpty()) { //备注信息
        printBuilder.text("备注信息:${cashReceipt.remark}", Align.left, baseSetting.remark!!.fontSize, Bold.normal)
    }

    // payAmountToTal must be non-null when this toggle is on; separators are drawn above and below
    // the amount.
    if (settlementSetting?.payAmount?.isPrint == true) { //付款金额
        printBuilder.line().text(
            text = "（已付款）￥${AmountUtil.changeF2Y(cashReceipt.payAmountToTal!!)}",
            align = Align.right,
            fontSize = settlementSetting.payAmount!!.fontSize,
            bold = Bold.bold
        ).line()
    }

    //底部部分
    setting.templateSetting?.bottomSetting?.let { bottom ->
        bottom.slogan?.let {
            if (it.isPrint) {
                printBuilder.text(
                    setting.slogan, Align.left,
                    setting.templateSetting?.bottomSetting?.slogan.getCmdFont(Fontsize.normal), Bold.normal
                )
            }
        }
        // This empty line prints whenever bottomSetting exists, even if every footer item is off.
        printBuilder.emptyLine()
        bottom.shopAddress?.let {
            if (it.isPrint) printBuilder.keyValue(
                "门店地址", setting.shopAddress, Align.left,
                setting.templateSetting?.bottomSetting?.shopAddress.getCmdFont(Fontsize.normal), Bold.normal
            )
        }
        bottom.shopPhone?.let {
            if (it.isPrint) printBuilder.keyValue(
                "门店电话",
                setting.shopPhone, Align.left,
                setting.templateSetting?.bottomSetting?.shopPhone.getCmdFont(Fontsize.normal), Bold.normal
            )
        }
        bottom.qrCode?.let {
            // The QR code needs both the toggle and a non-null setting.qrCode; otherwise it is
            // silently skipped.
            if (it.isPrint) setting.qrCode?.let { qrCode ->
                printBuilder.qrCode(
                    qrCode
                )
            }
        }
    }
    // A trailing empty line is added before end() closes the builder that is returned.
    return printBuilder.emptyLine().end()
}
