/*
 * Builds the label printout for an order from printData.tagReceipt. Each dish line is first
 * expanded into one entry per unit. Each entry then becomes a PrintTag whose items are added in a
 * fixed order: type/index header, shop name, dish name, weight, practices, add-ons, remark, table,
 * price and order time. Every item except the header line needs its template setting to be present
 * with isPrint set, and most also need a non-empty value. The tag list is returned to
 * printBuilder.blockTagList, and only after that block are an empty line and end() issued.
 */
package com.talvilia.cashpos.print.template.menu.impl.tag

import android.text.TextUtils
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.DishData
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.output.PrintTag
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.BaseMenu
import com.talvilia.cashpos.print.template.menu.base.BaseTagMenu
import com.talvilia.cashpos.util.AmountUtil

class TagMenu : BaseTagMenu() {

    override val menuType: MenuType
        get() = MenuType.TAG

    override fun onMenuBuild(builder: BaseMenu.CmdBuilder) {
        // The data and the settings may be null, but the tag receipt and its dishList must not be:
        // the !! on the size below throws a NullPointerException when either is null.
        val data = builder.printData.tagReceipt
        val setting = builder.setting
        val baseSetting = setting.templateSetting?.baseSetting
        val dishSetting = setting.templateSetting?.dishSetting
        val originalDishList = data?.dishList

        //菜品列表，区分重量菜品和有数量的单品
        val dishList = ArrayList<DishData>()
        // Expansion example: A (count 3, not weighed) and B (weighed, count 2) give [A, A, A, B],
        // so a weighed dish always yields one tag and dishSize is 4. The count must be non-null on
        // every dish, and weighDishFlag must be non-null on every dish whose count is above 1.
        for (i in 0 until originalDishList?.size!!) {
            dishList.add(originalDishList[i])
            //非重量菜品且数量大于1 克隆多个相同的菜品
            if (originalDishList[i].count!! > 1 && !originalDishList[i].weighDishFlag!!) {
                for (count in 1 until originalDishList[i].count!!)
                    // Copies are inserted at size - 1, just before the entry added above, so all
                    // units of a dish stay together; they are the same object reference, not new
                    // instances.
                    dishList.add(dishList.size - 1, originalDishList[i])
            }
        }

        // The lambda's last expression, printTagList, is what blockTagList receives.
        builder.printBuilder.blockTagList {
            // dishSize counts expanded entries, so each header shows a unit's position among all
            // units, e.g. [2/4].
            val dishSize = dishList.size
            val printTagList = ArrayList<PrintTag>()
            for ((index, orderDish) in dishList.withIndex()) {
                val printTag = PrintTag()

                //类型、序号
                val typeSetting = baseSetting?.typeString
                // When typeSetting exists, the header line is added even if its isPrint is false,
                // and then it holds only padding and the optional index. Without typeSetting, the
                // index alone is printed in the index setting's font size.
                val indexSetting = baseSetting?.indexNo
                if (typeSetting != null) {
                    val typeBuilder = StringBuilder()
                    if (typeSetting.isPrint) {
                        typeBuilder.append(data?.eatTypeString)
                    }
                    // A fixed run of thirteen spaces separates the eat type from the index
                    // bracket; the else branch uses the same padding before the bracket.
                    typeBuilder.append("             ")
                    if (indexSetting != null && indexSetting.isPrint) {
                        // index is 0-based, hence the +1.
                        typeBuilder.append("[${index + 1}/$dishSize]")
                    }
                    printTag.printItems.add(
                        PrintItem.text(
                            typeBuilder.toString(),
                            Align.left, typeSetting.fontSize, Bold.normal
                        )
                    )
                } else if (indexSetting != null && indexSetting.isPrint) {
                    printTag.printItems.add(
                        PrintItem.text(
                            "             " + "[${index + 1}/${dishSize}]",
                            Align.left, indexSetting.fontSize, Bold.normal
                        )
                    )
                }

                //店铺名称
                val shopNameSetting = baseSetting?.shopName
                // The shop name is repeated, centered, on every tag and skipped when empty.
                if (shopNameSetting != null && shopNameSetting.isPrint) {
                    if (!TextUtils.isEmpty(data?.shopName)) {
                        printTag.printItems.add(
                            PrintItem.text(
                                data?.shopName,
                                Align.center,
                                shopNameSetting.fontSize,
                                Bold.normal
                            )
                        )
                    }
                }

                //菜品名称
                val dishInfoSetting = dishSetting?.dishInfo
                if (dishInfoSetting != null && dishInfoSetting.isPrint) {
                    val stringBuilder = StringBuilder()
                    //规格
                    if (orderDish?.size.isNullOrEmpty()) {
                        stringBuilder.append(orderDish.dishName)
                    } else {
                        stringBuilder.append(orderDish.dishName).append("(").append(orderDish.size)
                            .append(")")
                    }
                    printTag.printItems.add(
                        PrintItem.text(
                            stringBuilder.toString(),
                            Align.left,
                            dishInfoSetting.fontSize,
                            Bold.normal
                        )
                    )
                }

                //菜品详情（重量，做法，加料）
                val dishDetailSetting = dishSetting?.dishDetail
                // The weight, practice and add-on lines all share dishDetailSetting.isPrint; the
                // builders below are filled first and checked afterwards.
                if (dishDetailSetting != null) {
                    //重量
                    if (dishDetailSetting.isPrint && orderDish?.weighDishFlag == true) {
                        printTag.printItems.add(
                            PrintItem.keyValue(
                                "重量", "${orderDish.weightCount}${orderDish.unitName}", Align.left,
                                dishDetailSetting.fontSize, Bold.normal
                            )
                        )
                    }
                    //做法
                    val practiceBuilder = StringBuilder()
                    // Each practice is followed by one space, so practices a and b give "做法：a b ".
                    // With no practices the builder stays empty and the isEmpty check below drops
                    // the line.
                    if (!(orderDish?.flavor.isNullOrEmpty())) {
                        practiceBuilder.append("做法：")
                        for (practice in orderDish?.flavor!!) {
                            practiceBuilder.append(practice).append(" ")
                        }
                    } else {
                        practiceBuilder.append("")
                    }
                    if (dishDetailSetting.isPrint && !TextUtils.isEmpty(practiceBuilder.toString())) {
                        printTag.printItems.add(
                            PrintItem.text(
                                practiceBuilder.toString(),
                                Align.left,
                                dishDetailSetting.fontSize,
                                Bold.normal
                            )
                        )
                    }
                    //加料
                    val additionBuilder = StringBuilder()
                    // Add-ons follow the same pattern, using each side's sideName.
                    if (!orderDish?.side.isNullOrEmpty()) {
                        additionBuilder.append("加料：")
                        for (side in orderDish?.side!!) {
                            additionBuilder.append(side.sideName).append(" ")
                        }
                    } else {
                        additionBuilder.append("")
                    }
                    if (dishDetailSetting.isPrint && !TextUtils.isEmpty(additionBuilder.toString())) {
                        printTag.printItems.add(
                            PrintItem.text(
                                additionBuilder.toString(),
                                Align.left,
                                dishDetailSetting.fontSize,
                                Bold.normal
                            )
                        )
                    }
                }

                //备注
                val remarkSetting = dishSetting?.remark
                // Remark, flowNo and orderTime come from the order, not the dish, so the same text
                // repeats on every tag.
                if (remarkSetting != null && remarkSetting.isPrint) {
                    if (!TextUtils.isEmpty(data?.remark)) {
                        printTag.printItems.add(
                            PrintItem.text(
                                "备注：" + data?.remark,
                                Align.left,
                                remarkSetting.fontSize,
                                Bold.normal
                            )
                        )
                    }
                }

                //桌位
                val takeNoSetting = dishSetting?.takeNo
                if (takeNoSetting != null && takeNoSetting.isPrint) {
                    if (!TextUtils.isEmpty(data?.flowNo)) {
                        printTag.printItems.add(
                            PrintItem.text(
                                "桌位：" + data?.flowNo,
                                Align.left,
                                takeNoSetting.fontSize,
                                Bold.normal
                            )
                        )
                    }
                }

                //价格
                val dishPriceSetting = dishSetting?.dishPrice
                if (dishPriceSetting != null && dishPriceSetting.isPrint) {
                    // dishAmount belongs to the dish record, so every copy of an expanded dish
                    // prints the same amount, passed as a string through
                    // AmountUtil.changeF2YDouble.
                    if (orderDish?.dishAmount != null) {
                        printTag.printItems.add(
                            PrintItem.text(
                                "价格：" + AmountUtil.changeF2YDouble(orderDish.dishAmount.toString()),
                                Align.left,
                                dishPriceSetting.fontSize,
                                Bold.normal
                            )
                        )
                    }
                }

                //下单时间
                val orderTimeSetting = dishSetting?.orderTime
                if (orderTimeSetting != null && orderTimeSetting.isPrint) {
                    if (!TextUtils.isEmpty(data?.orderTime)) {
                        printTag.printItems.add(
                            PrintItem.text(
                                data?.orderTime,
                                Align.left,
                                orderTimeSetting.fontSize,
                                Bold.normal
                            )
                        )
                    }
                }
                // Each expanded entry yields exactly one PrintTag, even when no item was added to
                // it.
                printTagList.add(printTag)
            }
            printTagList
        }
        // This runs after the tag block: one empty line, then end() on the print builder.
        builder.printBuilder.emptyLine().end()
    }
}
