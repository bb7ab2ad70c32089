/*
 * Holds one selectable dish inside a set-meal group, with its size, counts, optional surcharge and
 * choice flags. It is a serializable leaf node under MealSetGroup, and it repeats the group's
 * name, valid number and flags.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

class MealSetInfo(
        var count: Int = 0,
        var id: String = "",
        var dishId: String = "",
        var dishName: String = "",
        var sizeId: String = "",
        var sizeName: String = "",
        var validNumber: Int = 0,
        var dishGroupName: String = "",
        var selectedCount: Int = 0,
        var addPrice: Int? = null,                 // 加价金额
        var addPriceFlag: Boolean = false,
        var mustChoose: Boolean = false,
        var defaultChoose: Boolean = false,
        var repeatChoose: Boolean = false,
        var fixedDishGroupFlag: Boolean = false,
) : BaseNode(), Serializable {
    // Leaf node: no children
    override fun getChildNode(): MutableList<BaseNode>? {
        return null
    }

    /**
     * Compile-time integer constants 0 and 1, shared by every instance and usable in when
     * branches.
     */
    companion object {
        const val MEAL_SET_TYPE_GROUP = 0
        const val MEAL_SET_TYPE_DETAIL_INFO = 1
    }
}
