/*
 * Groups the dish choices of a set meal into a serializable tree node whose children are its
 * MealSetInfo entries, tracking how many are valid and selected.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

data class MealSetGroup(
        var dishGroupName: String = "",             // 菜组名
        var validNumber: Int = 0,                   // 有效数量
        var selectedCount: Int = 0,
        var repeatChoose: Boolean = false,
        var fixedDishGroupFlag: Boolean = false,
        var detailList: MutableList<MealSetInfo> = mutableListOf(),
) : BaseNode(), Serializable {
    /**
     * Builds a fresh list on each call, so adding to the result leaves detailList unchanged,
     * although the child objects are shared.
     */
    override fun getChildNode(): MutableList<BaseNode> {
        val list: MutableList<BaseNode> = mutableListOf()
        detailList.forEach {
            list.add(it)
        }
        return list
    }
}
