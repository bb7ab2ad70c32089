/*
 * Turns a list of DishData into table rows for several receipt layouts: a four-column cash
 * consumption list, a two-column name and quantity list, a three-column takeaway list, and a
 * takeaway variant that writes straight into a PrintBuilder using font sizes from
 * PrintDishSetting. Each builder walks the dishes in list order. For every dish it emits a main
 * row, then rows for sides, flavors, box and remark. Set-meal components follow, indented one dash
 * deeper, with their own details up to two dashes deep. Status tags are shared 【】-wrapped
 * constants that prefix the dish name.
 */
package com.talvilia.cashpos.print.types

import com.talvilia.cashpos.data.model.bean.print.PrintDishSetting
import com.talvilia.cashpos.print.DishData
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.util.AmountUtil

/**
 * Wraps tag text in 【】 brackets, so "退" becomes "【退】". The tag constants below are each built once
 * with it.
 */
internal fun String.withWrapper(): String {
    return "【$this】"
}
//补
internal val strFill = "补".withWrapper()
//反结
internal val strAntiRefund = "反结".withWrapper()
//退
internal val strRefund = "退".withWrapper()
//包
internal val strPackage = "包".withWrapper()
//赠
internal val strGift = "赠".withWrapper()
//等
internal val strWait = "等".withWrapper()

/**
 * 通用-收银-消费清单打印内容
 */
@Throws(Exception::class)
fun dashTableCash(dishList: List<DishData>,isRefund: Boolean): ArrayList<Array<String>> {
    // Row 0 is always the four-column header, so an empty dishList still returns one row. Every
    // later row also has four cells, so the table columns line up.
    return ArrayList<Array<String>>().apply {
        //标题
        add(arrayOf("菜品","数量","小计","优惠价"))
        //菜品
        dishList.forEach { dishData ->
            val numberString = if (dishData.weighDishFlag!!) {
                "${dishData.weightCount}${dishData.unitName}"
            } else {
                // Non-weighed dishes show the plain count. Weighed ones, above, join weight and
                // unit, e.g. weightCount 1.5 and unitName "kg" give "1.5kg". A null weighDishFlag
                // throws at the !!, which is the exception the @Throws declaration covers.
                dishData.count.toString()
            }
            // Tags are appended in a fixed order: list refund, package, dish refund, gift, wait. A
            // packed gift dish therefore reads "【包】【赠】name".
            val title = StringBuilder("")
            //退菜
            if(isRefund){
                // isRefund tags every dish in the list, whatever its own exitFlag says.
                title.append(strRefund)
            }
            //包
            if (dishData.packFlag!!){
                // packFlag, exitFlag and giveFlag are read with !!, so a null value throws.
                // waitFlag is compared with == true, so a null value just means no tag.
                title.append(strPackage)
            }
            //退
            if (dishData.exitFlag!!){
                title.append(strRefund)
            }
            //赠
            if (dishData.giveFlag!!){
                title.append(strGift)
            }
            //等
            if (dishData.waitFlag == true) {
                title.append(strWait)
            }
            //规格
            val dishSize = if (dishData.size.isNullOrEmpty()) "" else "(${dishData.size})"
            // The main row holds the tagged name with the size in parentheses, the quantity, the
            // changeF2YDouble result of dishOriginalAmount under 小计, and that of dishAmount under
            // 优惠价. A size of "大" gives "name(大)".
            add(arrayOf("$title${dishData.dishName}$dishSize",numberString,
                AmountUtil.changeF2YDouble(dishData.dishOriginalAmount.toString()).toString(),
                AmountUtil.changeF2YDouble(dishData.dishAmount.toString()).toString()
            ))
            //加料
            dishData.side?.forEach { sideData ->
                add(arrayOf( "-加料:${sideData.sideName}", "${sideData.sideCount}",
                    AmountUtil.changeF2Y(sideData.sideAmount!!) , ""))
            }
            //做法
            dishData.flavor?.forEach { flavorData ->
                add(arrayOf("-做法:$flavorData", ""  , ""  , ""))
            }
            //餐盒
            if (dishData.boxName.isNullOrEmpty().not()) {
                // Here the box count sits in the quantity column. The amount columns stay empty.
                add(arrayOf("-餐盒:${dishData.boxName}", dishData.boxCount.toString()  , ""  , ""))
            }
            //备注
            if (dishData.dishRemark.isNullOrEmpty().not()) {
                // A remark row is emitted after the box row and before the set-meal components.
                add(arrayOf("备注:${dishData.dishRemark}"  , ""  , ""  , ""))
            }
            //套餐数据
            dishData.mealSetDetail?.forEach { mealSetDetailData ->
                val mealDishCount = if (mealSetDetailData.weighDishFlag!!) {
                    "${mealSetDetailData.weightCount}${mealSetDetailData.unitName}"
                } else {
                    // Each component gets a single "-" prefix. Its sides get "--". Its flavors
                    // keep a single "-" in this layout.
                    mealSetDetailData.count.toString()
                }
                val mealDishSize = if (mealSetDetailData.size.isNullOrEmpty()) "" else "(${mealSetDetailData.size})"
                // Component rows leave both amount cells empty. Only the parent dish row carries
                // prices.
                val mealDishItem = arrayOf("-${mealSetDetailData.dishName}${mealDishSize}", mealDishCount  , ""  , "")
                add(mealDishItem)
                //套餐加料
                if (mealSetDetailData.side?.count() ?:0 > 0) {
                    mealSetDetailData.side?.forEach { sideData ->
                        add(arrayOf("--加料:${sideData.sideName}","${sideData.sideCount}"  ,
                            AmountUtil.changeF2Y(sideData.sideAmount!!) ,""))
                    }
                }
                //套餐做法
                mealSetDetailData.flavor?.forEach { flavorData ->
                    add(arrayOf("-做法:$flavorData"  , ""  , ""  , ""))
                }
                //套餐餐盒
                if (mealSetDetailData.boxName.isNullOrEmpty().not()) {
                    // For components, the box count is written in the last column instead of the
                    // quantity column.
                    add(arrayOf("--餐盒:${mealSetDetailData.boxName}"  , ""  , ""  ,mealSetDetailData.boxCount.toString()))
                }
                //套餐备注
                if (mealSetDetailData.dishRemark.isNullOrEmpty().not()) {
                    add(arrayOf("备注:${mealSetDetailData.dishRemark}"  , ""  , ""  , ""))
                }
            }
        }
    }
}


