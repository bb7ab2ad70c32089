/*
 * Builds kitchen tickets for a delivery order held in PrintData.elemeReceipt and appends every
 * ticket to one PrintBuilder, which print returns. print checks four modes in order: whole order,
 * grouped by groupName, one ticket per dish, and by default grouped by elemeDishCategoryName. All
 * modes except the groupName one pass each slice to printDishList, while the groupName mode writes
 * its tickets inline. Both paths read the header, dish-table and remark switches from
 * TicketSettingUtil.waimaiKitchenSetting, and each ticket closes with end(), so one builder can
 * carry several tickets in sequence.
 */
package com.talvilia.cashpos.print.template.menu.impl.waimaichef

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.PrintBaseSetting
import com.talvilia.cashpos.data.model.bean.print.PrintDishSetting
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.ElemeDishDTO
import com.talvilia.cashpos.print.ElemeTicketPrint
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.IPrintMenu
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.util.DateUtil
import com.talvilia.cashpos.util.TicketSettingUtil

/**
 * 外卖后厨小票模板
 */
class KitchenElemeWaimaiEleme : IPrintMenu {
    override val menuCategory: MenuCategory
        get() = MenuCategory.CHEF

    override val menuType: MenuType
        get() = MenuType.ELEME_WM

    override fun print(printerTaskId: String, printData: PrintData): PrintBuilder {
        // The same redo flag is kept below and picks the "【补】" form of the ticket name on every
        // ticket.
        val printer = PrintBuilder.newInstance(printerTaskId, printData.redo)
        // The !! throws if PrintData has no elemeReceipt, so only receipts of this kind may be
        // routed to this template.
        val elemeReceipt = printData.elemeReceipt!!
        val redo = printData.redo
        LogUtils.e("开始打印饿了么外卖后厨单")
        // The first true flag wins: if isEntirePrint and isClassifyPrint are both set, only the
        // whole-order ticket is printed.
        if (elemeReceipt.isEntirePrint) {
            //整单出单
            printDishList(printer, elemeReceipt, redo, elemeReceipt.dishPrintList)
        } else if (elemeReceipt.isClassifyPrint) {
            //分类出单
            val dishList = elemeReceipt.dishPrintList
            // Groups dishes by groupName and keeps arrival order inside each group, e.g. A(g1),
            // B(g2), C(g1) gives g1=[A, C] and g2=[B]. Because this is a HashMap, the order of the
            // group tickets follows hash iteration, not the order of the dishes.
            val map: MutableMap<String, ArrayList<ElemeDishDTO>> = HashMap()
            dishList?.forEach { dishDTO ->
                if (map.containsKey(dishDTO.groupName)) {
                    val value = map[dishDTO.groupName]
                    value?.add(dishDTO)
                } else {
                    val value: ArrayList<ElemeDishDTO> = ArrayList()
                    value.add(dishDTO)
                    map[dishDTO.groupName] = value
                }
            }
            val values = map.values
            // The settings are read once here and shared by every group ticket in the loop below.
            val dishSetting: PrintDishSetting? =
                TicketSettingUtil.waimaiKitchenSetting.templateSetting?.dishSetting
            val baseSetting: PrintBaseSetting? =
                TicketSettingUtil.waimaiKitchenSetting.templateSetting?.baseSetting

            // Each group becomes a complete ticket ending in end(). This block repeats
            // printDishList but adds a column header row, a category banner and a print-time line.
            values.forEach { printDishDTOList: List<ElemeDishDTO> ->
                if (baseSetting?.ticketTo != null && baseSetting.ticketTo!!.isPrint) {
                    val array = arrayListOf(
                        arrayOf(
                            "给后厨",
                            if (elemeReceipt.appointment) "(预)" else ""
                        )
                    )
                    printer.table(array, Fontsize.large)
                }
                printer.line()
                if (baseSetting?.ticketName != null && baseSetting.ticketName?.isPrint == true) {
                    printer.text(
                        if (redo) "【补】后厨联" else "后厨联",
                        Align.center, baseSetting.ticketName?.fontSize, Bold.normal
                    )
                }
                // A flowNo setting that exists but is switched off still prints the bare label in
                // large type. Only a missing flowNo prints nothing.
                if (baseSetting?.flowNo != null) {
                    if (baseSetting.flowNo?.isPrint == true) {
                        printer.text(
                            "饿了么 #" + elemeReceipt.daySn, Align.center,
                            baseSetting.flowNo?.fontSize, Bold.normal
                        )
                    } else {
                        printer.text("饿了么", Align.center, Fontsize.large, Bold.normal)
                    }
                }
                // appointment picks the text: a pre-order shows deliveryTimeStr, anything else
                // shows "立即送达".
                if (baseSetting?.deliveryTime != null && baseSetting.deliveryTime?.isPrint == true) {
                    printer.text(
                        if (elemeReceipt.appointment) {
                            "饿了么外卖 " + elemeReceipt.deliveryTimeStr
                        } else {
                            "立即送达"
                        },
                        Align.center,
                        baseSetting.deliveryTime?.fontSize,
                        Bold.bold
                    )
                }
                if (dishSetting?.dishInfo != null && dishSetting.dishInfo!!.isPrint) {
                    printer.emptyLine()

                    val listTable: MutableList<Array<String>> = java.util.ArrayList()

                    // This header row appears only in the grouped path. printDishList prints a
                    // divider line instead.
                    listTable.add(arrayOf("菜品", "数量"))
                    printer.table(listTable, dishSetting.dishInfo!!.fontSize)

                    // Indexing [0] cannot fail, because every list in the map was created with one
                    // dish already added. The banner uses the first dish's category name, so a
                    // group that mixes categories shows only that first name.
                    printer.text(
                        "---" + printDishDTOList[0].elemeDishCategoryName + "---",
                        Align.center,
                        Fontsize.normal,
                        Bold.normal
                    )
                    // This local row list shadows the printData parameter inside this block, so
                    // every later printData here means the rows.
                    val printData: MutableList<Array<String>> = java.util.ArrayList()

                    printDishDTOList.forEach { dishDTO ->

                        val specs: String =
                            if (dishDTO.specs == null || dishDTO.specs!!.isEmpty()) {
                                ""
                            } else {
                                "(" + dishDTO.specs + ")"
                            }
                        // Builds a two-column row of name plus bracketed specs, and quantity. For
                        // example, productName "Rice", specs "large" and quantity 2 give
                        // ["Rice(large)", "2"]. Null or empty specs add no brackets.
                        val split = arrayOf(
                            dishDTO.productName.toString() + specs,
                            dishDTO.quantity.toString() + ""
                        )
                        printData.add(
                            split
                        )

                        // A missing subDishSetting or a null isPrint both count as off, so
                        // sub-items are hidden unless isPrint is true.
                        val isShowSubDish = dishSetting.subDishSetting?.let {
                            it.isPrint == true
                        } ?: false
                        if (isShowSubDish && dishDTO.foodGroup != null) {
                            // foodGroup is a list of lists. Each inner item becomes its own row
                            // prefixed with "-", e.g. name "Egg" with quantity 1 gives ["-Egg",
                            // "1"].
                            for (foodGroups in dishDTO.foodGroup!!) {
                                for (foodGroup in foodGroups) {
                                    val split1 = arrayOf(
                                        "-" + foodGroup.name,
                                        foodGroup.quantity.toString() + ""
                                    )
                                    printData.add(split1)
                                }
                            }
                        }
                    }
                    // The whole group, including sub-item rows, goes out as one table in the
                    // dishInfo font size.
                    printer.table(printData, dishSetting.dishInfo!!.fontSize)

                }
                printer.emptyLine()
                // isEntirePrint is always false inside this branch, so this path always prints the
                // "备注" label.
                if (dishSetting?.remark != null && dishSetting.remark?.isPrint == true) {
                    printer.keyValue(
                        if (elemeReceipt.isEntirePrint) "整单备注" else "备注",
                        elemeReceipt.buyerRemark,
                        Align.center,
                        dishSetting.remark?.fontSize
                    )
                }
                // Only the grouped path prints this print-time line.
                printer.text(
                    "打印时间:" + DateUtil.getStringDate(),
                    Align.center,
                    Fontsize.normal,
                    Bold.normal
                )
                printer.emptyLine()
                // Closing each group here keeps the group tickets separate inside the one builder.
                printer.end()
            }
        } else if (elemeReceipt.isKitchenSeparateByDish) {
            // Wraps each dish in a one-element list, so every dish gets its own full ticket. A
            // null dishPrintList prints nothing.
            printData.elemeReceipt?.dishPrintList?.forEach { dish ->
                printDishList(printer, elemeReceipt, redo, arrayListOf(dish))
            }
        } else {
            val dishList = elemeReceipt.dishPrintList
            // This default mode groups by elemeDishCategoryName. It uses the same HashMap
            // approach, so the group order again follows hash iteration.
            val map: MutableMap<String, ArrayList<ElemeDishDTO>> = HashMap()
            dishList?.forEach { dishDTO ->
                if (map.containsKey(dishDTO.elemeDishCategoryName)) {
                    val value = map[dishDTO.elemeDishCategoryName]
                    value?.add(dishDTO)
                } else {
                    val value: ArrayList<ElemeDishDTO> = ArrayList()
                    value.add(dishDTO)
                    map[dishDTO.elemeDishCategoryName] = value
                }
            }
            val values = map.values
            values.forEach { printDishDTOList: List<ElemeDishDTO> ->
                printDishList(printer, elemeReceipt, redo, printDishDTOList)
            }
        }
        // In the split modes an empty or null dish list leaves the builder with no tickets. The
        // whole-order mode still prints a header-only ticket.
        return printer
    }

