/*
 * Builds the merchant copy of a self-run delivery order receipt as a PrintBuilder, shaped by the
 * delivery-merchant ticket template from TicketSettingUtil. The function reads the template's
 * base, dish, settlement and delivery-and-refund sections and appends text, tables and separators
 * in a fixed order: header, order details, remark, dishes and totals, fees and payment, then
 * recipient details. Most items print only when their setting exists and has isPrint set. The
 * builder is closed with end() and returned; null is returned when the receipt has no delivery
 * order details.
 */
package com.talvilia.cashpos.print.types

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.CashReceipt
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.util.DateUtil
import com.talvilia.cashpos.util.TicketSettingUtil

fun printWaimaiMerchant(msgId: String, cashReceipt: CashReceipt, redo: Boolean): PrintBuilder? {
    // Without orderDetailInfo nothing is built. The address, contact and expected-time lines all
    // read from it.
    val orderDetailInfo = cashReceipt.orderDetailInfo ?: run {
        LogUtils.e("无外卖订单信息")
        return null
    }

    LogUtils.e("打印自营外卖商家联")
    // msgId and redo go to the builder, which opens with a blank line.
    val printBuilder = PrintBuilder.newInstance(msgId, redo).emptyLine()

    val waimaiMerchantSetting = TicketSettingUtil.waimaiMerchantSetting
    val baseSetting = waimaiMerchantSetting?.templateSetting?.baseSetting
    val dishConfig = waimaiMerchantSetting?.templateSetting?.dishSetting
    val settlementSetting = waimaiMerchantSetting?.templateSetting?.settlementSetting
    val deliveryAndRefundSetting =
        waimaiMerchantSetting?.templateSetting?.deliveryAndRefundSetting
    val discountSetting = waimaiMerchantSetting?.templateSetting?.discountSetting


//给商家
    baseSetting?.ticketTo?.let {
        if(it.isPrint){
            printBuilder.text("给商家", align = Align.left, fontSize = it.fontSize, bold = Bold.normal).line()
        }
    }

    // The lambda yields null when this is not a manual reprint, so the marker appears only when
    // redo is true.
    printBuilder.block {
        if (redo) {
            PrintItem.text("（手工补打）", align = Align.center, fontSize = Fontsize.large, bold = Bold.normal)
        } else null
    }

    // If flowNo exists but isPrint is false, a large bold title without the serial number is
    // printed instead. If the flowNo setting is absent, no title is printed.
    baseSetting?.flowNo ?.let {
        if(it.isPrint){
            printBuilder.text("自营外卖 #${cashReceipt.serialNo}", align = Align.center, fontSize = it.fontSize, bold = Bold.normal)
        }else{
            printBuilder.text("自营外卖", align = Align.center, fontSize = Fontsize.large, bold = Bold.bold)
        }
    }


    baseSetting?.shopName ?.let {
        if(it.isPrint){
            printBuilder.text(cashReceipt.shopName, align = Align.center, fontSize = it.fontSize, bold = Bold.normal)
        }
    }

    baseSetting?.deliveryTime ?.let {
        if(it.isPrint){
            // Only the hour and minute of targetTime are kept, as reformatted by
            // DateUtil.strToStr.
            val orderTime= DateUtil.strToStr(orderDetailInfo.targetTime,"HH:mm")
            printBuilder.text(
                "期望" + orderTime.withWrapper() + "送达", align = Align.center, fontSize = it.fontSize, bold = Bold.bold
            )
        }
    }

    baseSetting?.orderTime ?.let {
        if(it.isPrint){
            printBuilder.text("下单时间：${cashReceipt.orderTime}", align = Align.left, fontSize = it.fontSize, bold = Bold.normal)
        }
    }

    baseSetting?.orderNo ?.let {
        if(it.isPrint){
            printBuilder.text("订单号：${cashReceipt.orderNo}", align = Align.left, fontSize = it.fontSize, bold = Bold.normal)
        }
    }

    // This separator is printed whatever the base settings say.
    printBuilder.line()

    baseSetting?.remark?.let {
        if(it.isPrint){
            // An enabled remark setting still prints nothing, not even the separator, when the
            // remark is null or empty.
            if (!cashReceipt.remark.isNullOrEmpty()) {
                printBuilder.text(
                    "备注信息:${cashReceipt.remark}", align = Align.left, fontSize = it.fontSize, bold = Bold.normal
                )
                printBuilder.line()
            }
        }
    }

    dishConfig?.dishInfo ?.let {
        if(it.isPrint){
            // dishList must be non-null whenever dish info is enabled; a null list throws here.
            waimaiTableDataForFontSize(printBuilder, dishConfig, cashReceipt.dishList!!)
        }
    }

    dishConfig?.dishTotalPrices ?.let { itemConfig->
        if(itemConfig.isPrint){
            printBuilder.text(
                "菜品总价：￥${
                    AmountUtil.changeF2Y(
                        cashReceipt!!.dishTotalPrices!!
                    )
                }", align = Align.right, fontSize = itemConfig.fontSize, bold = Bold.normal
            )
            // The discount line belongs to the dish-total setting and uses its font size. It shows
            // only when discountAmount is above zero, so a zero or null discount adds nothing.
            cashReceipt.discountAmount?.let {
                if (it > 0) {
                    printBuilder.text(
                        "优惠合计：￥${
                            AmountUtil.changeF2Y(
                                cashReceipt.discountAmount!!
                            )
                        }", align = Align.right, fontSize = itemConfig.fontSize, bold = Bold.normal
                    )
                }
            }
        }
    }

    printBuilder.emptyLine().emptyLine()

    settlementSetting?.deliveryFee ?.let {
        if(it.isPrint){
            // A one-row, two-column table pairs the label with the amount at the setting's font
            // size.
            val table = ArrayList<Array<String>>()
            table.add(
                arrayOf(
                    "配送费", "￥${cashReceipt.deliveryFee?.let { deliveryFee -> AmountUtil.changeF2Y(deliveryFee) }}"
                )
            )
            printBuilder.table(table, it.fontSize)
        }
    }

    settlementSetting?.payAmount ?.let {
        if(it.isPrint){
            // The paid amount is framed by separator lines. payAmountToTal must be non-null when
            // this setting prints.
            printBuilder.line().text(
                "（已付款）￥${AmountUtil.changeF2Y(cashReceipt.payAmountToTal!!)}",
                align = Align.right,fontSize = it.fontSize, bold = Bold.bold
            ).line()
        }
    }

    deliveryAndRefundSetting?.recipientAddress ?.let {
        if(it.isPrint){
            // The address joins mapAddr, mapName and detailAddr with no separators. A null mapName
            // contributes an empty string.
            printBuilder.text(
                "${orderDetailInfo.mapAddr}${orderDetailInfo.mapName ?: ""}${orderDetailInfo.detailAddr}",
                align = Align.left ,fontSize = it.fontSize, bold = Bold.bold)
        }
    }

    deliveryAndRefundSetting?.recipientName ?.let {
        if(it.isPrint){
            printBuilder.text("姓名：${orderDetailInfo.contactName}(${orderDetailInfo.gender})",align = Align.left,fontSize = it.fontSize, bold = Bold.bold)
        }
    }

    deliveryAndRefundSetting?.recipientPhone ?.let {
        if(it.isPrint){
            printBuilder.text("电话：${orderDetailInfo.contactPhone}", align = Align.left,fontSize = it.fontSize, bold = Bold.bold)
        }
    }

    // A closing separator and blank line are added before end() finishes the builder.
    return printBuilder.line().emptyLine().end()
}