/**
 * Builds the two-column layout: name and quantity, with no amounts. Set-meal components are
 * emitted only when isSetMeal is true. The dish remark comes after the components rather than
 * before them.
 */
fun dashTable(dishList: List<DishData>,isRefund: Boolean): ArrayList<Array<String>> {
    return  ArrayList<Array<String>>().apply {
        //标题
        add(arrayOf("菜品" , "数量"))
        //菜品
        dishList.forEach { dishData ->
            val title = StringBuilder("")
            // Every flag is compared with == true here, so null flags add no tag instead of
            // throwing.
            if(isRefund){
                title.append(strRefund)
            }
            //包
            if (dishData.packFlag == true){
                title.append(strPackage)
            }
            //赠
            if (dishData.giveFlag == true){
                title.append(strGift)
            }
            //等
            if (dishData.waitFlag == true) {
                title.append(strWait)
            }
            //退
            if (dishData.exitFlag == true && !title.contains(strRefund)) {
                title.append(strRefund)
            }
            //规格
            val dishSize = if (dishData.size.isNullOrEmpty()) "" else "(${dishData.size})"
            //菜品名称
            add(arrayOf("$title${dishData.dishName}$dishSize",if (dishData.weighDishFlag!!) {
                // In this layout a weighed dish shows weightCount alone, without unitName.
                // Set-meal components below still append the unit.
                dishData.weightCount.toString()
            } else {
                dishData.count.toString()
            } ))
            //加料
            dishData.side?.forEach { sideData ->
                add(arrayOf("-加料:${sideData.sideName}","${sideData.sideCount}") )
            }
            //做法
            dishData.flavor?.forEach { flavorData ->
                add(arrayOf("-做法:$flavorData", ""))
            }
            //餐盒
            if (dishData.boxName.isNullOrEmpty().not()) {
                add(arrayOf("-餐盒:${dishData.boxName}",dishData.boxCount.toString()))
            }
            //套餐
            if (dishData.isSetMeal) {
                // A dish whose isSetMeal is false prints no components, even if mealSetDetail
                // holds data.
                dishData.mealSetDetail?.forEach mealSet@{ mealSetDetailData ->
                    val mealDishCount = if (mealSetDetailData.weighDishFlag!!) {
                        "${mealSetDetailData.weightCount}${mealSetDetailData.unitName}"
                    } else {
                        mealSetDetailData.count.toString()
                    }
                    //规格
                    val dishSizeDetail =  if (mealSetDetailData.size.isNullOrEmpty()) "" else "(${mealSetDetailData.size})"
                    // Components here use "--" for flavors as well as sides, so every component
                    // detail sits two dashes deep.
                    val mealDishItem = arrayOf("-${mealSetDetailData.dishName}$dishSizeDetail" , mealDishCount)
                    add(mealDishItem)
                    //加料
                    mealSetDetailData.side?.forEach mealSide@{ sideData ->
                        val mealSide = arrayOf("--加料:${sideData.sideName}","${sideData.sideCount}",)
                        add(mealSide)
                    }
                    mealSetDetailData.flavor?.forEach { flavorData ->
                        val mealFlavor = arrayOf("--做法:$flavorData", "")
                        add(mealFlavor)
                    }

                    //套餐餐盒
                    if (mealSetDetailData.boxName.isNullOrEmpty().not()) {
                        val mealBox = arrayOf("--餐盒:${mealSetDetailData.boxName}",mealSetDetailData.boxCount.toString(),)
                        add(mealBox)
                    }
                    //套餐单品备注
                    if (mealSetDetailData.dishRemark.isNullOrEmpty().not()) {
                        val mealRemark = arrayOf("备注:${mealSetDetailData.dishRemark}","")
                        add(mealRemark)
                    }
                }
            }
            //单品备注
            if (dishData.dishRemark.isNullOrEmpty().not()) {
                // The dish remark row is emitted last, after any set-meal component rows.
                add(arrayOf("备注:${dishData.dishRemark}", ""))
            }
        }
    }
}


