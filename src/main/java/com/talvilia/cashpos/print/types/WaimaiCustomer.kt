/*
 * Builds the customer copy of a self-run delivery ticket as a PrintBuilder. It walks the ticket
 * template settings in a fixed order: base info, dishes, settlement, then footer. For each field
 * it appends an item only when that field's setting exists and is flagged to print, using the
 * field's own font size. Data comes from the CashReceipt and its orderDetailInfo. It returns null
 * when there is no delivery detail; otherwise it returns the builder closed with end().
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

// 自营外卖顾客联
fun printWaimaiCustomer(msgId: String, cashReceipt: CashReceipt, redo: Boolean): PrintBuilder? {
    val orderDetailInfo = cashReceipt.orderDetailInfo
    // This check runs before any builder is created, so a receipt without delivery detail produces
    // no output at all, not even the leading empty line.
    if (orderDetailInfo == null) {
        LogUtils.e("无外卖订单信息")
        return null
    }
    LogUtils.e("打印自营外卖顾客联")
    // The redo flag goes into the builder and is also used below to add the manual reprint label.
    val printBuilder = PrintBuilder.newInstance(msgId,redo).emptyLine()
    // 加载模板配置参数
    val waimaiCustomerSetting = TicketSettingUtil.waimaiCustomerSetting //自营外卖顾客联
    // Every setting below hangs off the nullable templateSetting. When it is null, every optional
    // field is skipped, but the unconditional separator lines and empty lines are still printed.
    val baseSetting = waimaiCustomerSetting.templateSetting?.baseSetting //基础信息配置
    val dishSetting = waimaiCustomerSetting.templateSetting?.dishSetting //商品信息配置
    val settlementSetting = waimaiCustomerSetting.templateSetting?.settlementSetting //价格结算配置
    val discountSetting = waimaiCustomerSetting.templateSetting?.discountSetting
    val shopLogo = waimaiCustomerSetting.templateSetting?.baseSetting?.shopLogo //门店Logo

    //region 基础信息模块

    if (shopLogo != null && shopLogo.isPrint) {
        val shopLogoBitmap = App.appViewModelInstance.shopLogoBitmap
        val shopLogoBitmapFile = App.appViewModelInstance.shopLogoBitmapFile
        // The logo is skipped while shopLogoBitmap has not been loaded yet.
        if (shopLogoBitmap != null) printBuilder.bitmap(shopLogoBitmap,shopLogoBitmapFile)
    }
    //给顾客
    if (baseSetting?.ticketTo != null && baseSetting.ticketTo!!.isPrint) {
        printBuilder
            .text("给顾客", align = Align.left, fontSize = baseSetting.ticketTo!!.fontSize)
            .line()
    }
    //补打标签
    printBuilder.block {
        // The lambda yields a centred, large reprint label only when redo is true, and null
        // otherwise.
        if (redo) PrintItem.text("（手工补打）", Align.center, Fontsize.large, Bold.normal) else null
    }
    //小票标题
    if (baseSetting?.flowNo != null) {
        // When the flowNo setting exists but is switched off, a fixed large bold title without the
        // serial number is printed instead. When the flowNo setting is absent, no title is
        // printed.
        if (baseSetting.flowNo?.isPrint == true) {
            printBuilder.text(
                text = "自营外卖 #" + cashReceipt.serialNo,
                align = Align.center,
                fontSize = baseSetting.flowNo!!.fontSize
            )
        } else {
            printBuilder.text(
                text = "自营外卖",
                align = Align.center,
                fontSize = Fontsize.large,
                bold = Bold.bold
            )
        }
    }
    // 店铺名称
    if (baseSetting?.shopName != null && baseSetting.shopName!!.isPrint) {
        printBuilder.text(
            text = cashReceipt.shopName,
            align = Align.center,
            fontSize = baseSetting.shopName!!.fontSize
        )
    }
    if (baseSetting?.deliveryTime != null && baseSetting.deliveryTime!!.isPrint) {
        // targetTime is reformatted to hours and minutes only, so the line shows just the clock
        // time of the expected delivery.
        val hour = DateUtil.strToStr(orderDetailInfo.targetTime,"HH:mm")
        printBuilder.text(
            "期望${hour.withWrapper()}送达",
            align = Align.center,
            fontSize = baseSetting.deliveryTime!!.fontSize,
            bold = Bold.bold
        )
    }
    //下单时间
    if (baseSetting?.orderTime != null && baseSetting.orderTime!!.isPrint) {
        printBuilder.text(
            "下单时间：${cashReceipt.orderTime}",
            align = Align.left,
            fontSize = baseSetting.orderTime!!.fontSize
        )
    }
    //订单号
    if (baseSetting?.orderNo != null && baseSetting.orderNo!!.isPrint) {
        printBuilder.text("订单号：${cashReceipt.orderNo}", align = Align.left, fontSize = baseSetting.orderNo!!.fontSize)
    }
    printBuilder.line()
    //地址、姓名、电话
    if (baseSetting?.recipientAddress != null && baseSetting.recipientAddress!!.isPrint) {
        // The three address parts are joined with no separator. A missing mapName contributes
        // nothing.
        printBuilder.text(
            "${orderDetailInfo.mapAddr}${orderDetailInfo.mapName ?: ""}${orderDetailInfo.detailAddr}",
            align = Align.left,
            fontSize = baseSetting.recipientAddress!!.fontSize,
            bold = Bold.bold
        )
    }
    if (baseSetting?.recipientName != null && baseSetting.recipientName!!.isPrint) {
        printBuilder.text(
            "姓名：${orderDetailInfo.contactName}(${orderDetailInfo.gender})",
            align = Align.left,
            fontSize = baseSetting.recipientName!!.fontSize,
            bold = Bold.bold
        )
    }
    if (baseSetting?.recipientPhone != null && baseSetting.recipientPhone!!.isPrint) {
        printBuilder.text(
            "电话：${orderDetailInfo.contactPhone}",
            align = Align.left,
            fontSize = baseSetting.recipientPhone!!.fontSize,
            bold = Bold.bold
        )
    }
    printBuilder.line()
    //endregion

    //region 商品信息模块
    // 菜品列表: 基础列
    if (dishSetting?.dishInfo != null && dishSetting.dishInfo!!.isPrint) {
        // dishList is force-unwrapped, so enabling dish info for a receipt without a dish list
        // throws instead of skipping the table.
        waimaiTableDataForFontSize(printBuilder,dishSetting, cashReceipt.dishList!!)
    }
    //菜品总价
    if(dishSetting?.dishTotalPrices != null && dishSetting.dishTotalPrices!!.isPrint){
        // dishTotalPrices is force-unwrapped and converted with AmountUtil.changeF2Y. The discount
        // line below is nested here, so it can only appear when the dish total is printed.
        printBuilder.text(
            "菜品总价：￥${AmountUtil.changeF2Y(cashReceipt.dishTotalPrices!!)}",
            align = Align.right,
            fontSize = dishSetting.dishTotalPrices!!.fontSize
        )
        //优惠合计
        if(cashReceipt.discountAmount != null && cashReceipt.discountAmount!! > 0.0){
            // The discount line prints only for a strictly positive amount, reusing the dish-total
            // font size; an amount of 0.0 prints nothing.
            printBuilder.text(
                "优惠合计：￥${AmountUtil.changeF2Y(cashReceipt.discountAmount!!)}",
                align = Align.right,
                fontSize = dishSetting.dishTotalPrices!!.fontSize
            )
        }
    }

    //备注信息
    printBuilder.emptyLine()
    // The empty line before this check is printed even when the remark is disabled or blank. The
    // remark text itself appears only when it is non-empty.
    if(dishSetting?.remark != null && dishSetting.remark!!.isPrint){
        if(!cashReceipt.remark.isNullOrEmpty()){
            printBuilder.text(
                "备注信息:${cashReceipt.remark}",
                align = Align.left,
                fontSize = dishSetting.remark!!.fontSize
            )
        }
    }
    //endregion

    printBuilder.emptyLine().emptyLine()
    //region 价格结算模块
    // 配送费
    if(settlementSetting?.deliveryFee != null && settlementSetting.deliveryFee!!.isPrint){
        // The fee is written as a one-row, two-column table so the label and the amount sit in
        // separate columns.
        val tableData = mutableListOf<Array<String>>()
        tableData.add(arrayOf("配送费", "￥${cashReceipt.deliveryFee?.let { AmountUtil.changeF2Y(it) }}"))
        printBuilder.table(tableData,settlementSetting.deliveryFee!!.fontSize)
    }
    //实付款
    if(settlementSetting?.payAmount != null && settlementSetting.payAmount!!.isPrint){
        // The paid total is framed by separator lines above and below. payAmountToTal is
        // force-unwrapped, so it must be set whenever this field is enabled.
        printBuilder.line()
            .text(
                "（已付款）￥${AmountUtil.changeF2Y(cashReceipt.payAmountToTal!!)}",
                align = Align.right,
                fontSize = settlementSetting.payAmount!!.fontSize,
                bold = Bold.bold
            )
            .line()
    }
    //endregion

    //region 底部信息模块
    val bottomSetting = waimaiCustomerSetting.templateSetting?.bottomSetting
    val slogan = bottomSetting?.slogan
    if (slogan != null && slogan.isPrint) {
        // The slogan text comes from waimaiCustomerSetting itself, while only the print flag and
        // font come from bottomSetting. getCmdFont falls back to Fontsize.normal.
        printBuilder.text(
            text = waimaiCustomerSetting.slogan,
            align = Align.left,
            fontSize = getCmdFont(waimaiCustomerSetting.templateSetting?.bottomSetting?.slogan,Fontsize.normal)
        )
    }
    // This spacing line depends only on bottomSetting being present, not on whether any footer
    // field is enabled.
    if (bottomSetting != null) printBuilder.emptyLine()
    if(bottomSetting?.shopAddress != null && bottomSetting.shopAddress!!.isPrint){
        printBuilder.keyValue(
            "门店地址", waimaiCustomerSetting.shopAddress,
            align = Align.left,
            fontSize = getCmdFont(waimaiCustomerSetting.templateSetting?.bottomSetting?.shopAddress, Fontsize.normal)
        )
    }
    if(bottomSetting?.shopPhone != null && bottomSetting.shopPhone!!.isPrint){
        printBuilder.keyValue(
            "门店电话", waimaiCustomerSetting.shopPhone,
            align = Align.left,
            fontSize = getCmdFont(waimaiCustomerSetting.templateSetting?.bottomSetting?.shopPhone, Fontsize.normal)
        )
    }
    // The QR code needs both the print flag and a non-null qrCode value; if either is missing it
    // is silently omitted.
    if (bottomSetting?.qrCode != null && bottomSetting.qrCode!!.isPrint) {
        if(waimaiCustomerSetting.qrCode != null){
            printBuilder.qrCode(waimaiCustomerSetting.qrCode!!)
        }
    }
    //endregion
    return printBuilder
        .emptyLine()
        .end()
}
