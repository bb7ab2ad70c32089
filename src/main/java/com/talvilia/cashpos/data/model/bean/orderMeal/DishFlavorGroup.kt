/*
 * Serializable holder for a named flavor group and its DishFlavor list, where every property has a
 * default value.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class DishFlavorGroup(
    var flavorName: String = "",
    var isMust: Int = 0, //0：非必选，1：必选
    var isMulti: Int = 0, //0：单选，1：多选
    var maxFlavor: Int = 1,
    var defaultCheckDetailId: Int = 0,
    var detailList: ArrayList<DishFlavor> = arrayListOf()
) : Serializable