/**
 * 通用-后厨-外卖小票
 * 一般包含：菜品、数量、小计
 */
fun waimaiTableData(dishList: List<DishData>): ArrayList<Array<String>> {
    // Builds the takeaway layout with no header row and no status tags. Dish rows have three
    // cells, ending in the amount with a ￥ prefix. Detail rows have only two cells.
    return  ArrayList<Array<String>>().apply {
        //菜品
        dishList.forEach { dishData ->
            //规格
            val dishSize = if (dishData.size.isNullOrEmpty()) "" else "(${dishData.size})"
            // weighDishFlag uses !!, so a dish with a null flag throws before any of its rows are
            // added.
            add(arrayOf("${dishData.dishName}$dishSize",if (dishData.weighDishFlag!!) {
                "${dishData.weightCount}${dishData.unitName}"
            } else {
                dishData.count.toString()
            },"￥"+AmountUtil.changeF2YDouble(dishData.dishAmount.toString())
            ))
            //加料
            dishData.side?.forEach { sideData ->
                add(arrayOf("-加料:${sideData.sideName}","${sideData.sideCount}") )
            }
            //做法
            dishData.flavor?.forEach { flavorData ->
                add(arrayOf("-做法:$flavorData", ""))
            }
            //餐盒
            if (dishData.boxName.isNullOrEmpty().not()) {
                add(arrayOf("-餐盒:${dishData.boxName}",dishData.boxCount.toString()))
            }
            //套餐
            if (dishData.isSetMeal) {
                // As in dashTable, components are emitted only when isSetMeal is true. Their
                // details are prefixed with "--".
                dishData.mealSetDetail?.forEach mealSet@{ mealSetDetailData ->
                    //规格
                    val dishSizeDetail =  if (mealSetDetailData.size.isNullOrEmpty()) "" else "(${mealSetDetailData.size})"
                    val mealDishCount = if (mealSetDetailData.weighDishFlag!!) {
                        "${mealSetDetailData.weightCount}${mealSetDetailData.unitName}"
                    } else {
                        mealSetDetailData.count.toString()
                    }
                    val mealDishItem = arrayOf("-${mealSetDetailData.dishName}$dishSizeDetail" , mealDishCount)
                    add(mealDishItem)
                    //加料
                    mealSetDetailData.side?.forEach mealSide@{ sideData ->
                        val mealSide = arrayOf("--加料:${sideData.sideName}","${sideData.sideCount}",)
                        add(mealSide)
                    }
                    mealSetDetailData.flavor?.forEach { flavorData ->
                        val mealFlavor = arrayOf("--做法:$flavorData", "")
                        add(mealFlavor)
                    }

                    //套餐餐盒
                    if (mealSetDetailData.boxName.isNullOrEmpty().not()) {
                        val mealBox = arrayOf("--餐盒:${mealSetDetailData.boxName}",mealSetDetailData.boxCount.toString(),)
                        add(mealBox)
                    }
                    //套餐单品备注
                    if (mealSetDetailData.dishRemark.isNullOrEmpty().not()) {
                        // The component remark is added after its box row, inside the component
                        // loop.
                        val mealBox = arrayOf("备注:${mealSetDetailData.dishRemark}","")
                        add(mealBox)
                    }
                }
            }
            //备注
            if (dishData.dishRemark.isNullOrEmpty().not()) {
                // The dish remark closes the dish's block, after all of its components.
                add(arrayOf("备注:${dishData.dishRemark}", ""))
            }
        }
    }
}


