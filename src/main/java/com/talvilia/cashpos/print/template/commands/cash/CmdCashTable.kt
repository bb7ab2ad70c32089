/*
 * Prints the dish table of a cash ticket: a header row whose columns follow the enabled dish
 * settings, then one table block per dish with its add-on, flavour, box, remark and set-meal rows.
 * write picks the dish list, builds the column titles, prints the header, and then either prints
 * dishes grouped by category or prints them in one run. Both paths go through dishListForEach. The
 * title array built in write acts as the shared column map. Every later row has the same length
 * and fills each cell by checking the title at that index, so the header and the rows always line
 * up.
 */
package com.talvilia.cashpos.print.template.commands.cash

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.CashReceipt
import com.talvilia.cashpos.print.DishData
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.IMenuPrintCommand
import com.talvilia.cashpos.print.types.strGift
import com.talvilia.cashpos.print.types.strPackage
import com.talvilia.cashpos.print.types.strRefund
import com.talvilia.cashpos.print.types.strWait
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.util.debugLog
import com.talvilia.cashpos.util.AmountUtil

/**
 * Holds no fields; everything a call needs arrives through write's parameters, so one instance can
 * serve repeated calls.
 */
class CmdCashTable : IMenuPrintCommand
{
    // Any missing setting object counts as "enabled" for the dish-info check, but as "off" for the
    // optional columns. Only an explicit isPrint of false on dishInfo suppresses the whole table.
    override fun write (
        menuCategory : MenuCategory,
        menuType : MenuType,
        printer : PrintBuilder,
        printData : PrintData,
        config : TicketStyleSetting,
        params : MenuExecParams?)
    {
        // The params list wins even when it is empty; the receipt's list is used only when params
        // or its dishList is null.
        var dishList = params?.dishList
        if (dishList == null)
        {
            dishList = printData.cashReceipt?.dishList
        }
        // Only MenuType.TK marks every dish name with strRefund. Other menu types rely on each
        // dish's own exitFlag.
        val isRefund = menuType == MenuType.TK
        val dishSetting = config.templateSetting?.dishSetting
        val settingInfo = dishSetting?.dishInfo
        val settingDishAttribute = dishSetting?.dishDetail
        val settingUnitPrice = dishSetting?.unitPrice
        val settingCount = dishSetting?.count
        val settingSubtotal = dishSetting?.subtotal
        val settingCoupon = dishSetting?.coupon
        val settingDishUnit = dishSetting?.dishUnit
        val settingRefundDishInfo = dishSetting?.refundDishInfo
        val dishDiscount = dishSetting?.dishDiscount
        // "菜品" is always column 0, and the optional columns follow in a fixed order. For example,
        // with unit price and subtotal enabled and count and coupon disabled, the titles are
        // ["菜品","单价","小计"].
        val tableTitleView = ArrayList<String>()
        tableTitleView.add("菜品")
        if (settingUnitPrice != null)
        {
            if (settingUnitPrice.isPrint)
            {
                tableTitleView.add("单价")
            }
        }
        if (settingCount != null)
        {
            if (settingCount.isPrint)
            {
                tableTitleView.add("数量")
            }
        }
        if (settingSubtotal != null)
        {
            if (settingSubtotal.isPrint)
            {
                tableTitleView.add("小计")
            }
        }
        if (settingCoupon != null)
        {
            if (settingCoupon.isPrint)
            {
                tableTitleView.add("优惠价")
            }
        }
        //表格标题
        val tableTitle = Array(tableTitleView.size)
        {
            (it * 10).toString()
        }
        // Copies the titles over the placeholder strings. The array was sized from tableTitleView,
        // so every placeholder is replaced.
        var count = 0
        for (title in tableTitleView)
        {
            tableTitle[count] = title
            count++
        }
        // This check runs before anything reaches the printer, so a disabled dish-info setting
        // prints neither the header nor any rows.
        if (settingInfo != null)
        {
            if (!settingInfo.isPrint)
            {
                debugLog {
                    "不打印表格"
                }
                return
            }
        }
        // The header goes out as its own one-row table at Fontsize.normal. Dish rows use the
        // dish-info font size instead, which may be null.
        val tables = ArrayList<Array<String>>()
        tables.add(tableTitle)
        printer.table(tables, Fontsize.normal)
        //判断是否将菜品按分类打印，订单号以"64"开头时不分类
        if (printData.cashReceipt != null && printData.cashReceipt!!.printByDishCategory)
        {
            // Grouping needs both the receipt flag and a non-null order number. A null orderNo
            // falls through to the ungrouped path below.
            val printByDishCategory = printData.cashReceipt!!.orderNo != null && !printData.cashReceipt!!.orderNo!!.startsWith("64")
            if (printByDishCategory)
            {
                //将菜品按分类分到各自的集合里面
                val sortDishByCategoryNames = printData.cashReceipt?.sortDishByCategoryName() ?: return
                for (sortList in sortDishByCategoryNames)
                {
                    // Each group must have a non-null first element, whose categoryName becomes
                    // the centred heading, e.g. "(Drinks)". The dishes of that group follow as
                    // their own tables.
                    printer.text("(" + sortList[0]!!.categoryName + ")", Align.center, settingInfo?.fontSize, Bold.normal)
                    // The grouped path always reads dishes from the receipt, so a dish list passed
                    // in params is not used here.
                    dishListForEach(sortList, settingRefundDishInfo, menuType, settingDishUnit, isRefund, tableTitleView, tableTitle, settingDishAttribute, printer, settingInfo, dishDiscount, printData.cashReceipt)
                }
                // Returning here keeps the full dish list from printing a second time after the
                // grouped output.
                return
            }
        }
        // Reached when grouping is off, the receipt is null, or the order number is null or starts
        // with "64".
        dishListForEach(dishList, settingRefundDishInfo, menuType, settingDishUnit, isRefund, tableTitleView, tableTitle, settingDishAttribute, printer, settingInfo, dishDiscount, printData.cashReceipt)
    }

