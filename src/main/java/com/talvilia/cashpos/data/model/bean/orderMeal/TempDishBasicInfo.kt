/*
 * Groups the category, unit and stall lists, each of which starts as an empty ArrayList rather
 * than null.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.util.ArrayList

data class TempDishBasicInfo(
    var categoryList: ArrayList<CategoryList> = ArrayList(),
    var unitList: ArrayList<UnitList> = ArrayList(),
    var stallList: ArrayList<StallList> = ArrayList()
)