/**
 * Prints instead of returning rows. For each dish it makes one table call for the main row, using
 * the dishInfo font size, and a second call for all detail rows, using the dishDetail font size. A
 * null dishInfo or dishDetail passes a null font size into PrintBuilder.table.
 */
fun waimaiTableDataForFontSize(
    printBuilder: PrintBuilder,
    dishSetting: PrintDishSetting,
    dishList: List<DishData>,
) {
    //遍历菜品
    dishList.forEach { dishData ->
        //规格
        val dishSize = if (dishData.size.isNullOrEmpty()) "" else {
            // The spec is shown only when the dish has one and the setting allows it. A null
            // dishSpec hides the spec.
            if (dishSetting.dishSpec?.isPrint == true) "(${dishData.size})" else ""
        }
        //菜品
        printBuilder.table(
            arrayListOf(
                arrayOf(
                    "${dishData.dishName}$dishSize", if (dishData.weighDishFlag!!) {
                        "${dishData.weightCount}${dishData.unitName}"
                    } else {
                        // The amount cell is the changeF2YDouble result of dishAmount with a ￥
                        // prefix. The dish line therefore has three cells.
                        dishData.count.toString()
                    }, "￥"+AmountUtil.changeF2YDouble(dishData.dishAmount.toString())
                )
            ),
            dishSetting.dishInfo?.fontSize,
        )
        // Returning from forEach only skips this dish's detail rows; the main row above is already
        // printed, and later dishes are still processed. A template without dishDetail prints no
        // detail rows.
        if (dishSetting.dishDetail?.isPrint != true) return@forEach
        // Every detail row is padded to three cells, matching the main row's column count.
        val detailList = ArrayList<Array<String>>().apply {
            //加料
            dishData.side?.forEach { sideData ->
                add(arrayOf("-加料:${sideData.sideName}", "${sideData.sideCount}", ""))
            }
            //做法
            dishData.flavor?.forEach { flavorData ->
                add(arrayOf("-做法:$flavorData", "", ""))
            }
            //餐盒
            if (dishData.boxName.isNullOrEmpty().not()) {
                add(arrayOf("-餐盒:${dishData.boxName}", dishData.boxCount.toString(), ""))
            }
            //套餐
            if (dishData.isSetMeal) {
                // Components follow the same rule as the other layouts: only dishes with isSetMeal
                // set list their mealSetDetail entries.
                dishData.mealSetDetail?.forEach mealSet@{ mealSetDetailData ->
                    //规格
                    val dishSizeDetail = if (mealSetDetailData.size.isNullOrEmpty()) "" else "(${mealSetDetailData.size})"
                    //菜品
                    add(arrayOf("-${mealSetDetailData.dishName}$dishSizeDetail", if (mealSetDetailData.weighDishFlag!!) {
                        "${mealSetDetailData.weightCount}${mealSetDetailData.unitName}"
                    } else {
                        mealSetDetailData.count.toString()
                    }, ""))
                    //加料
                    mealSetDetailData.side?.forEach mealSide@{ sideData ->
                        add(arrayOf("--加料:${sideData.sideName}", "${sideData.sideCount}", ""))
                    }
                    //做法
                    mealSetDetailData.flavor?.forEach { flavorData ->
                        add(arrayOf("--做法:$flavorData", "", ""))
                    }
                    //餐盒
                    if (mealSetDetailData.boxName.isNullOrEmpty().not()) {
                        // The component box count goes in the second column, the same as the
                        // dish-level box row.
                        add(arrayOf("--餐盒:${mealSetDetailData.boxName}", mealSetDetailData.boxCount.toString(), ""))
                    }
                    //备注
                    if (mealSetDetailData.dishRemark.isNullOrEmpty().not()) {
                        add(arrayOf("备注:${mealSetDetailData.dishRemark}", "", ""))
                    }
                }
            }
            //备注
            if (dishData.dishRemark.isNullOrEmpty().not()) {
                add(arrayOf("备注:${dishData.dishRemark}", "", ""))
            }
        }
        // This call runs even when the dish has no sides, flavors, box, components or remark. In
        // that case it receives an empty detailList.
        printBuilder.table(
            detailList,
            dishSetting.dishDetail?.fontSize,
        )
    }
}
