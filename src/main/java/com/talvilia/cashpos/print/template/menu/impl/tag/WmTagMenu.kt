/*
 * Builds one label per ordered unit from the tag receipt in printData, following the same pattern
 * as TagMenu. dishPrintList is expanded by quantity, and each entry becomes a PrintTag with a
 * fixed order of items: a header with eat type, serial number and index, then shop name, dish
 * name, property text, remark, price and order time. Items depend on their template settings, and
 * most also on a non-empty value. printData.redo appends 【补】 to every dish name. Unlike TagMenu,
 * weighed dishes get no exception and no empty line or end() follows the block.
 */
package com.talvilia.cashpos.print.template.menu.impl.tag

import android.text.TextUtils
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.DishVo
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.output.PrintTag
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.BaseMenu
import com.talvilia.cashpos.print.template.menu.base.BaseTagMenu

class WmTagMenu : BaseTagMenu() {

    override val menuType: MenuType
        get() = MenuType.WM_TAG

    override fun onMenuBuild(builder: BaseMenu.CmdBuilder) {
        val data = builder.printData
        val tagReceipt = data.meituanTagReceipt
        val setting = builder.setting
        val baseSetting = setting.templateSetting?.baseSetting
        val dishSetting = setting.templateSetting?.dishSetting
        // tagReceipt and its dishPrintList must be non-null: the !! on the size throws otherwise.
        val originalDishList = tagReceipt?.dishPrintList

        //菜品列表，区分有数量的单品
        val dishList = ArrayList<DishVo>()
        // A dish with quantity n becomes n entries whether weighed or not; e.g. quantities 2 and 1
        // give [A, A, B] and labels [1/3] to [3/3]. Copies are the same object, inserted just
        // before the original.
        for (i in 0 until originalDishList?.size!!) {
            dishList.add(originalDishList[i])
            //数量大于1 克隆多个相同的菜品
            if (originalDishList[i].quantity > 1) {
                for (count in 1 until originalDishList[i].quantity)
                    dishList.add(dishList.size - 1, originalDishList[i])
            }
        }

        builder.printBuilder.blockTagList {
            val dishSize = dishList.size
            val printTagList = ArrayList<PrintTag>()
            for ((index, orderDish) in dishList.withIndex()) {
                val printTag = PrintTag()
                //类型、流水号、序号
                val typeSetting = baseSetting?.typeString
                val indexSetting = baseSetting?.indexNo
                val flowNoSetting = baseSetting?.flowNo
                // setFlow is "#" plus serialNo only when the flowNo setting prints and serialNo is
                // non-empty, e.g. serial 12 gives "#12"; otherwise it adds nothing to the header.
                val setFlow =
                    if (flowNoSetting != null && flowNoSetting.isPrint && tagReceipt?.serialNo?.isNotEmpty() == true) {
                        "#" + tagReceipt.serialNo
                    } else {
                        ""
                    }
                // The serial number is carried on the header line, so if typeSetting is null and
                // the index is not printed, no header is added and the serial number is not shown.
                if (typeSetting != null) {
                    val typeBuilder = StringBuilder()
                    if (typeSetting.isPrint) {
                        typeBuilder.append(tagReceipt?.eatTypeString)
                    }
                    typeBuilder.append(setFlow)
                    // Nine spaces here, against thirteen in TagMenu, separate the leading text
                    // from the index bracket.
                    typeBuilder.append("         ")
                    if (indexSetting != null && indexSetting.isPrint) {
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
                            setFlow + "         " + "[${index + 1}/${dishSize}]",
                            Align.left, indexSetting.fontSize, Bold.normal
                        )
                    )
                }

                //店铺名称
                val shopNameSetting = baseSetting?.shopName
                if (shopNameSetting != null && shopNameSetting.isPrint) {
                    if (!TextUtils.isEmpty(tagReceipt?.shopName)) {
                        printTag.printItems.add(
                            PrintItem.text(
                                tagReceipt?.shopName,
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
                    //规格
                    val name = if (orderDish.spec.isNullOrEmpty()) {
                        orderDish.foodName
                    } else {
                        "${orderDish.foodName}(${orderDish.spec})"
                    }
                    // redo is a flag on the whole print data, so the 【补】 suffix goes on every tag
                    // of this job or on none.
                    val dishName = if (data.redo) {
                        "${name}【补】"
                    } else {
                        name
                    }
                    printTag.printItems.add(
                        PrintItem.text(
                            dishName,
                            Align.left,
                            dishInfoSetting.fontSize,
                            Bold.normal
                        )
                    )
                }

                //菜品详情
                val dishDetailSetting = dishSetting?.dishDetail
                if (dishDetailSetting != null) {
                    // foodProperty is printed as one ready-made line; no practice or add-on lists
                    // are built here.
                    val dishDetail = orderDish.foodProperty

                    if (dishDetailSetting.isPrint && !TextUtils.isEmpty(dishDetail)) {
                        printTag.printItems.add(
                            PrintItem.text(
                                dishDetail,
                                Align.left,
                                dishDetailSetting.fontSize,
                                Bold.normal
                            )
                        )
                    }
                }

                //备注
                val remarkSetting = dishSetting?.remark
                // Remark and order time are order-level values and repeat on each tag.
                if (remarkSetting != null && remarkSetting.isPrint) {
                    if (!TextUtils.isEmpty(tagReceipt?.remark)) {
                        printTag.printItems.add(
                            PrintItem.text(
                                "备注：" + tagReceipt?.remark,
                                Align.left,
                                remarkSetting.fontSize,
                                Bold.normal
                            )
                        )
                    }
                }

                //价格
                val dishPriceSetting = dishSetting?.dishPrice
                // price is appended as it is, with no AmountUtil conversion and no emptiness
                // check, so this line is added whenever the setting prints.
                if (dishPriceSetting != null && dishPriceSetting.isPrint) {
                    printTag.printItems.add(
                        PrintItem.text(
                            "价格：" + orderDish?.price,
                            Align.left,
                            dishPriceSetting.fontSize,
                            Bold.normal
                        )
                    )
                }

                //下单时间
                val orderTimeSetting = dishSetting?.orderTime
                if (orderTimeSetting != null && orderTimeSetting.isPrint) {
                    if (!TextUtils.isEmpty(tagReceipt?.orderTime)) {
                        printTag.printItems.add(
                            PrintItem.text(
                                tagReceipt?.orderTime,
                                Align.left,
                                orderTimeSetting.fontSize,
                                Bold.normal
                            )
                        )
                    }
                }
                // One PrintTag per expanded entry; the list is the lambda's result, and the method
                // ends after the block.
                printTagList.add(printTag)
            }
            printTagList
        }
    }
}
