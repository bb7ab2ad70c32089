/*
 * Builds the merchant copy of a self-pickup order ticket as a PrintBuilder, or returns null when
 * the receipt has no orderDetailInfo. It reads the waimai merchant template once and emits
 * sections in a fixed order: header, shop and time lines, dishes and totals, remark, paid amount,
 * then contact details. Each section is wrapped in ?.apply on its setting group, so a missing
 * group drops those lines. Most lines also require that field's isPrint flag. The builder is
 * finished with end().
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

fun printTakeOutMerchant(
    msgId: String,
    cashReceipt: CashReceipt,
    redo: Boolean
): PrintBuilder? {
    val orderDetailInfo = cashReceipt.orderDetailInfo
    // orderDetailInfo supplies the pickup time and contact lines, so without it no ticket is built
    // at all.
    if (orderDetailInfo == null) {
        LogUtils.e("无自提订单信息")
        return null
    }
    LogUtils.e("打印自提商家联")
    // The builder is created with the redo flag and starts with a blank line.
    val pb = PrintBuilder.newInstance(msgId, redo)
        .emptyLine()
    val templateSetting = TicketSettingUtil.waimaiMerchantSetting
    // Every setting group is nullable through templateSetting?, so each later section checks its
    // group before printing.
    val baseSetting = templateSetting.templateSetting?.baseSetting
    val dishSetting = templateSetting.templateSetting?.dishSetting
    val settlementSetting = templateSetting.templateSetting?.settlementSetting
    val deliverySetting = templateSetting.templateSetting?.deliveryAndRefundSetting
    val discountSetting = templateSetting.templateSetting?.discountSetting
    baseSetting?.apply {
        ticketTo?.apply {
            if (this.isPrint) {
                // Inside the nested apply blocks, fontSize resolves against the nearest receiver
                // that declares it.
                pb.text(
                    "给商家", Align.left, fontSize, Bold.normal
                ).line()
            }
        }
    }
    // 补打时加标注
    pb.block {
        // The lambda yields null when this is not a redo, so only reprints get the centered large
        // label.
        if (redo) PrintItem.text("（手工补打）", Align.center, Fontsize.large, Bold.normal) else null
    }
    baseSetting?.apply {
        flowNo?.apply {
            if (this.isPrint) {
                pb.text(
                    "自提 #${cashReceipt.serialNo}", Align.center, fontSize, Bold.normal
                )
            } else {
                pb.text(
                    "自提", Align.center, Fontsize.large, Bold.bold
                )
            }
        }
    }
    baseSetting?.apply {
        shopName?.apply {
            if (this.isPrint) {
                pb.text(
                    cashReceipt.shopName, Align.center, fontSize, Bold.normal
                )
            }
        }
    }

    baseSetting?.apply {
        deliveryTime?.apply {
            if (this.isPrint) {
                // targetTime is reformatted to "MM-dd HH:mm" by DateUtil.strToStr, and the whole
                // sentence goes through withWrapper.
                pb.text(

                   ("预计${
                        DateUtil.strToStr(
                            orderDetailInfo.targetTime,
                            "MM-dd HH:mm"
                        )
                    }到店取餐").withWrapper(), Align.center, fontSize, Bold.bold
                )
            }
        }
    }

    baseSetting?.apply {
        orderTime?.apply {
            if (this.isPrint) {
                pb.text(
                    "下单时间：${cashReceipt.orderTime}", Align.left, fontSize, Bold.normal
                )
            }
        }
    }
    baseSetting?.apply {
        orderNo?.apply {
            if (this.isPrint) {
                pb.text(
                    "订单号：${cashReceipt.orderNo}", Align.left, fontSize, Bold.normal
                )
            }
        }
    }
    pb.apply {
        // This separator always prints between the header and the dish section, whatever the
        // settings.
        line()
    }
    dishSetting?.apply {
        dishInfo?.apply {
            if (this.isPrint) {
                // dishList!! throws if dish info is enabled but the receipt has no dish list.
                waimaiTableDataForFontSize(pb, dishSetting, cashReceipt.dishList!!)
            }
        }
    }

    dishSetting?.apply {
        dishTotalPrices?.apply {
            if (this.isPrint) {
                // dishTotalPrices!! throws when the total is enabled but null. The value is
                // converted with AmountUtil.changeF2Y before printing.
                cashReceipt.dishTotalPrices!!.let {
                    pb.text(
                        "菜品总价：￥${AmountUtil.changeF2Y(it)}",
                        Align.right,
                        fontSize,
                        Bold.normal
                    )
                }
            }
        }
    }
    dishSetting?.apply {
        dishTotalPrices?.apply {
            // This line depends only on the dishTotalPrices setting being present, not on its
            // isPrint flag. A null or zero discountAmount prints nothing, while 150 prints a line.
            cashReceipt.discountAmount.let {
                if (it != null) {
                    if (it > 0) {
                        pb.text(
                            "优惠合计：￥${AmountUtil.changeF2Y(it)}",
                            Align.right,
                            fontSize,
                            Bold.normal
                        )
                    }
                }

            }
        }
    }
    pb.emptyLine()
    baseSetting?.apply {
        remark?.apply {
            if (this.isPrint) {
                // A null or empty remark skips the line even when remark printing is enabled.
                cashReceipt.remark?.let {
                    if (it.isNotEmpty()) {

                        pb.text("备注信息:${cashReceipt.remark}", Align.left, fontSize, Bold.normal)
                    }
                }
            }
        }
    }
    settlementSetting?.apply {
        payAmount?.apply {
            if (this.isPrint) {
                // The paid amount is framed by separator lines above and below. payAmountToTal!!
                // throws if it is null.
                pb.line()
                    .text(
                        "（已付款）￥${AmountUtil.changeF2Y(cashReceipt.payAmountToTal!!)}",
                        Align.right,
                        fontSize,
                        Bold.bold
                    )
                    .line()
            }
        }
    }
    deliverySetting?.apply {
        recipientAddress?.apply {
            if (this.isPrint) {
                pb.text(
                    orderDetailInfo.mapAddr, Align.left, fontSize, Bold.bold
                )
            }
        }
    }

    deliverySetting?.apply {
        recipientName?.apply {
            if (this.isPrint) {
                pb.text(
                    "姓名：${orderDetailInfo.contactName}(${orderDetailInfo.gender})",
                    Align.left,
                    fontSize,
                    Bold.bold
                )
            }
        }
    }
    deliverySetting?.apply {
        recipientPhone?.apply {
            if (this.isPrint) {
                pb.text(
                    "电话：${orderDetailInfo.contactPhone}",
                    Align.left,
                    fontSize,
                    Bold.bold
                )
            }
        }
    }

    // A closing separator and a blank line are added before end() produces the returned builder.
    pb.line().emptyLine()
    return pb.end()
}
