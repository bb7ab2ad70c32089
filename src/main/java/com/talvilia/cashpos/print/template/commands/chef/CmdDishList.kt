/*
 * Turns the kitchen ticket's dish list into table rows of name and quantity, printed in large
 * font. The dish list and the dish, detail and unit switches are read first, and the dish-info
 * switch can stop the whole command before anything is printed. Each dish then adds a main row and
 * optional detail rows for sides, flavors, box and remark. A set meal also adds one row per
 * component, each with that component's own details. All rows go into one list, which is written
 * with a single table call at the end.
 */
package com.talvilia.cashpos.print.template.commands.chef

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.IMenuPrintCommand
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.google.gson.Gson
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting

/**
 * description: 厨打小票-菜品列表
 */
class CmdDishList : IMenuPrintCommand {

    /**
     * params：菜品列表
     */
    override fun write(
        menuCategory: MenuCategory,
        menuType: MenuType,
        printer: PrintBuilder,
        printData: PrintData,
        config: TicketStyleSetting,
        params: MenuExecParams?
    ) {
        //菜品列表
        val listDish = params?.dishList ?: printData.kitchenReceipt?.dishList
        // An explicit dish list in params takes precedence over the kitchen receipt's list; both
        // are logged, and the chosen list is logged as JSON.
        LogUtils.e("params.dishList=${params?.dishList} 菜品信息:${Gson().toJson(listDish)} ")
        //菜品名称
        val dishInfoCfg = config.templateSetting?.dishSetting?.dishInfo
        //菜品详情
        val dishDetail = config.templateSetting?.dishSetting?.dishDetail
        //菜品单位
        val dishUnit = config.templateSetting?.dishSetting?.dishUnit
        //菜品都不打，不打印之后的套餐内容也不打印
        if (dishInfoCfg != null && !dishInfoCfg.isPrint) {
            LogUtils.e("不打印菜品信息")
            // Only an existing setting with printing off stops here; a null dish-info setting
            // still prints. Returning before the loop also drops every detail and set-meal row.
            return
        }
        // Picks the marker placed before each dish name. CC, QC, ZC and ZT each get one; every
        // other type gets an empty string and no brackets.
        val operation = when (menuType) {
            MenuType.CC -> "催"
            MenuType.QC -> "起"
            MenuType.ZC, MenuType.ZT -> "转"
            else -> ""
        }
        //菜品列表的数据
        val itemList = mutableListOf<Array<String>>()
        // For each dish, unit text after the quantity is added only for MenuType.ZZ with the unit
        // switch on. For example, count 2 with unitStr 份 gives 2份 under ZZ but just 2 under CC.
        listDish?.forEach { dish ->
            // (大,500ML)
            val dishSize = if (dish.size.isNullOrEmpty()) "" else ("(${dish.size})")
            //打印规格
            val spec =
                if (menuType == MenuType.ZZ && dishUnit != null && dishUnit.isPrint && dish.unitStr != null) dish.unitStr!! else ""
            //打印计量单位
            val weightSpec =
                if (menuType == MenuType.ZZ && dishUnit != null && dishUnit.isPrint && dish.unitName != null) dish.unitName!! else ""
            //转换类型开头
            var dishPrintName =
                if (operation.isEmpty()) "${dish.dishName}${dishSize}" else "(${operation})${dish.dishName}${dishSize}"
            var prefix = ""
            // Each flag prepends its tag, so the last one checked lands first. For dish 鱼 with
            // size 大 under type CC, a waiting, packed dish becomes （包）（等）(催)鱼(大).
            if (dish.waitFlag) {
                prefix = "（等）" + prefix
            }
            if (dish.exitFlag!!) {
                prefix = "（退）" + prefix
            }
            if (dish.packFlag!!) {
                prefix = "（包）" + prefix
            }
            dishPrintName = prefix + dishPrintName
            LogUtils.e("dishName->$dishPrintName")
            // This is the main row; weighed dishes show weightCount with unitName instead of count
            // with unitStr.
            itemList.add(
                arrayOf(
                    dishPrintName,
                    if (dish.weighDishFlag!!) "${dish.weightCount}${weightSpec}"
                    else "${dish.count}${spec}"
                )
            )
            //菜品明细
            if (dishDetail != null && dishDetail.isPrint) {
                //加料
                dish.side?.let { side ->
                    if (side.size > 0) {
                        // Detail rows, starting with one per side, appear only when a dish-detail
                        // setting exists with printing on; unlike dish info, a null setting hides
                        // them.
                        side.forEach { item ->
                            itemList.add(arrayOf("--加料:${item.sideName}", "${item.sideCount}"))
                        }
                    }
                }
                //做法
                dish.flavor?.let { flavor ->
                    if (flavor.size > 0) {
                        val sb = StringBuilder()
                        flavor.forEach { item ->
                            sb.append(item).append(" ")
                        }
                        // Flavors are joined with a space after each one, so [辣, 少盐] gives ---做法:辣
                        // 少盐 with an empty quantity column.
                        itemList.add(arrayOf("---做法:${sb}", ""))
                    }
                }
                //餐盒
                if (!dish.boxName.isNullOrEmpty()) {
                    itemList.add(arrayOf("---餐盒:${dish.boxName}", "${dish.boxCount}"))
                }
                //备注
                dish.dishRemark.let { remark ->
                    if (!remark.isNullOrEmpty()) {
                        itemList.add(arrayOf("---备注:${dish.dishRemark}", ""))
                    }
                }
            }
            //打印套餐明细
            val mealSetDetail = dish.mealSetDetail
            // Set-meal components are listed whether or not the detail switch is on. Their marker
            // is - or, when there is an operation, a bracketed form such as -【催】.
            if (dish.isSetMeal && mealSetDetail != null) {
                if (mealSetDetail.isNotEmpty()) {
                    //转换类型
                    val prefix = if (operation.isEmpty()) "-" else "-【${operation}】"
                    //套餐份数
                    val count = dish.count
                    mealSetDetail.forEach { item ->
                        val setCount =
                            if (item.weighDishFlag!!) "${item.weightCount}${item.unitName}" else if (count != null && count != 0) {
                                // A component's quantity is multiplied by the set's own count when
                                // that count is non-zero, so 2 sets of a component counted 3 print
                                // 6. A null or zero set count keeps the component's own count.
                                item.count?.let { count * it }.toString()
                            } else {
                                item.count.toString()
                            }
                        val setSize = if (item.size.isNullOrEmpty()) "" else "(${item.size})"
                        val setItemPrintName = "${prefix}${item.dishName}${setSize}"
                        // The component details below follow the main-dish rules under the same
                        // detail switch.
                        itemList.add(arrayOf(setItemPrintName, setCount))
                        //菜品明细
                        if (dishDetail != null && dishDetail.isPrint) {
                            //加料
                            item.side?.let { side ->
                                if (side.size > 0) {
                                    side.forEach { item ->
                                        itemList.add(
                                            arrayOf(
                                                "--加料:${item.sideName}",
                                                "${item.sideCount}"
                                            )
                                        )
                                    }
                                }
                            }
                            //做法
                            item.flavor?.let { flavor ->
                                if (flavor.size > 0) {
                                    val sb = StringBuilder()
                                    flavor.forEach { item ->
                                        sb.append(item).append(" ")
                                    }
                                    itemList.add(arrayOf("--做法:${sb}", ""))
                                }
                            }
                            //餐盒
                            if (!item.boxName.isNullOrEmpty()) {
                                itemList.add(arrayOf("---餐盒:${item.boxName}", "${item.boxCount}"))
                            }
                            //备注
                            item.dishRemark.let { remark ->
                                if (!remark.isNullOrEmpty()) {
                                    itemList.add(arrayOf("---备注:${item.dishRemark}", ""))
                                }
                            }
                        }
                    }
                }
            }
        }
        // An empty or missing dish list still reaches this call, with no rows.
        printer.table(itemList, Fontsize.large)
    }
}
