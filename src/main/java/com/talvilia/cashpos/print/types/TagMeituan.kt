/*
 * Builds a print job for a Meituan order, labelled as either a pin-hao-fan or a standard delivery,
 * with one label per ordered unit. Dishes are expanded by quantity, and each label is filled
 * inside blockTagList. Each label gets a header with the order type, serial and counter, then
 * optional lines gated by the wmTagSetting template. These cover shop name, dish, property,
 * remark, price and time.
 */
package com.talvilia.cashpos.print.types

import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.DishVo
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.MeituanTagReceipt
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.output.PrintTag
import com.talvilia.cashpos.util.TicketSettingUtil

fun printMeituanTag(
    msgId: String,
    meituanTagReceipt: MeituanTagReceipt,
    redo: Boolean,
    phfOrder: Boolean
): PrintBuilder {
    // This string starts the header on every label and is also used in the log message.
    val orderType = if (phfOrder) "拼好饭" else "美团外卖"
    LogUtils.e("${orderType}标签")
    val dishPrintList: List<DishVo> = meituanTagReceipt.dishPrintList
    // 按数量展开，每份菜至少一张标签
    val targetDishes =
        dishPrintList.flatMap { dish ->
            mutableListOf<DishVo>().apply {
                add(dish)
                // A quantity of 1 gives one copy. For 0 or a negative quantity, repeat does
                // nothing, so the dish still gets one label.
                repeat(dish.quantity - 1) { add(dish) }
            }
        }

    // The lambda returns printTagList to blockTagList. The redo flag goes to the builder and also
    // marks the dish lines.
    return PrintBuilder.newInstance(msgId, redo).blockTagList {
        val printTagList = mutableListOf<PrintTag>()

        // The template is read once per call and shared by all labels.
        val settings = TicketSettingUtil.wmTagSetting
        val baseSetting = settings.templateSetting?.baseSetting
        val dishSetting = settings.templateSetting?.dishSetting

        targetDishes.forEachIndexed { index, dish ->
            val printTag = PrintTag()
            var textItem: PrintItem

            /*头部信息*/
            val orderNoSetting = baseSetting?.indexNo
            val flowNoSetting = baseSetting?.flowNo
            val serialNo = meituanTagReceipt.serialNo

            // The serial number appears only when flowNo is enabled and the serial is non-empty.
            val orderNo = if (flowNoSetting?.isPrint == true && serialNo.isNotEmpty()) "#$serialNo" else ""
            // The counter counts expanded units. Dishes with quantities 2 and 1 give [1/3], [2/3]
            // and [3/3].
            val dishNoStr = if (orderNoSetting?.isPrint == true) {
                "[${index + 1}/${targetDishes.size}]"
            } else {
                ""
            }
            // The header is always printed in normal size. For example, serial "8" on the second
            // of 2 labels gives orderType + "#8        [2/2]".
            val text = orderType + orderNo + "        " + dishNoStr
            textItem =
                PrintItem.text(text, Align.left, Fontsize.normal, Bold.normal)
            printTag.printItems.add(textItem)

            // 门店名称
            val shopNameSetting = baseSetting?.shopName
            // The shop name is printed centred, and only when its setting is present, enabled and
            // the name is non-empty.
            if (shopNameSetting != null && shopNameSetting.isPrint && !TextUtils.isEmpty(meituanTagReceipt.shopName)) {
                textItem = PrintItem.text(
                    meituanTagReceipt.shopName,
                    Align.center, shopNameSetting.fontSize,
                    Bold.normal
                )
                printTag.printItems.add(textItem)
            }

            // This is the same element as dish.
            val dishVo = targetDishes[index]
            val dishInfoSetting = dishSetting?.dishInfo
            if (dishInfoSetting != null && dishInfoSetting.isPrint) {
                // 菜名、规格
                var nameAndSpec =
                    if (dishVo.spec.isNullOrEmpty()) dishVo.foodName else "${dishVo.foodName}(${dishVo.spec})"
                if (redo) {
                    // The suffix is attached to the dish line only when that line is enabled.
                    nameAndSpec += "【补】"
                }
                textItem = PrintItem.text(
                    nameAndSpec, Align.left, dishInfoSetting.fontSize, Bold.normal
                )
                printTag.printItems.add(textItem)
            }

            // 属性
            val dishDetailSetting = dishSetting?.dishDetail
            val property = dishVo.foodProperty
            // The property is printed as given, and an empty or null value is skipped.
            if (dishDetailSetting != null && dishDetailSetting.isPrint && !TextUtils.isEmpty(property)) {
                textItem =
                    PrintItem.text(
                        property, Align.left, dishDetailSetting.fontSize,
                        Bold.normal
                    )
                printTag.printItems.add(textItem)
            }

            // 备注
            val markSetting = dishSetting?.remark
            // The order-level remark is repeated on each label.
            if (markSetting != null && markSetting.isPrint && !TextUtils.isEmpty(meituanTagReceipt.remark)) {
                textItem = PrintItem.text(
                    "备注：${meituanTagReceipt.remark}",
                    Align.left, markSetting.fontSize, Bold.normal
                )
                printTag.printItems.add(textItem)
            }

            // 价格
            val priceSetting = dishSetting?.dishPrice
            if (priceSetting != null && priceSetting.isPrint) {
                textItem = PrintItem.text(
                    "价格：${dishVo.actualPrice}",
                    Align.left, priceSetting.fontSize, Bold.normal
                )
                printTag.printItems.add(textItem)
            }

            // 下单时间
            val orderTimeSetting = dishSetting?.orderTime
            // The order time is printed only when it is non-empty.
            if (orderTimeSetting != null && orderTimeSetting.isPrint && !TextUtils.isEmpty(meituanTagReceipt.orderTime)) {
                textItem = PrintItem.text(
                    meituanTagReceipt.orderTime,
                    Align.left, orderTimeSetting.fontSize, Bold.normal
                )
                printTag.printItems.add(textItem)
            }
            // There is one label per expanded unit, kept in expansion order.
            printTagList.add(printTag)
        }
        printTagList
    }
}