    /**
     * Writes one complete ticket for the given dishes: header fields, dish table, remark, then
     * end(). The settings are re-read on every call, so every ticket printed by one print call
     * shows the same fields. A null list still prints the header and remark with no dish rows.
     */
    private fun printDishList(
        printer: PrintBuilder,
        elemeReceipt: ElemeTicketPrint,
        redo: Boolean,
        printDishDTOList: List<ElemeDishDTO>?
    ) {
        val dishSetting: PrintDishSetting? =
            TicketSettingUtil.waimaiKitchenSetting.templateSetting?.dishSetting
        val baseSetting: PrintBaseSetting? =
            TicketSettingUtil.waimaiKitchenSetting.templateSetting?.baseSetting

        if (baseSetting?.ticketTo != null && baseSetting.ticketTo!!.isPrint) {
            val array = arrayListOf(
                arrayOf(
                    "给后厨",
                    if (elemeReceipt.appointment) "(预)" else ""
                )
            )
            printer.table(array, Fontsize.large)
        }
        printer.line()
        if (baseSetting?.ticketName != null && baseSetting.ticketName?.isPrint == true) {
            printer.text(
                if (redo) "【补】后厨联" else "后厨联",
                Align.center, baseSetting.ticketName?.fontSize, Bold.normal
            )
        }
        if (baseSetting?.flowNo != null) {
            if (baseSetting.flowNo?.isPrint == true) {
                printer.text(
                    "饿了么 #" + elemeReceipt.daySn, Align.center,
                    baseSetting.flowNo?.fontSize, Bold.normal
                )
            } else {
                printer.text("饿了么", Align.center, Fontsize.large, Bold.normal)
            }
        }
        if (baseSetting?.deliveryTime != null && baseSetting.deliveryTime?.isPrint == true) {
            printer.text(
                if (elemeReceipt.appointment) {
                    "饿了么外卖 " + elemeReceipt.deliveryTimeStr
                } else {
                    "立即送达"
                },
                Align.center,
                baseSetting.deliveryTime?.fontSize,
                Bold.bold
            )
        }
        // Unlike the grouped path, this table has no column header or category banner, only a
        // divider line after the empty line.
        if (dishSetting?.dishInfo != null && dishSetting.dishInfo!!.isPrint) {
            printer.emptyLine()
            printer.line()
            val printData: MutableList<Array<String>> = java.util.ArrayList()

            // The dish and sub-item rows are built exactly as in the grouped path.
            printDishDTOList?.forEach { dishDTO ->

                val specs: String =
                    if (dishDTO.specs == null || dishDTO.specs!!.isEmpty()) {
                        ""
                    } else {
                        "(" + dishDTO.specs + ")"
                    }
                val split = arrayOf(
                    dishDTO.productName.toString() + specs,
                    dishDTO.quantity.toString() + ""
                )
                printData.add(
                    split
                )

                val isShowSubDish = dishSetting.subDishSetting?.let {
                    it.isPrint == true
                } ?: false
                if (isShowSubDish && dishDTO.foodGroup != null) {
                    for (foodGroups in dishDTO.foodGroup!!) {
                        for (foodGroup in foodGroups) {
                            val split1 = arrayOf(
                                "-" + foodGroup.name,
                                foodGroup.quantity.toString() + ""
                            )
                            printData.add(split1)
                        }
                    }
                }
            }
            printer.table(printData, dishSetting.dishInfo!!.fontSize)

        }
        printer.emptyLine()
        // The "整单备注" label appears only when this method is called from the whole-order branch.
        // All other callers get "备注".
        if (dishSetting?.remark != null && dishSetting.remark?.isPrint == true) {
            printer.keyValue(
                if (elemeReceipt.isEntirePrint) "整单备注" else "备注",
                elemeReceipt.buyerRemark,
                Align.center,
                dishSetting.remark?.fontSize
            )
        }
        // No print-time line is written here, so tickets from the whole-order, per-dish and
        // default modes end with an empty line and end() only.
        printer.emptyLine()
        printer.end()
    }
}
