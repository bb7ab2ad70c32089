/*
 * Shows the header row of one set-meal dish group: its name, plus a count line that depends on
 * whether the group is fixed and whether its dishes can be picked more than once. For fixed groups
 * it also sets selectedCount to validNumber, so later readers of the group see it as fully chosen.
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.orderMeal.MealSetGroup

class MealSetGroupProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.item_meal_setting_group

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as MealSetGroup
        helper.setText(R.id.tvSetGroupName, entity.dishGroupName)
        // This write happens on every bind, so a fixed group's selectedCount never stays below
        // validNumber.
        if (entity.fixedDishGroupFlag) {
            entity.selectedCount = entity.validNumber
        }
        helper.setText(
            R.id.tvSetCount,
            when {
                entity.fixedDishGroupFlag -> "固定菜品，共" + entity.validNumber + "份"
                // The repeatable wording needs validNumber of at least 2; a repeatable group with
                // validNumber 1 shows the non-repeatable text.
                entity.repeatChoose && entity.validNumber >= 2 -> "必选" + entity.validNumber + "份，可重复选择，已选" + entity.selectedCount + "份"
                else -> "必选" + entity.validNumber + "份，不可重复选择，已选" + entity.selectedCount + "份"
            }
        )
    }
}
