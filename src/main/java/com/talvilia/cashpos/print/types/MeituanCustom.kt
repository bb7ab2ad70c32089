/*
 * Builds the customer copy of a Meituan delivery order as a PrintBuilder for the given message id
 * and reprint flag. Order data comes from MeituanReceipt, and layout switches and fonts come from
 * TicketSettingUtil.waimaiCustomerSetting. Sections are appended in a fixed top-to-bottom order:
 * header, order info, recipient, dishes grouped by bag, fees and discounts, paid total, serial,
 * barcode and footer. Each section is emitted only when its setting object exists and its isPrint
 * flag is on. The builder is finished with end() and returned.
 */
package com.talvilia.cashpos.print.types

import android.text.TextUtils
import java.math.BigDecimal

import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.MeituanReceipt
import com.talvilia.cashpos.print.template.getCmdFont
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.util.DateUtil
import com.talvilia.cashpos.util.TicketSettingUtil

/**
 * redo adds a centered reprint banner and is also passed to PrintBuilder.newInstance; phfOrder
 * only switches the order-type label used in the header, the first-order tag and the serial line.
 */
fun printMeituanCustomer(
    msgId: String,
    meituanReceipt: MeituanReceipt,
    redo: Boolean,
    phfOrder: Boolean
): PrintBuilder {
    // This label is reused three times, so changing it changes the header, the first-order tag and
    // the serial line together.
    val type = if (phfOrder) {
        "拼好饭"
    } else {
        "美团外卖"
    }
    var specialDemand = if (meituanReceipt.poiFirstOrder) {
        "${type}首单".withWrapper()
    } else {
        ""
    }
    val favorites = if (meituanReceipt.favorites) {
        "收藏门店".withWrapper()
    } else {
        ""
    }
    // Merges the two tags. With only one flag set, only that wrapped tag is used. With both set,
    // they are joined with "、", first-order tag first. With neither set, the result is the empty
    // string.
    if (TextUtils.isEmpty(specialDemand)) {
        specialDemand = favorites
    } else if (!TextUtils.isEmpty(favorites)) {
        specialDemand += "、$favorites"
    }

    // Inside apply, each call appends to this builder in source order, so the order of the blocks
    // below is the printed order.
    val builder = PrintBuilder.newInstance(msgId, redo).apply {
        emptyLine()
        val settingModel = TicketSettingUtil.waimaiCustomerSetting
        val baseSetting = settingModel.templateSetting?.baseSetting
        val dishSetting = settingModel.templateSetting?.dishSetting
        val payment = settingModel.templateSetting?.settlementSetting

        baseSetting?.shopLogo?.let {
            if (it.isPrint) {
                settingModel.shopLogo
                // The logo prints only when its bitmap is loaded; otherwise the logo is skipped
                // and the rest of the ticket is still built.
                App.appViewModelInstance.shopLogoBitmap?.let { logo ->
                    bitmap(
                        logo,
                        App.appViewModelInstance.shopLogoBitmapFile
                    )
                }
            }
        }
        // The recipient label is followed by its own line().
        baseSetting?.ticketTo?.let {
            if (it.isPrint) {
                text(
                    "给顾客", Align.left, it.fontSize, Bold.normal
                ).line()
            }
        }

        // The block lambda yields the large centered reprint note only when redo is true;
        // otherwise it yields null.
        block {
            if (redo) PrintItem.text("（手工补打）", Align.center, Fontsize.large, Bold.normal) else null
        }

        // When flowNo is enabled, the label carries the day sequence; for example, daySeq 12
        // prints "美团外卖 #12". When flowNo is disabled, the bare label prints in large bold. If the
        // flowNo setting is missing, neither line prints.
        baseSetting?.flowNo?.let {
            if (it.isPrint) {
                text(
                    "$type #" + meituanReceipt.daySeq.toString(),
                    Align.center, it.fontSize, Bold.bold
                )
            } else {
                text(type, Align.center, Fontsize.large, Bold.bold)
            }
        }

        baseSetting?.shopName?.let {
            if (it.isPrint) {
                text(meituanReceipt.shopName, Align.center, it.fontSize, Bold.normal)
            }
        }

        // Appointment orders show the expected delivery time string; all other orders print the
        // immediate-delivery text.
        baseSetting?.deliveryTime?.let {
            if (it.isPrint) {
                text(
                    if (meituanReceipt.appointment) "期望【${meituanReceipt.deliveryTimeStr}】送达" else "立即送达",
                    Align.center, it.fontSize, Bold.bold
                )
            }
        }

        // orderSendTime is formatted with the pattern yyyy-MM-dd HH:mm.
        baseSetting?.orderTime?.let {
            if (it.isPrint) {
                text(
                    "下单时间：" + DateUtil.longToStr(
                        meituanReceipt.orderSendTime,
                        "yyyy-MM-dd HH:mm"
                    ), Align.left, it.fontSize, Bold.normal
                )
            }
        }
        baseSetting?.orderNo?.let {
            if (it.isPrint) {
                text("订单号：${meituanReceipt.orderIdView}", Align.left, it.fontSize, Bold.normal)
            }
        }

        // The tag line is not controlled by any setting and is emitted even when specialDemand is
        // empty.
        line().text(specialDemand, Align.left, Fontsize.normal, Bold.bold)

        baseSetting?.recipientAddress?.let {
            if (it.isPrint) {
                text(meituanReceipt.recipientAddress, Align.left, it.fontSize, Bold.bold)
            }
        }
        baseSetting?.recipientName?.let {
            if (it.isPrint) {
                text("姓名：" + meituanReceipt.recipientName, Align.left, it.fontSize, Bold.bold)
            }
        }
        baseSetting?.recipientPhone?.let {
            if (it.isPrint) {
                text("电话：" + meituanReceipt.recipientPhone, Align.left, it.fontSize, Bold.bold)
            }
        }


        line()
        // The whole dish list hangs on the cartId setting. If cartId is missing or off, no dishes
        // print even when dishInfo is on.
        dishSetting?.cartId?.let {
            if (it.isPrint) {
                for (index in meituanReceipt.sortDishByCartId()) {
                    // Each group from sortDishByCartId must be non-empty because its first element
                    // is read. The bag number is cartId plus one, so cartId 0 prints
                    // "----1号口袋----".
                    text("----${index[0].cartId.toInt() + 1}号口袋----", Align.center, it.fontSize)
                    // A dishInfo, dishSpec or dishDetail missing from the template is treated as
                    // switched off.
                    if (dishSetting.dishInfo?.isPrint == true) {
                        block {
                            val list: MutableList<Array<String>> = ArrayList()
                            for (dv in index) {
                                // Spec and food property are appended in parentheses only when
                                // they are non-empty and their setting is on. For example, name
                                // "Rice", spec "Large" and property "Spicy" give
                                // "Rice(Large)(Spicy)".
                                val sub_detail_view =
                                    if (dv.spec.isNotEmpty()) if (dishSetting.dishSpec?.isPrint == true) "(${dv.spec})" else "" else ""
                                val sub_detail_view_info =
                                    if (dv.foodProperty.isNotEmpty()) if (dishSetting.dishDetail?.isPrint == true) "(${dv.foodProperty})" else "" else ""

                                // Each dish row has three columns: name with suffixes, quantity,
                                // and total price prefixed with ￥.
                                list.add(
                                    arrayOf(
                                        dv.foodName + sub_detail_view
                                                + sub_detail_view_info,
                                        dv.quantity.toString(), "￥" + dv.totalPrice.toString()

                                    )
                                )
                                // Sub-dish rows follow their parent row, get a leading dash and
                                // leave the price column blank. They are skipped when
                                // sub_detail_list is null.
                                dishSetting.subDishSetting?.let { sub ->
                                    if (sub.isPrint && dv.sub_detail_list != null) {
                                        for (dvv in dv.sub_detail_list) {
                                            list.add(
                                                arrayOf(
                                                    "-${dvv.food_name}",
                                                    dvv.quantity.toString(),
                                                    ""
                                                )
                                            )
                                        }
                                    }

                                }
                            }
                            // dishInfo is non-null here because the enclosing check required
                            // dishInfo?.isPrint == true.
                            PrintItem.table(list, dishSetting.dishInfo!!.fontSize)
                        }
                    }

                }
            }
        }
        // dishTotalPrice is printed as stored, without going through changeF2Y.
        dishSetting?.dishTotalPrices?.let {
            if (it.isPrint) {
                text(
                    "菜品总价：￥" + meituanReceipt.dishTotalPrice,
                    Align.right,
                    it.fontSize,
                    Bold.normal
                )
            }
        }
        dishSetting?.remark?.let {
            if (it.isPrint) {
                keyValue("备注信息", meituanReceipt.caution, Align.left, it.fontSize)
            }
        }
        line()
        // The shipping fee goes through AmountUtil.changeF2Y, as the paid total does further down.
        payment?.deliveryFee?.let {
            if (it.isPrint) {
                block {
                    val list: MutableList<Array<String>> = ArrayList()
                    list.add(
                        arrayOf(
                            "配送费", AmountUtil.changeF2Y(
                                meituanReceipt.shippingFee
                            )
                        )
                    )
                    PrintItem.table(list, it.fontSize)
                }
            }
        }
        payment?.boxFee?.let {
            if (it.isPrint) {
                block {
                    val list: MutableList<Array<String>> = ArrayList()
                    // Box fee is summed per dish as boxPrice times boxNum in decimal arithmetic,
                    // e.g. 1.5 × 2 plus 1.0 × 1 gives 4.0; unlike the delivery fee and total it is
                    // not passed through changeF2Y.
                    var boxPrice = BigDecimal.ZERO
                    meituanReceipt.dishPrintList.forEach {
                        boxPrice = boxPrice.add(BigDecimal(it.boxPrice.toString()).multiply(BigDecimal(it.boxNum)))
                    }

                    // A zero sum renders as "0.0" and is replaced by "0". Other values keep the
                    // Double form; for example, 4 prints "4.0".
                    val item_box_fee = boxPrice.toDouble().toString()

                    list.add(
                        arrayOf(
                            "餐盒费", if (item_box_fee == "0.0") {
                                "0"
                            } else {
                                item_box_fee
                            }
                        )
                    )
                    PrintItem.table(list, it.fontSize)
                }
            }
        }
        // The box count is the plain sum of boxNum over dishPrintList; for example, 2 and 1 give
        // 3.
        payment?.boxCount?.let {
            if (it.isPrint) {
                block {
                    val list: MutableList<Array<String>> = ArrayList()
                    var cur_dish_box_count = 0
                    meituanReceipt.dishPrintList.forEach {
                        cur_dish_box_count += it.boxNum
                    }
                    list.add(
                        arrayOf(
                            "餐盒数量", cur_dish_box_count.toString()
                        )
                    )
                    PrintItem.table(list, it.fontSize)
                }
            }
        }

        // Each discount becomes a two-column row of remark and reduceFee, printed as-is. In
        // table(), fontSize refers to the discountInfo setting, because the forEach item is out of
        // scope there.
        payment?.discountInfo?.let {
            if (it.isPrint) {
                block {
                    val list: MutableList<Array<String>> = ArrayList()
                    meituanReceipt.meituanDiscountList.forEach {
                        list.add(arrayOf("${it.remark}", "${it.reduceFee}"))
                    }
                    PrintItem.table(list, it.fontSize)
                }
            }
        }
        // The paid total is converted by changeF2Y and framed by a line above and below.
        payment?.payAmount?.let {
            if (it.isPrint) {
                line().text(
                    "（已付款）￥" + AmountUtil.changeF2Y(meituanReceipt.total),
                    Align.right,
                    it.fontSize,
                    Bold.bold
                )
                    .line()
            }
        }


        // The serial line repeats the label and daySeq independently of the flowNo header, padded
        // by empty lines.
        payment?.serialNo?.let {
            if (it.isPrint) {
                emptyLine()
                    .text(
                        type + " #" + meituanReceipt.daySeq.toString(),
                        Align.center,
                        it.fontSize,
                        Bold.normal
                    )
                    .emptyLine()
            }
        }

        // The barcode and its scan caption print only when the order carries a barCode. The inner
        // it is that barcode value, not the setting.
        payment?.barCode?.let {
            if (it.isPrint) {
                meituanReceipt.barCode?.let {
                    oneCode(it)
                    text("扫码出餐", Align.center, Fontsize.normal, Bold.normal)
                }
            }
        }

        // Footer texts come from settingModel, while each item's font comes from getCmdFont on its
        // bottomSetting entry, called with Fontsize.normal.
        settingModel.templateSetting?.bottomSetting?.let {
            it.slogan?.let {
                if (it.isPrint) {
                    text(
                        settingModel.slogan,
                        Align.left,
                        settingModel.templateSetting?.bottomSetting?.slogan.getCmdFont(
                            Fontsize.normal
                        ),
                        Bold.normal
                    )
                }
            }
            // This empty line prints whenever bottomSetting exists, whether or not the slogan
            // prints.
            emptyLine()
            it.shopAddress?.let {
                if (it.isPrint) {
                    keyValue(
                        "门店地址",
                        settingModel.shopAddress,
                        Align.left,
                        settingModel.templateSetting?.bottomSetting?.shopAddress.getCmdFont(
                            Fontsize.normal
                        ),
                        Bold.normal
                    )
                }
            }

            it.shopPhone?.let {
                if (it.isPrint) {
                    keyValue(
                        "门店电话",
                        settingModel.shopPhone,
                        Align.left,
                        settingModel.templateSetting?.bottomSetting?.shopPhone.getCmdFont(
                            Fontsize.normal
                        ),
                        Bold.normal
                    )
                }
            }

            // The QR code needs both the qrCode setting to be on and a non-null
            // settingModel.qrCode value.
            it.qrCode?.let {
                if (it.isPrint) {
                    settingModel.qrCode?.let {
                        qrCode(it)
                    }
                }
            }
        }

    }


    // end() is called once, after every section has been appended, and its result is what callers
    // receive.
    return builder.end()


}
