/*
 * Builds the merchant's in-store copy of a Meituan takeaway receipt (or a 拼好饭 one, when `phfOrder`
 * is set) as a `PrintBuilder` print job. The layout is driven by the merchant ticket template from
 * `TicketSettingUtil`. Each optional section reads one setting item: it prints only when that item
 * exists and its `isPrint` flag is true, and it uses the item's `fontSize`. The order of the
 * builder calls is the order the lines are printed: header, order details, notes and invoice,
 * dishes grouped by bag, fees and discounts, the paid amount, customer details, refund or cancel
 * details, and the barcode. A few pieces are printed whatever the template says: the in-store
 * label, the separator lines, the cancel banner and the reprint banner.
 */
package com.talvilia.cashpos.print.types

import android.text.TextUtils
import java.math.BigDecimal
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.MeituanReceipt
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.util.DateUtil
import com.talvilia.cashpos.util.TicketSettingUtil

fun printMeituanMerchant(
    msgId: String,
    meituanReceipt: MeituanReceipt,
    redo: Boolean,
    phfOrder: Boolean
): PrintBuilder {
    // The platform label is chosen once and reused by the flow-number line at the top and the
    // serial-number line at the bottom.
    val plateform = if (phfOrder) "拼好饭" else "美团外卖"
    // The customer tag joins up to two wrapped markers. If both apply, it becomes
    // "first-order、favorites". If only one applies, it is that marker alone. If neither applies,
    // it stays an empty string.
    var tag = if (meituanReceipt.poiFirstOrder) "${plateform}首单".withWrapper() else ""
    val isFavorites = if (meituanReceipt.favorites) "收藏门店".withWrapper() else ""
    tag = if (TextUtils.isEmpty(tag)) isFavorites
    else if (TextUtils.isEmpty(isFavorites)) tag else "$tag、$isFavorites"

    // The builder takes `msgId` and the `redo` flag and starts the job with a blank line.
    val builder = PrintBuilder.newInstance(msgId, redo).emptyLine()
    val waimaiMerchantSetting = TicketSettingUtil.waimaiMerchantSetting
    // If `templateSetting` is null, all four setting groups are null. Every gated section is then
    // skipped and only the unconditional lines print.
    val baseSetting = waimaiMerchantSetting.templateSetting?.baseSetting
    val dishSetting = waimaiMerchantSetting.templateSetting?.dishSetting
    val settlementSetting = waimaiMerchantSetting.templateSetting?.settlementSetting
    val deliveryAndRefundSetting = waimaiMerchantSetting.templateSetting?.deliveryAndRefundSetting

    builder.text("仅店内使用", Align.left, Fontsize.normal, Bold.normal)
    // For a scheduled (appointment) order, a second cell carrying the pre-order marker is added
    // next to the recipient label.
    baseSetting?.ticketTo?.let { itemInfo ->
        if (itemInfo.isPrint) {
            builder.table(
                arrayListOf(
                    arrayOf("给商家", if (meituanReceipt.appointment) "(预)" else "")
                ), itemInfo.fontSize
            )
        }
    }
    builder.line()
    if (meituanReceipt.cancelFlag) {
        builder.text(
            "订单取消",
            Align.center,
            Fontsize.large,
            Bold.normal
        )
    }
    // The block lambda returns a large centered reprint banner when `redo` is true, and null
    // otherwise.
    builder.block {
        if (redo) PrintItem.text(
            "（手工补打）",
            Align.center,
            Fontsize.large,
            Bold.normal
        ) else null
    }
    // Turning `flowNo` off does not remove the line. It still prints the platform label in large
    // bold, just without `#daySeq`. Only a missing `flowNo` item drops the line entirely.
    baseSetting?.flowNo?.let { itemInfo ->
        if (itemInfo.isPrint) {
            builder.text("$plateform #${meituanReceipt.daySeq}", Align.center, itemInfo.fontSize, Bold.bold)
        } else {
            builder.text("$plateform", Align.center, Fontsize.large, Bold.bold)
        }
    }
    baseSetting?.shopName?.let { itemInfo ->
        if (itemInfo.isPrint) {
            builder.text(meituanReceipt.shopName, Align.center, itemInfo.fontSize, Bold.normal)
        }
    }
    baseSetting?.deliveryTime?.let { itemInfo ->
        if (itemInfo.isPrint) {
            // A scheduled order prints its expected delivery time from `deliveryTimeStr`. Any
            // other order prints the immediate-delivery text.
            builder.text(
                if (meituanReceipt.appointment) "期望【" + meituanReceipt.deliveryTimeStr + "】送达" else "立即送达",
                Align.center,
                itemInfo.fontSize,
                Bold.bold
            )
        }
    }
    baseSetting?.orderTime?.let { itemInfo ->
        if (itemInfo.isPrint) {
            // `orderSendTime` is formatted by `DateUtil.longToStr` with the pattern yyyy-MM-dd
            // HH:mm.
            builder.text(
                "下单时间：".plus(DateUtil.longToStr(meituanReceipt.orderSendTime, "yyyy-MM-dd HH:mm")),
                Align.left, itemInfo.fontSize, Bold.normal
            )
        }
    }
    baseSetting?.orderNo?.let { itemInfo ->
        if (itemInfo.isPrint) {
            builder.text("订单号：".plus(meituanReceipt.orderIdView), Align.left, itemInfo.fontSize, Bold.normal)
        }
    }
    builder.line()

    baseSetting?.remark?.let { itemInfo ->
        if (itemInfo.isPrint) {
            builder.keyValue("备注信息", meituanReceipt.caution, Align.left, itemInfo.fontSize)
        }
    }
    baseSetting?.invoiceInfo?.let { itemInfo ->
        if (itemInfo.isPrint) {
            builder.keyValue(
                "发票信息",
                meituanReceipt.invoiceTitle,
                Align.left,
                itemInfo.fontSize
            )
        }
    }
    baseSetting?.taxpayerId?.let { itemInfo ->
        if (itemInfo.isPrint) {
            builder.keyValue("税号", meituanReceipt.taxpayerId, Align.left, itemInfo.fontSize)
        }
    }
    builder.line()
    // The whole dish list is gated by the `cartId` setting. When that item is missing or off, no
    // dish rows print at all, even if `dishInfo` is on.
    dishSetting?.cartId?.let { itemInfo ->
        if (itemInfo.isPrint) {
            // `sortDishByCartId` yields groups of dishes, one group per bag. A null result skips
            // the section.
            meituanReceipt.sortDishByCartId()?.forEach {
                // The bag header numbers from the first dish's `cartId` plus one, so `cartId` "0"
                // prints as bag 1. Calling `toInt()` throws if `cartId` is not numeric.
                builder.text(
                    "----${it[0].cartId.toInt() + 1}号口袋----",
                    Align.center,
                    itemInfo.fontSize
                )
                // A dishInfo, dishSpec or dishDetail missing from the template is treated as
                // switched off.
                if (dishSetting.dishInfo?.isPrint == true) {
                    // Each bag becomes one table, so the table's columns line up within a bag but
                    // not across bags.
                    builder.block {
                        val tableData = ArrayList<Array<String>>()
                        for (vo in it) {
                            // The spec and property suffixes are added only when the value is
                            // non-empty and its own setting is on. For example, name "Rice", spec
                            // "Large" and property "Spicy" with both settings on print as
                            // "Rice(Large)(Spicy)".
                            val spec =
                                if (vo.spec.isNotEmpty()) if (dishSetting.dishSpec?.isPrint == true) "(" + vo.spec + ")" else "" else ""
                            val foodProperty =
                                if (vo.foodProperty.isNotEmpty()) if (dishSetting.dishDetail?.isPrint == true) "(" + vo.foodProperty + ")" else "" else ""

                            // Each dish row has three cells: the name with its suffixes, the
                            // quantity, and `totalPrice` prefixed with the currency sign.
                            val array1 = arrayOf(
                                vo.foodName + spec + foodProperty,
                                vo.quantity.toString(),
                                "￥" + vo.totalPrice.toString()
                            )
                            tableData.add(array1)

                            // Sub-dishes print only when the `subDishSetting` item is present and
                            // switched on.
                            val show =
                                dishSetting.subDishSetting != null && dishSetting.subDishSetting?.isPrint == true
                            vo.sub_detail_list?.let { sub_detail_list ->
                                if (show)
                                    for (subDetailList in sub_detail_list) {
                                        // A sub-dish row is indented with a leading dash and
                                        // leaves the price cell empty, so it still fills three
                                        // columns like the dish row above it.
                                        val arraySub1 = arrayOf(
                                            "-" + subDetailList.food_name,
                                            subDetailList.quantity.toString(),
                                            ""
                                        )
                                        tableData.add(arraySub1)
                                    }
                            }
                        }
                        // `dishInfo` is non-null at this point because the enclosing check
                        // required its `isPrint` to be true.
                        PrintItem.table(
                            tableData,
                            dishSetting.dishInfo!!.fontSize
                        )
                    }
                }
            }
        }
    }

    dishSetting?.dishTotalPrices?.let { itemInfo ->
        if (itemInfo.isPrint) {
            builder.text(
                "菜品总价：￥${meituanReceipt.dishTotalPrice}",
                Align.right,
                itemInfo.fontSize,
                Bold.normal
            )
        }
    }
    builder.line()

    settlementSetting?.deliveryFee?.let { itemInfo ->
        if (itemInfo.isPrint) {
            builder.block {
                // The shipping fee goes through `AmountUtil.changeF2Y`, the same conversion used
                // for the paid total and the refund amount.
                val shippingFee: String = AmountUtil.changeF2Y(meituanReceipt.shippingFee)
                PrintItem.table(
                    arrayListOf(
                        arrayOf("配送费", shippingFee)
                    ), itemInfo.fontSize
                )
            }
        }
    }
    settlementSetting?.boxFee?.let { itemInfo ->
        if (itemInfo.isPrint) {
            builder.block {
                // Box fee is summed per dish as price times count in decimal arithmetic; for example
                // 1.0 × 2 plus 0.5 × 1 prints "2.5". A zero sum prints as "0" instead of "0.0".
                var totalBoxFee = BigDecimal.ZERO
                // Each price is converted to `BigDecimal` through its string form before
                // multiplying, so the sum does not pick up binary floating-point noise from the
                // raw double.
                meituanReceipt.dishPrintList.forEach { dishVo ->
                    totalBoxFee = totalBoxFee.add(
                        BigDecimal(dishVo.boxPrice.toString()).multiply(BigDecimal(dishVo.boxNum))
                    )
                }

                PrintItem.table(
                    arrayListOf(
                        arrayOf(
                            "餐盒费",
                            if (totalBoxFee.toDouble().toString() == "0.0") "0" else totalBoxFee.toDouble().toString()
                        )
                    ), itemInfo.fontSize
                )
            }
        }
    }
    settlementSetting?.boxCount?.let { itemInfo ->
        if (itemInfo.isPrint) {
            builder.block {
                var totalBoxNum = 0
                // The box count is a plain integer sum of `boxNum` over every dish, so an empty
                // dish list prints "0".
                meituanReceipt.dishPrintList.forEach { dishVo ->
                    totalBoxNum += (dishVo.boxNum)
                }
                PrintItem.table(
                    arrayListOf(
                        arrayOf(
                            "餐盒数量",
                            totalBoxNum.toString()
                        )
                    ), itemInfo.fontSize
                )
            }
        }
    }
    settlementSetting?.discountInfo?.let { itemInfo ->
        if (itemInfo.isPrint) {
            builder.block {
                val tableData = ArrayList<Array<String>>()
                // Each discount becomes one row of its remark and its `reduceFee`, printed as-is.
                // An empty discount list still passes an empty table to `PrintItem.table`.
                for (vo in meituanReceipt.meituanDiscountList) {
                    val arrayData = arrayOf(vo.remark, vo.reduceFee.toString())
                    tableData.add(arrayData)
                }
                PrintItem.table(
                    tableData,
                    itemInfo.fontSize
                )
            }
        }
    }

    settlementSetting?.payAmount?.let { itemInfo ->
        if (itemInfo.isPrint) {
            // The paid total is framed by separator lines above and below.
            builder.line().text(
                "（已付款）￥" + AmountUtil.changeF2Y(meituanReceipt.total),
                Align.right,
                itemInfo.fontSize,
                Bold.bold
            ).line()
        }
    }
    deliveryAndRefundSetting?.customerTag?.let { itemInfo ->
        if (itemInfo.isPrint) {
            // The tag is printed even when it is an empty string, which happens when the order is
            // neither a first order nor from a favorited store.
            builder.text(tag, Align.left, itemInfo.fontSize, Bold.bold)
        }
    }
    deliveryAndRefundSetting?.recipientAddress?.let { itemInfo ->
        if (itemInfo.isPrint) {
            builder.text(
                meituanReceipt.recipientAddress,
                Align.left,
                itemInfo.fontSize,
                Bold.bold
            )
        }
    }
    deliveryAndRefundSetting?.recipientName?.let { itemInfo ->
        if (itemInfo.isPrint) {
            builder.text(
                "姓名：" + meituanReceipt.recipientName,
                Align.left,
                itemInfo.fontSize,
                Bold.bold
            )
        }
    }
    deliveryAndRefundSetting?.recipientPhone?.let { itemInfo ->
        if (itemInfo.isPrint) {
            builder.text(
                "电话：" + meituanReceipt.recipientPhone,
                Align.left,
                itemInfo.fontSize,
                Bold.bold
            ).emptyLine()
        }
    }
    deliveryAndRefundSetting?.refundAmount?.let { itemInfo ->
        if (itemInfo.isPrint) {
            // The refund line appears when there is a cancel reason or a positive refund. For
            // example, a cancellation with a reason and `refundAmount` 0 still prints a refund
            // line for the zero amount.
            if (!TextUtils.isEmpty(meituanReceipt.reason) || meituanReceipt.refundAmount > 0) {
                builder.keyValue(
                    "退款金额", "￥" + AmountUtil.changeF2Y(
                        meituanReceipt.refundAmount
                    ), Align.left, itemInfo.fontSize, Bold.normal
                )
            }
        }
    }

    deliveryAndRefundSetting?.reason?.let { itemInfo ->
        if (itemInfo.isPrint) {
            // The cancel reason line is skipped when `reason` is empty, independently of the
            // refund line above it.
            if (!TextUtils.isEmpty(meituanReceipt.reason)) {
                builder.keyValue(
                    "取消原因", meituanReceipt.reason, Align.left, itemInfo.fontSize, Bold.normal
                )
            }
        }
    }
    deliveryAndRefundSetting?.refundProcessResult?.let { itemInfo ->
        if (itemInfo.isPrint) {
            // The processing result prints only when `refundProcessResult` is non-empty.
            if (!TextUtils.isEmpty(meituanReceipt.refundProcessResult)) {
                builder.keyValue(
                    "处理结果", meituanReceipt.refundProcessResult, Align.left,
                    itemInfo.fontSize, Bold.normal
                )
            }
        }
    }
    deliveryAndRefundSetting?.serialNo?.let { itemInfo ->
        if (itemInfo.isPrint) {
            // The platform label and `daySeq` are repeated near the bottom, between a separator
            // line and a blank line.
            builder.line()
                .text(
                    "$plateform" + " #" + meituanReceipt.daySeq, Align.center,
                    itemInfo.fontSize, Bold.normal
                )
                .emptyLine()
        }
    }
    deliveryAndRefundSetting?.barCode?.let { itemInfo ->
        if (itemInfo.isPrint) {
            // When `barCode` is null, both the barcode and its scan caption are omitted.
            if (meituanReceipt.barCode != null) {
                builder.oneCode(
                    meituanReceipt.barCode!!
                )
                builder.text("扫码出餐", Align.center, Fontsize.normal, Bold.normal)
            }
        }
    }

    // `end()` closes the job and returns the finished builder to the caller.
    return builder.end()
}
