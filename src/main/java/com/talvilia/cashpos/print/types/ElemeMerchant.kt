/*
 * Builds the merchant copy of an Eleme takeaway ticket as one PrintBuilder, appending sections in
 * the fixed top-to-bottom order of the paper slip. Which sections appear comes from the waimai
 * merchant template in TicketSettingUtil. Each configurable section runs through whetherNotNull,
 * so a missing setting object drops the section and a present one is then checked for isPrint. The
 * cancel notice, reprint marker, paid banner, original price, remark and invoice title ignore the
 * template, and end() closes the builder as the last step.
 */
package com.talvilia.cashpos.print.types

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.ElemeTicketPrint
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.util.DateUtil
import com.talvilia.cashpos.util.TicketSettingUtil

/**
 * msgId and redo both go to PrintBuilder.newInstance, and redo also decides whether the
 * manual-reprint marker is added.
 */
fun printElemeMerchant(msgId: String, elemeTagReceipt: ElemeTicketPrint, redo: Boolean): PrintBuilder {
    LogUtils.e("饿了么商家单")
    val builder = PrintBuilder.newInstance(msgId, redo).emptyLine()
    // A null templateSetting makes all four setting groups below null, which hides every
    // configurable section at once.
    val waimaiMerchantSetting =TicketSettingUtil.waimaiMerchantSetting
    val baseSetting=waimaiMerchantSetting.templateSetting?.baseSetting
    val dishSetting = waimaiMerchantSetting.templateSetting?.dishSetting
    val settlementSetting = waimaiMerchantSetting.templateSetting?.settlementSetting
    val deliveryAndRefundSetting = waimaiMerchantSetting.templateSetting?.deliveryAndRefundSetting
    //给商家
    baseSetting?.ticketTo.whetherNotNull {
        if (it.isPrint){
            val data = arrayListOf<Array<String>>()
            // The second cell is "(预)" for appointment orders and an empty string otherwise, so
            // the row always has two cells.
            data.add(arrayOf("给商家", if (elemeTagReceipt.appointment) "(预)" else ""))
            builder.table(data,it.fontSize)
        }
    }
    builder
        .line()
    if(elemeTagReceipt.cancelFlag){
        builder.text("订单取消",Align.center, Fontsize.large, Bold.normal)
    }

    builder.block {
        if(redo){
            return@block PrintItem.text("（手工补打）", Align.center, Fontsize.large, Bold.normal)
        }
        // The block lambda yields null when redo is false.
        return@block null
    }
    //打印流水
    baseSetting?.flowNo.whetherNotNull {
        if (it.isPrint) {
            builder.text("#${elemeTagReceipt.daySn} 饿了么外卖", Align.center, it.fontSize, Bold.bold)
        } else {
            // With the flow number hidden, the header still prints, but without daySn and at a
            // fixed large size.
            builder.text("饿了么外卖", Align.center, Fontsize.large, Bold.bold)
        }
    }
    // 店铺
    baseSetting?.shopName.whetherNotNull {
        if (it.isPrint) {
            builder.text(elemeTagReceipt.shopName, Align.center,it.fontSize, Bold.normal)
        }
    }
    builder
        .text("-已在线支付-", Align.center, Fontsize.large, Bold.bold)
        .line()
    //配送时间
    baseSetting?.deliveryTime.whetherNotNull {
        if (it.isPrint) {
            // deliveryTimeStr is read only for appointment orders; other orders print a fixed
            // immediate-delivery text.
            val d = if (elemeTagReceipt.appointment) "期望${elemeTagReceipt.deliveryTimeStr}送达"
            else "立即送达"
            builder.text(d, Align.center, it.fontSize, Bold.bold)
        }
    }
    //下单时间
    baseSetting?.orderTime.whetherNotNull {
        if (it.isPrint) {
            builder.text("下单时间：${DateUtil.strToStr(elemeTagReceipt.operateTime, "yyyy-MM-dd HH:mm")}", Align.left, it.fontSize, Bold.normal)
        }
    }
    //订单号
    baseSetting?.orderNo.whetherNotNull {
        if (it.isPrint) {
            builder.text("订单号：${elemeTagReceipt.orderNo}", Align.left, it.fontSize, Bold.normal)
        }
    }
    builder
        .line()
    // 打印菜品信息
    dishSetting?.dishInfo.whetherNotNull {
        if (it.isPrint) {
            builder.block {
                val data = arrayListOf<Array<String>>()
                elemeTagReceipt.dishPrintList?.forEach {
                    // Specs are shown only when they are non-empty and dishSpec prints; for
                    // example, name "Rice", specs "Large" and quantity 2 give the row
                    // ["Rice(Large)", "2", "￥" plus the converted totalAmount].
                    val specsStr = if (it.specs.isNullOrEmpty()){
                        ""
                    }else{
                        // A missing dishSpec setting or a null isPrint hides the spec.
                        if (dishSetting?.dishSpec?.isPrint == true)"(${it.specs})" else ""
                    }
                    data.add(
                        arrayOf(
                            "${it.productName}$specsStr",
                            "${it.quantity}",
                            "￥"+AmountUtil.changeF2Y(it.totalAmount)
                        )
                    )
                    // foodGroup is a nested list, and each inner item becomes its own row prefixed
                    // with "-" and with an empty amount cell.
                    if (dishSetting?.subDishSetting?.isPrint == true && it.foodGroup != null) {
                        it.foodGroup!!.forEach {
                            it.forEach {
                                data.add(arrayOf("-${it.name}", "${it.quantity}", ""))
                            }
                        }
                    }
                }
                // Here `it` is the dishInfo setting again, because the inner forEach scopes have
                // ended, so the table uses that setting's font size.
                LogUtils.e("fontSize->${it.fontSize}")
                 return@block PrintItem.table(data,it.fontSize)
            }
        }
    }
    builder
        .line()
    //优惠信息
    settlementSetting?.discountInfo.whetherNotNull {
        if (it.isPrint) {
            builder.block {
                val data = arrayListOf<Array<String>>()
                elemeTagReceipt.promotions?.forEach {
                    // discountAmount is asserted non-null, so a promotion without an amount throws
                    // when this block runs.
                    data.add(
                        arrayOf("[${it.promotionTitle}]", "￥"+AmountUtil.changeF2Y(it.discountAmount!!))
                    )
                }
                 LogUtils.e("fontSize->${it.fontSize}")
                 return@block PrintItem.table(data,it.fontSize)

            }
        }
    }
    builder
        .emptyLine()
        .emptyLine()
    //配送费
    settlementSetting?.deliveryFee.whetherNotNull {
        if (it.isPrint) {
            // postAmount is asserted non-null, but only when the delivery fee section is enabled.
            builder.text("配送费:" + AmountUtil.changeF2Y(elemeTagReceipt.postAmount!!), Align.left, it.fontSize, Bold.normal)
        }
    }
    // The original price prints whatever the template says, so totalAmount must never be null
    // here.
    builder.text("原价:" + AmountUtil.changeF2Y(elemeTagReceipt.totalAmount!!), Align.left, Fontsize.normal, Bold.normal)
    settlementSetting?.payAmount.whetherNotNull {
        if (it.isPrint) {
            // With the following line() call, an enabled paid amount ends in two separator lines
            // in a row.
            builder
                .line()
                .text("实付:" + AmountUtil.changeF2Y(elemeTagReceipt.payAmount!!), Align.right, it.fontSize, Bold.bold)
                .line()
        }
    }
    builder
        .line()
    //收货地址
    deliveryAndRefundSetting?.recipientAddress.whetherNotNull {
        if (it.isPrint) {
            builder.text(elemeTagReceipt.receiverFullAddress, Align.left, it.fontSize, Bold.bold)
        }
    }
    //收货人姓名
    deliveryAndRefundSetting?.recipientName.whetherNotNull {
        if (it.isPrint) {
            builder.text(elemeTagReceipt.receiverName, Align.left, it.fontSize, Bold.bold)
        }
    }
    //收货人电话
    deliveryAndRefundSetting?.recipientPhone.whetherNotNull {
        if (it.isPrint) {
            builder.text(elemeTagReceipt.receiverSecretPhone, Align.left, it.fontSize, Bold.bold)
        }
    }
    //骑手信息
    deliveryAndRefundSetting?.deliverymanInfo.whetherNotNull {
        if (it.isPrint) {
            // Rider name and phone are joined directly with no separator between them.
            builder.keyValue(
                "骑手信息",
                "${elemeTagReceipt.deliverymanName}${elemeTagReceipt.deliverymanPhone}",Align.left,it.fontSize,Bold.bold

            )
        }
    }
    //退款信息
    deliveryAndRefundSetting?.refundInfo.whetherNotNull {
        if (it.isPrint) {
            // The refund reason is printed whenever this setting prints, even for orders that are
            // not cancelled.
            builder.keyValue("退款信息", elemeTagReceipt.cancelOrderDescription,Align.left,it.fontSize,Bold.normal)
        }
    }
    // Remark and invoice title print on every ticket, whatever the template says.
    builder
        .text("备注:${elemeTagReceipt.buyerRemark}",Align.left,Fontsize.large,Bold.bold)
        .emptyLine()
        .keyValue("发票抬头", elemeTagReceipt.invoiceTitle, Align.left, Fontsize.normal)
        .line()
    // 条形码
    deliveryAndRefundSetting?.barCode.whetherNotNull {
        if (it.isPrint) {
            // The barcode and its "扫码出餐" caption need both an enabled setting and a non-null
            // barCode.
            elemeTagReceipt.barCode?.let {
                builder.oneCode(it)
                builder.text("扫码出餐", Align.center, Fontsize.normal, Bold.normal)
            }
        }
    }
    // end() is called only after every section has been appended.
    return builder.end()
}

/**
 * 设置项存在时才执行 block（是否打印由 block 自己判断）。
 */
private inline fun <T> T?.whetherNotNull(block: (T) -> Unit) {
    // Inside the if, this is smart-cast to T, so the block always receives a non-null setting.
    if (this != null) {
        block(this)
    }
}
