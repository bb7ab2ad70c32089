/*
 * Builds a label print job for an order, one PrintTag per entry in an expanded dish list. The
 * receipt's dishes are first flattened so that a non-weighed dish with count n appears n times.
 * The PrintBuilder made from msgId and redo then gets, through blockTagList, the tags built in
 * that order. Every line on a tag is gated by the tag template settings from TicketSettingUtil, so
 * a setting that is missing or switched off simply drops its line.
 */
package com.talvilia.cashpos.print.types

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.print.Align.center
import com.talvilia.cashpos.print.Align.left
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Bold.normal
import com.talvilia.cashpos.print.DishData
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.TagReceipt
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.output.PrintTag
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.util.TicketSettingUtil

/**
 * @Description  标签打印
 */
fun printTag(msgId: String, tagReceipt: TagReceipt, redo: Boolean): PrintBuilder {
    LogUtils.e("标签")
    //菜品列表
    val dishList = ArrayList<DishData>()
    // Each copy is the same DishData reference. Inserting at size - 1 puts it just before the last
    // entry, which is that same dish, so copies of one dish stay together and dish order is kept.
    // Example: A with count 3 and B with count 1 give A, A, A, B.
    tagReceipt.dishList.forEach { dishData ->
        dishList.add(dishData)
        //非称重菜品按数量重复添加，每份打印一张标签
        if (dishData.count!! > 1 && !dishData.weighDishFlag!!) {
            repeat(dishData.count!! - 1) {
                dishList.add(dishList.size - 1, dishData)
            }
        }
    }
    return PrintBuilder.newInstance(msgId, redo).blockTagList {
        //块标签
        val tagItems = ArrayList<PrintTag>()
        // The settings are read once before the loop, and the same objects serve every label of
        // this job.
        val mTagSetting = TicketSettingUtil.tagSetting
        val baseSetting = mTagSetting.templateSetting?.baseSetting
        val dishSetting = mTagSetting.templateSetting?.dishSetting
        repeat(dishList.size) { index ->
            val labelNum = index + 1
            val printTag = PrintTag()
            // Null and empty numbers both become an empty string, so the checks below only need to
            // test for emptiness.
            val tableNo = if (!tagReceipt.tableNo.isNullOrEmpty()) tagReceipt.tableNo else ""
            val takeNo = if (!tagReceipt.takeNo.isNullOrEmpty()) tagReceipt.takeNo else ""
            val labelProperty = baseSetting?.typeString
            val indexNo = baseSetting?.indexNo
            val takeNoSetting = dishSetting?.takeNo
            //自增号，从1开始
            var labelIncrement = ""
            if (indexNo?.isPrint == true) {
                // Example: the second of five labels gets [2/5]. The total counts every expanded
                // copy, not distinct dishes.
                labelIncrement = "[$labelNum/${dishList.size}]"
            }
            //是否有桌号或牌号
            var title: String? = ""
            var printNo: String? = ""
            // True when either a table number or a take number exists. This also decides whether
            // the flow number gets its own line further down.
            val hasNo = !(TextUtils.isEmpty(takeNo) && TextUtils.isEmpty(tableNo))
            if (hasNo) {
                //优先打印桌号，没有桌号时打印牌号
                if (!TextUtils.isEmpty(tableNo)) {
                    title = "桌号:"
                    printNo = tableNo
                } else {
                    title = "牌号:"
                    printNo = takeNo
                }
            } else {
                //没有桌号和牌号时打印流水号
                if (tagReceipt.sourceType == 15) {
                    printNo = tagReceipt.flowNo
                    title = "流水号:"
                } else {
                    title = tagReceipt.eatTypeString
                    printNo = tagReceipt.flowNo
                }
            }
            //类型 + 单号 + 自增号
            if (labelProperty != null) {
                // With the type setting off, ten spaces replace the title and number, and the
                // counter still follows.
                var first = if (labelProperty.isPrint) title + printNo + "      " + labelIncrement
                else "          " + labelIncrement
                printTag.printItems.add(PrintItem.text(first, left, labelProperty.fontSize, normal))
            } else {
                // Without a typeString setting, the header uses the normal font and weight and is
                // added only if it is not blank after trimming.
                val takeCode = "${title}$" + printNo + "      " + labelIncrement
                if (!TextUtils.isEmpty(takeCode.trim())) {
                    printTag.printItems.add(
                        PrintItem.text(
                            takeCode,
                            left,
                            Fontsize.normal,
                            Bold.normal
                        )
                    )
                }
            }
            //流水号
            if (hasNo && takeNoSetting != null && takeNoSetting.isPrint && !TextUtils.isEmpty(tagReceipt.flowNo)) {
                printTag.printItems.add(
                    PrintItem.text(
                        "流水号" + tagReceipt.flowNo,
                        left,
                        Fontsize.normal,
                        Bold.normal
                    )
                )
            }
            //店铺名称
            if (baseSetting?.shopName != null && baseSetting.shopName!!.isPrint && !TextUtils.isEmpty(
                    tagReceipt.shopName
                )
            ) {
                // The shop name is the only centred line on the label.
                printTag.printItems.add(
                    PrintItem.text(
                        tagReceipt.shopName,
                        center,
                        baseSetting.shopName!!.fontSize,
                        normal
                    )
                )
            }
            //菜品名称
            val dishData = dishList[index]
            if (dishSetting?.dishInfo != null && dishSetting.dishInfo!!.isPrint) {
                val dishName1 = dishData.dishName.toString()
                printTag.printItems.add(
                    PrintItem.text(
                        dishName1,
                        left,
                        dishSetting.dishInfo!!.fontSize,
                        normal
                    )
                )
            }
            //菜品口味配置
            if (dishSetting?.dishDetail != null && dishSetting.dishDetail!!.isPrint) {
                // A weighed dish shows its weight as a key-value line, made of weightCount
                // followed directly by unitName.
                if (dishData.weighDishFlag == true) {
                    printTag.printItems.add(
                        PrintItem.keyValue(
                            "重量",
                            dishData.weightCount.toString() + dishData.unitName,
                            left, dishSetting.dishDetail!!.fontSize, normal
                        )
                    )
                }
                // Collects dish details into one line, with each part ending in ';'. The order is
                // size, packing flag, each flavour, each side as name*count, the dish remark, then
                // the order remark, which therefore repeats on every label. Example: size L,
                // packed, flavour mild and side egg with count 2 give L;打包;mild;egg*2;.
                val lable = StringBuilder()
                if (!TextUtils.isEmpty(dishData.size)) {
                    lable.append(dishData.size + ";")
                }
                if (dishData.packFlag == true) {
                    lable.append("打包;")
                }
                if (dishData.flavor != null && dishData.flavor!!.isNotEmpty()) {
                    for (j in dishData.flavor!!.indices) {
                        lable.append(dishData.flavor!![j] + ";")
                    }
                }
                if (dishData.side != null && dishData.side!!.isNotEmpty()) {
                    for (dishSide in dishData.side!!) {
                        lable.append(dishSide.sideName + "*" + dishSide.sideCount + ";")
                    }
                }
                if (!TextUtils.isEmpty(dishData.dishRemark)) {
                    lable.append(dishData.dishRemark + ";")
                }
                if (!TextUtils.isEmpty(tagReceipt.remark)) {
                    lable.append(tagReceipt.remark + ";")
                }
                // The line is dropped when nothing was collected.
                if (dishSetting.dishDetail?.isPrint == true && !TextUtils.isEmpty(lable.toString())) {
                    printTag.printItems.add(
                        PrintItem.text(
                            lable.toString(),
                            left,
                            dishSetting.dishDetail!!.fontSize,
                            normal
                        )
                    )
                }
            }
            //价格
            if (dishSetting?.dishPrice != null && dishSetting.dishPrice!!.isPrint) {

                // Dishes without tagSinglePrice print no price. The value is passed as a string to
                // AmountUtil.changeF2YDouble before the 价格： prefix is added.
                if (dishData.tagSinglePrice != null) {
                    printTag.printItems.add(
                        PrintItem.text(
                            "价格：" + AmountUtil.changeF2YDouble(
                                dishData.tagSinglePrice.toString()
                            ),
                            left,
                            dishSetting.dishPrice!!.fontSize,
                            normal
                        )
                    )
                }
            }
            //下单时间
            if (dishSetting?.orderTime != null && dishSetting.orderTime!!.isPrint && !TextUtils.isEmpty(
                    tagReceipt.orderTime
                )
            ) {
                printTag.printItems.add(
                    PrintItem.text(
                        tagReceipt.orderTime,
                        left,
                        dishSetting.orderTime!!.fontSize,
                        normal
                    )
                )
            }
            // The tag is added only after all its lines are in place, so tagItems holds one
            // complete tag per expanded entry.
            tagItems.add(printTag)
        }
        tagItems
    }
}
