/*
 * Builds a print job for an Eleme order that holds one label per ordered unit. The dish list is
 * first expanded by quantity, so a dish ordered three times yields three labels. Inside
 * blockTagList, each label gets a header line, then optional lines for shop name, dish,
 * properties, remark, price and order time. Each optional line is gated by the shared wmTagSetting
 * template. The labels are returned in expansion order.
 */
package com.talvilia.cashpos.print.types

import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.ElemeDishDTO
import com.talvilia.cashpos.print.ElemeTagReceipt
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.output.PrintTag
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.util.TicketSettingUtil

fun printElemeTag(msgId: String, elemeTagReceipt: ElemeTagReceipt, redo: Boolean): PrintBuilder {
    LogUtils.e("饿了么标签")

    // A null dish list throws here, before any builder is created.
    val dishPrintList: List<ElemeDishDTO> = elemeTagReceipt.dishPrintList!!
    // 按数量展开，每份菜至少一张标签
    val targetDishes =
        dishPrintList.flatMap { dish -> 
            mutableListOf<ElemeDishDTO>().apply {
                add(dish)
                // A quantity of 1 gives one copy and 3 gives three. For 0 or a negative quantity,
                // repeat runs zero times, so the dish still gets one label. A null quantity
                // throws.
                repeat(dish.quantity!! - 1) { add(dish) }
            }.toMutableList()
        }

    // The lambda's last expression, printTagList, is what it hands to blockTagList. The redo flag
    // also goes to the builder, separately from the label suffix below.
    return PrintBuilder.newInstance(msgId, redo).blockTagList {
        val printTagList = mutableListOf<PrintTag>()
        // The settings are read once per call, so every label in this job uses the same template.
        val settings = TicketSettingUtil.wmTagSetting

        val baseSetting = settings.templateSetting?.baseSetting
        val dishSetting = settings.templateSetting?.dishSetting
        targetDishes.forEachIndexed { index, dish ->
            val printTag = PrintTag()
            var textItem: PrintItem

            /*头部信息*/
            val orderNoSetting = baseSetting?.indexNo
            val flowNoSetting = baseSetting?.flowNo
            val serialNo = elemeTagReceipt.serialNo
            val eatType = elemeTagReceipt.eatTypeString
            // The serial number appears only when the flowNo setting is enabled and the serial is
            // non-empty.
            var orderNo = if (flowNoSetting?.isPrint == true && serialNo.isNotEmpty()) "#$serialNo" else ""
            // The counter runs over the expanded list. For dish A with quantity 2 and dish B with
            // quantity 1, the labels read [1/3], [2/3] and [3/3].
            val dishNoStr = if (orderNoSetting?.isPrint == true) {
                "[${index + 1}/${targetDishes.size}]"
            } else {
                ""
            }
            // The header is always added in normal size, even when both parts are off. For
            // example, serial "12" on the first of 3 labels gives eatType + "#12        [1/3]".
            val text = eatType + orderNo + "        " + dishNoStr
            textItem =
                PrintItem.text(text, Align.left, Fontsize.normal, Bold.normal)
            printTag.printItems.add(textItem)

            // 门店名称
            val shopNameSetting = baseSetting?.shopName
            // This line needs the setting to exist, be enabled and have a non-empty shop name. It
            // is the only centred line.
            if (shopNameSetting != null && shopNameSetting.isPrint && !TextUtils.isEmpty(elemeTagReceipt.shopName)) {
                textItem = PrintItem.text(
                    elemeTagReceipt.shopName,
                    Align.center, shopNameSetting.fontSize,
                    Bold.normal
                )
                printTag.printItems.add(textItem)
            }

            // This is the same element as dish, taken by index.
            val dishVo = targetDishes[index]
            val dishInfoSetting = dishSetting?.dishInfo
            if (dishInfoSetting != null && dishInfoSetting.isPrint) {
                // 菜名、规格
                var nameAndSpec = "${dishVo.productName}(${dishVo.specs})"
                // The suffix is added only to the dish line, and only when that line is printed.
                if (redo) {
                    nameAndSpec += "【补】"
                }
                textItem = PrintItem.text(
                    nameAndSpec, Align.left, dishInfoSetting.fontSize, Bold.normal
                )
                printTag.printItems.add(textItem)
            }

            // 属性
            val dishDetailSetting = dishSetting?.dishDetail
            // A null property is turned into "", so the isEmpty check below skips it.
            val property = if (dishVo.appendProperty.isNullOrEmpty()) "" else dishVo.appendProperty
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
            // The remark belongs to the order, so it repeats on every label.
            if (markSetting != null && markSetting.isPrint && !TextUtils.isEmpty(elemeTagReceipt.remark)) {
                textItem = PrintItem.text(
                    "备注：${elemeTagReceipt.remark}",
                    Align.left, markSetting.fontSize, Bold.normal
                )
                printTag.printItems.add(textItem)
            }

            // 价格
            val priceSetting = dishSetting?.dishPrice
            // The price line has no empty check. It prints unitPrice through AmountUtil.changeF2Y,
            // once per unit label.
            if (priceSetting != null && priceSetting.isPrint) {
                textItem = PrintItem.text(
                    "价格：" + AmountUtil.changeF2Y(dishVo.unitPrice),
                    Align.left, priceSetting.fontSize, Bold.normal
                )
                printTag.printItems.add(textItem)
            }

            // 下单时间
            val orderTimeSetting = dishSetting?.orderTime
            // The order time is shared by the order and printed only when it is non-empty.
            if (orderTimeSetting != null && orderTimeSetting.isPrint && !TextUtils.isEmpty(elemeTagReceipt.orderTime)) {
                textItem = PrintItem.text(
                    elemeTagReceipt.orderTime,
                    Align.left, orderTimeSetting.fontSize, Bold.normal
                )
                printTag.printItems.add(textItem)
            }
            // Each expanded unit adds exactly one label, in list order.
            printTagList.add(printTag)
        }
        printTagList
    }
}
