/*
 * Turns a list of dishes into rows of two-element string arrays, each holding display text and a
 * count column, for a printer table. Each dish gives a main row whose name carries status
 * prefixes, an optional label and a size. Detail rows follow for sides, flavors, box and remark.
 * When the dish is a set meal, rows for each component are added with their own detail rows.
 */
package com.talvilia.cashpos.print.template.utils

import com.talvilia.cashpos.print.DishData

object LegacyPrinterMouldUtil {
    /**
     * 第一项：菜品名称
     * 第二项：菜品数量
     */
    fun printerDishTableByCommand(dishList: List<DishData>, lable: String): ArrayList<Array<String>> {
        val strs = ArrayList<Array<String>>()
        dishList.forEach { dish ->

            val dishSize = if (dish.size.isNullOrEmpty()) "" else "(${dish.size})"
            val dishName = if (lable.isEmpty())
               dish.dishName + dishSize
            else
               "($lable)" + dish.dishName + dishSize
            // Each later flag prepends to the prefix, so the final order is pack, then exit, then
            // wait; a packed, returned, waiting dish reads "（包）（退）（等）" before the name.
            var dishNamePrefix = if (dish.waitFlag) "（等）" + "" else ""//等
            if (dish.exitFlag!!) {
                dishNamePrefix = "（退）$dishNamePrefix"//退
            }
            if (dish.packFlag!!) {
                dishNamePrefix = "（包）$dishNamePrefix"//包
            }
            val dishName2 = dishNamePrefix + dishName
            // Weighed dishes show weightCount in the count column and others show count; a null
            // weighDishFlag throws here because of the non-null assertion.
            val dishCount = if (dish.weighDishFlag!!) dish.weightCount.toString() else dish.count.toString()
            var temp = arrayOf(dishName2, dishCount)
            strs.add(temp)
            // Each side becomes its own row with its own count.
            if (dish.side != null && dish.side!!.size > 0) {
                dish.side?.forEach {
                    temp = arrayOf("--加料:" + it.sideName, it.sideCount.toString())
                    strs.add(temp)
                }
            }
            if (dish.flavor != null && dish.flavor!!.size > 0) {
                // Flavors are joined with a trailing space after each, so "a","b" gives "a b ",
                // and the count column is left empty.
                val sb = StringBuilder()
                dish.flavor?.forEach {
                    sb.append(it).append(" ")
                }
                temp = arrayOf("--做法:$sb", "")
                strs.add(temp)
            }
            if (!dish.boxName.isNullOrEmpty()) {
                temp = arrayOf("--餐盒:" + dish.boxName, dish.boxCount.toString())
                strs.add(temp)
            }
            if (!dish.dishRemark.isNullOrEmpty()) {
                temp = arrayOf("--备注:" + dish.dishRemark, "")
                strs.add(temp)
            }
            // Component rows appear only when isSetMeal is true and mealSetDetail is non-empty; a
            // weighed component shows its weight followed directly by unitName, for example 0.5
            // and "kg" giving "0.5kg".
            if (dish.isSetMeal && dish.mealSetDetail != null && dish.mealSetDetail!!.size > 0) {
                dish.mealSetDetail?.forEach {
                        val it_str_counts = if (it.weighDishFlag!!) {
                            "" + it.weightCount + it.unitName
                        } else {
                            it.count.toString()
                        }
                        val it_str_name = if (it.size.isNullOrEmpty()) "" else "(${it.size})"
                        temp = arrayOf("-" + it.dishName + it_str_name, it_str_counts)
                        strs.add(temp)
                        if (it.side != null && it.side!!.size > 0) {
                            it.side?.forEach { side ->
                                temp = arrayOf("--加料:" + side.sideName, side.sideCount.toString())
                                strs.add(temp)
                            }
                        }
                        if (it.flavor != null && it.flavor!!.size > 0) {
                            val sb = StringBuilder()
                            it.flavor?.forEach { flavor ->
                                sb.append(flavor).append(" ")
                            }
                            temp = arrayOf("--做法:$sb", "")
                            strs.add(temp)
                        }
                    if (!it.boxName.isNullOrEmpty()) {
                        temp = arrayOf("--餐盒:" + it.boxName, it.boxCount.toString())
                        strs.add(temp)
                    }
                        if (!it.dishRemark.isNullOrEmpty()) {
                            temp = arrayOf("备注:" + it.dishRemark, "")
                            strs.add(temp)
                        }
                    }
            }
        }
        // An empty dishList yields an empty list.
        return strs
    }
}
