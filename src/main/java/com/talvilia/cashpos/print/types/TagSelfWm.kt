/*
 * Builds a label print job whose header reads 自营外卖, following the same path as printTag. Dishes
 * are expanded so each unit of a non-weighed dish gets its own label, then one PrintTag per entry
 * is handed to the PrintBuilder through blockTagList. It differs in four ways: it reads
 * TicketSettingUtil.wmTagSetting, always prints a fixed header carrying the flow number and
 * counter, and marks dish names when redo is true. It also prints no table number, take number or
 * weight line.
 */
package com.talvilia.cashpos.print.types

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.print.Align.center
import com.talvilia.cashpos.print.Align.left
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
 * @Description  自营外卖标签打印
 */
fun printSelfWmTag(msgId: String, tagReceipt: TagReceipt, redo: Boolean): PrintBuilder {
    LogUtils.e("自营外卖标签")
    //菜品列表
    val dishList = ArrayList<DishData>()
    // Same expansion as printTag: count copies of one DishData sit together and weighed dishes
    // stay single. count must be non-null, and weighDishFlag must be too when count exceeds 1.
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
        val wmTagSetting = TicketSettingUtil.wmTagSetting
        val baseSetting = wmTagSetting.templateSetting?.baseSetting
        val dishSetting = wmTagSetting.templateSetting?.dishSetting
        // labelNum is 1-based and, with dishList.size, feeds the counter, e.g. [3/4] for the third
        // of four labels.
        repeat(dishList.size) { index ->
            val labelNum = index + 1
            val printTag = PrintTag()
            val indexNo = baseSetting?.indexNo
            val flowNo = baseSetting?.flowNo
            //自增号，从1开始
            var labelIncrement = ""
            if (indexNo?.isPrint == true) {
                labelIncrement = "[$labelNum/${dishList.size}]"
            }
            var flowNoStr: String? = ""
            // The flow number appears only when the base flowNo setting is on and the receipt has
            // one. Otherwise the header keeps an empty string in its place.
            if (flowNo?.isPrint == true && !TextUtils.isEmpty(tagReceipt.flowNo)){
                flowNoStr = tagReceipt.flowNo
            }
            // Unlike printTag, this header is always added in the normal font, even when both flow
            // number and counter are switched off.
            var title = "自营外卖:" + flowNoStr + "      " + labelIncrement
            printTag.printItems.add(PrintItem.text(title, left, Fontsize.normal, normal))
            //店铺名称
            if (baseSetting?.shopName != null && baseSetting.shopName!!.isPrint && !TextUtils.isEmpty(
                    tagReceipt.shopName
                )
            ) {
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
                var dishName1 = StringBuilder().append(dishData.dishName.toString())
                // redo is the same flag passed to PrintBuilder.newInstance. When it is set, every
                // dish name on the job gets the 【补】 suffix.
                if (redo) {
                    dishName1.append("【补】")
                }
                printTag.printItems.add(
                    PrintItem.text(
                        dishName1.toString(),
                        left,
                        dishSetting.dishInfo!!.fontSize,
                        normal
                    )
                )
            }
            //菜品口味配置
            if (dishSetting?.dishDetail != null) {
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
                // Price prints only when the dish has tagSinglePrice, converted by
                // AmountUtil.changeF2YDouble from its string form.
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
            if (dishSetting?.orderTime != null && dishSetting.orderTime!!.isPrint && !TextUtils.isEmpty(tagReceipt.orderTime)) {
                printTag.printItems.add(
                    PrintItem.text(
                        tagReceipt.orderTime,
                        left,
                        dishSetting.orderTime!!.fontSize,
                        normal
                    )
                )
            }
            // One tag per expanded entry. The list returned on the next line is the lambda's
            // result, which blockTagList receives.
            tagItems.add(printTag)
        }
        tagItems
    }
}