    // Walks the dishes in order and sends one printBuilder.table call per dish. Each call holds
    // the dish row followed by its sub-rows. A null list prints nothing.
    private fun dishListForEach (dishList : List<DishData>?, settingRefundDishInfo : PrintItemSetting?, menuType : MenuType, settingDishUnit : PrintItemSetting?, isRefund : Boolean, tableTitleView : ArrayList<String>, tableTitle : Array<String>, settingDishAttribute : PrintItemSetting?, printBuilder : PrintBuilder, settingInfo : PrintItemSetting?, dishDiscount : PrintItemSetting?, sCashReceipt : CashReceipt?)
    {
        if (dishList != null)
        {
            for (data in dishList)
            {
                // exitFlag, weighDishFlag, packFlag and giveFlag must all be non-null on every
                // dish. Each is read with !!, so a null throws before the dish is printed.
                val exitFlag = data.exitFlag!!
                if (exitFlag)
                {
                    if (settingRefundDishInfo != null)
                    {
                        if (!settingRefundDishInfo.isPrint)
                        {
                            // A dish is skipped only when all of these hold: it is exited, a
                            // refund-dish setting exists with isPrint off, the menu type is JZ, YJ
                            // or GK, and the receipt is not reversed. In every other case,
                            // including a reversed receipt, the exited dish still prints.
                            if (menuType == MenuType.JZ || menuType == MenuType.YJ || menuType == MenuType.GK)
                            {
                                // In this branch the receipt must be non-null, or the !! throws.
                                if (!sCashReceipt!!.reversedFlag)
                                {
                                    continue
                                }
                            }
                        }
                    }
                }
                // Weighed dishes use weightCount, others use count. Unit text is appended only
                // when the dish-unit setting prints. For example, count 2 with unitStr "cup" gives
                // "2cup", or just "2" when the unit setting is off or missing.
                val count : String
                if (settingDishUnit != null)
                {
                    count = if (settingDishUnit.isPrint)
                    {
                        val weighDishFlag = data.weighDishFlag!!
                        if (weighDishFlag)
                        {
                            data.weightCount.toString() + data.unitName
                        }
                        else
                        {
                            data.count.toString() + data.unitStr
                        }
                    }
                    else
                    {
                        val weighDishFlag = data.weighDishFlag!!
                        if (weighDishFlag) data.weightCount.toString() else data.count.toString()
                    }
                }
                else
                {
                    val weighDishFlag = data.weighDishFlag!!
                    count = if (weighDishFlag) data.weightCount.toString() else data.count.toString()
                }
                // The sale tag is shown only when the discount setting prints, the tag is non-null
                // and the dish is not a gift. When shown, it is wrapped in parentheses and placed
                // before the name.
                var saleTag = ""
                if (dishDiscount != null && dishDiscount.isPrint)
                {
                    if (data.saleTag != null)
                    {
                        val giveFlag = data.giveFlag!!
                        if (!giveFlag)
                        {
                            saleTag = "(" + data.saleTag + ")"
                        }
                    }
                }
                // Markers are appended in a fixed order: refund ticket, packed, exited, gift or
                // free order, then waiting. The name cell is therefore tag, markers, dish name,
                // then size.
                val dishNameStr = StringBuilder("")
                if (isRefund)
                {
                    dishNameStr.append(strRefund)
                }
                val packFlag = data.packFlag!!
                if (packFlag)
                {
                    dishNameStr.append(strPackage)
                }
                if (exitFlag)
                {
                    dishNameStr.append(strRefund)
                }
                val giveFlag = data.giveFlag!!
                if (giveFlag || data.freeOrderFlag)
                {
                    dishNameStr.append(strGift)
                }
                if (data.waitFlag)
                {
                    dishNameStr.append(strWait)
                }
                // A null or empty size adds nothing; otherwise it appears in parentheses, e.g.
                // "Large" gives "(Large)".
                val size = if (data.size.isNullOrEmpty()) "" else "(" + data.size + ")"
                val pName = "" + dishNameStr + data.dishName + size
                // A null unit price leaves the 单价 cell blank. Otherwise the value is passed
                // through AmountUtil.changeF2YDouble and printed as that Double's string.
                val price : String
                if (data.singlePrice == null)
                {
                    price = ""
                }
                else
                {
                    price = AmountUtil.changeF2YDouble(data.singlePrice.toString()).toString()
                }
                // The 小计 column shows dishOriginalAmount and the 优惠价 column shows dishAmount. Both
                // go through the same AmountUtil conversion.
                val dishOricePrice = AmountUtil.changeF2YDouble(data.dishOriginalAmount.toString()).toString()
                val dishprice = AmountUtil.changeF2YDouble(data.dishAmount.toString()).toString()
                // Rows reuse the header's length. The placeholder values are always overwritten
                // because the when below covers all five possible titles.
                val tableTitlePrices = Array(tableTitleView.size)
                { (it * 10).toString() }
                var count1 = 0
                for (title in tableTitle)
                {
                    when (title)
                    {
                        "菜品" -> tableTitlePrices[count1] = saleTag + pName
                        "单价" -> tableTitlePrices[count1] = price
                        "数量" -> tableTitlePrices[count1] = count
                        "小计" -> tableTitlePrices[count1] = dishOricePrice
                        "优惠价" -> tableTitlePrices[count1] = dishprice
                    }
                    count1++
                }
                //新一行
                val tableDishs = ArrayList<Array<String>>()
                tableDishs.add(tableTitlePrices)
                //属性
                if (settingDishAttribute != null && settingDishAttribute.isPrint)
                {
                    val side = data.side
                    if (side != null)
                    {
                        for (sideData in side)
                        {
                            val tableTitlePrices1 = Array(tableTitleView.size) { (it * 10).toString() }
                            var count2 = 0
                            for (title in tableTitle)
                            {
                                // Index 0 is always the 菜品 column, so sub-row labels land under
                                // the dish name whatever other columns are enabled.
                                if (count2 == 0)
                                {
                                    tableTitlePrices1[count2] = "-" + "加料:" + sideData.sideName
                                }
                                else if (title == "单价")
                                {
                                    // A null or zero add-on price leaves the cell blank. Otherwise
                                    // it shows "+" and the converted amount, so an add-on priced 0
                                    // never shows "+0".
                                    tableTitlePrices1[count2] = if (sideData.sideSinglePrice == null || sideData.sideSinglePrice == 0) "" else "+" + AmountUtil.changeF2YDouble(sideData.sideSinglePrice.toString())
                                }
                                else if (title == "数量")
                                {
                                    // Add-on quantity shows only under 数量. The 小计 and 优惠价 cells
                                    // stay blank, because add-on amounts are shown only per unit.
                                    tableTitlePrices1[count2] = sideData.sideCount.toString()
                                }
                                else
                                {
                                    tableTitlePrices1[count2] = ""
                                }
                                count2++
                            }
                            tableDishs.add(tableTitlePrices1)
                        }
                    }
                    // Flavour rows carry a label and an optional "+" unit price but no quantity;
                    // every other column stays blank.
                    val flavorV2 = data.flavorV2
                    if (flavorV2 != null)
                    {
                        for (flavor in flavorV2)
                        {
                            val tableTitlePrices1 = Array(tableTitleView.size) { (it * 10).toString() }
                            var count2 = 0
                            for (title in tableTitle)
                            {
                                if (count2 == 0)
                                {
                                    tableTitlePrices1[count2] = "-" + "做法:" + flavor.flavorName
                                }
                                else if (title == "单价")
                                {
                                    tableTitlePrices1[count2] = if (flavor.flavorSinglePrice == null || flavor.flavorSinglePrice == 0) "" else "+" + AmountUtil.changeF2YDouble(flavor.flavorSinglePrice.toString())
                                }
                                else
                                {
                                    tableTitlePrices1[count2] = ""
                                }
                                count2++
                            }
                            tableDishs.add(tableTitlePrices1)
                        }
                    }
                    // A box row is added only for a non-empty boxName. It shows boxCount under 数量
                    // and the "+" box unit price under 单价.
                    if (!data.boxName.isNullOrEmpty())
                    {
                        val tableTitlePrices1 = Array(tableTitleView.size) { (it * 10).toString() }
                        var count2 = 0
                        for (title in tableTitle)
                        {
                            if (count2 == 0)
                            {
                                tableTitlePrices1[count2] = "-" + "餐盒:" + data.boxName
                            }
                            else if (title == "数量")
                            {
                                tableTitlePrices1[count2] = data.boxCount.toString()
                            }
                            else if (title == "单价")
                            {
                                tableTitlePrices1[count2] = if (data.boxSinglePrice == null || data.boxSinglePrice == 0) "" else "+" + AmountUtil.changeF2YDouble(data.boxSinglePrice.toString())
                            }
                            else
                            {
                                tableTitlePrices1[count2] = ""
                            }
                            count2++
                        }
                        tableDishs.add(tableTitlePrices1)
                    }
                    // Remark rows have no "-" prefix and fill only the name column.
                    if (!data.dishRemark.isNullOrEmpty())
                    {
                        val tableTitlePrices1 = Array(tableTitleView.size) { (it * 10).toString() }
                        var count2 = 0
                        for (title in tableTitle)
                        {
                            if (count2 == 0)
                            {
                                tableTitlePrices1[count2] = "备注:" + data.dishRemark
                            }
                            else
                            {
                                tableTitlePrices1[count2] = ""
                            }
                            count2++
                        }
                        tableDishs.add(tableTitlePrices1)
                    }
                }
                //套餐
                if (data.mealSetDetail != null)
                {
                    for (mealSetData in data.mealSetDetail!!)
                    {
                        // Weighed items show weightCount with unitName always appended.
                        // Non-weighed items show the bare count with no unit, whatever the
                        // dish-unit setting says.
                        val weighDishFlag = mealSetData.weighDishFlag!!
                        val count = if (weighDishFlag) "" + mealSetData.weightCount + mealSetData.unitName
                        else mealSetData.count.toString()
                        val size2 = if (mealSetData.size.isNullOrEmpty()) "" else "(" + mealSetData.size + ")"
                        val tableTitlePrices1 = Array(tableTitleView.size)
                        { (it * 10).toString() }
                        var count1 = 0
                        for (title in tableTitle)
                        {
                            if (count1 == 0)
                            {
                                tableTitlePrices1[count1] = "-" + mealSetData.dishName + size2
                            }
                            else if (title == "单价")
                            {
                                // Same blank-on-null-or-zero rule as add-ons. A set item priced 0
                                // shows an empty 单价 cell rather than "+0".
                                tableTitlePrices1[count1] = if (mealSetData.singlePrice == null || mealSetData.singlePrice == 0) "" else "+" + AmountUtil.changeF2YDouble(mealSetData.singlePrice.toString())
                            }
                            else if (title == "数量")
                            {
                                tableTitlePrices1[count1] = count
                            }
                            else
                            {
                                tableTitlePrices1[count1] = ""
                            }
                            count1++
                        }
                        tableDishs.add(tableTitlePrices1)
                        // Attribute rows for set items share the dish-detail setting with the main
                        // dish. The safe call treats a missing setting as off.
                        if (settingDishAttribute?.isPrint == true)
                        {
                            val sideList = mealSetData.side
                            // Empty lists are skipped explicitly, the same as null lists.
                            if (sideList != null && sideList.isNotEmpty())
                            {
                                for (mealSetSide in sideList)
                                {
                                    val sideSingle = Array(tableTitleView.size)
                                    { (it * 10).toString() }
                                    var count2 = 0
                                    for (title in tableTitle)
                                    {
                                        if (count2 == 0)
                                        {
                                            // Add-ons of a set item use "--", one level deeper
                                            // than the set item's own "-" row.
                                            sideSingle[count2] = "--" + "加料:" + mealSetSide.sideName
                                        }
                                        else if (title == "数量")
                                        {
                                            sideSingle[count2] = mealSetSide.sideCount.toString()
                                        }
                                        else if (title == "单价")
                                        {
                                            sideSingle[count2] = if (mealSetSide.sideSinglePrice == null || mealSetSide.sideSinglePrice == 0) "" else "+" + AmountUtil.changeF2YDouble(mealSetSide.sideSinglePrice.toString())
                                        }
                                        else
                                        {
                                            sideSingle[count2] = ""
                                        }
                                        count2++
                                    }
                                    tableDishs.add(sideSingle)
                                }
                            }
                            val flavorList = mealSetData.flavorV2
                            if (flavorList != null && flavorList.isNotEmpty())
                            {
                                for (mealSetFlavor in flavorList)
                                {
                                    val flavorSingle = Array(tableTitleView.size)
                                    { (it * 10).toString() }
                                    var count2 = 0
                                    for (title in tableTitle)
                                    {
                                        if (count2 == 0)
                                        {
                                            flavorSingle[count2] = "-" + "做法:" + mealSetFlavor.flavorName
                                        }
                                        else if (title == "单价")
                                        {
                                            flavorSingle[count2] = if (mealSetFlavor.flavorSinglePrice == null || mealSetFlavor.flavorSinglePrice == 0) "" else "+" + AmountUtil.changeF2YDouble(mealSetFlavor.flavorSinglePrice.toString())
                                        }
                                        else
                                        {
                                            flavorSingle[count2] = ""
                                        }
                                        count2++
                                    }
                                    tableDishs.add(flavorSingle)
                                }
                            }
                            // A box row of a set item is added only for a non-empty boxName and
                            // follows the same price and count layout as the main dish's box row.
                            if (!mealSetData.boxName.isNullOrEmpty())
                            {
                                val boxRow = Array(tableTitleView.size)
                                { (it * 10).toString() }
                                var count2 = 0
                                for (title in tableTitle)
                                {
                                    if (count2 == 0)
                                    {
                                        boxRow[count2] = "--" + "餐盒:" + mealSetData.boxName
                                    }
                                    else if (title == "单价")
                                    {
                                        boxRow[count2] = if (mealSetData.boxSinglePrice == null || mealSetData.boxSinglePrice == 0) "" else "+" + AmountUtil.changeF2YDouble(mealSetData.boxSinglePrice.toString())
                                    }
                                    else if (title == "数量")
                                    {
                                        boxRow[count2] = mealSetData.boxCount.toString()
                                    }
                                    else
                                    {
                                        boxRow[count2] = ""
                                    }
                                    count2++
                                }
                                tableDishs.add(boxRow)
                            }
                            // Remark rows of set items are unindented and fill only the first
                            // cell, like the main dish remark.
                            if (!mealSetData.dishRemark.isNullOrEmpty())
                            {
                                val remarkRow = Array(tableTitleView.size)
                                { (it * 10).toString() }
                                var count2 = 0
                                for (title in tableTitle)
                                {
                                    if (count2 == 0)
                                    {
                                        remarkRow[count2] = "备注:" + mealSetData.dishRemark
                                    }
                                    else
                                    {
                                        remarkRow[count2] = ""
                                    }
                                    count2++
                                }
                                tableDishs.add(remarkRow)
                            }
                        }
                    }
                }
                // The whole block for one dish, with its main row and all sub-rows, prints as a
                // single table at the dish-info font size, which may be null when no dish-info
                // setting exists.
                printBuilder.table(tableDishs, settingInfo?.fontSize)
            }
        }
    }
}
