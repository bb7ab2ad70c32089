/*
 * Renders one dish row under a set-meal group and handles its minus and plus buttons. Binding
 * looks up the parent MealSetGroup and enables the buttons from the group's remaining count
 * (validNumber minus selectedCount). A click changes the dish's selectedCount by the dish's count
 * and the group's selectedCount by one. It then redraws the whole adapter, so sibling rows and the
 * group header pick up the new remaining count, and calls onRefreshCount on SelectMealSetAdapter.
 */
package com.talvilia.cashpos.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.orderMeal.MealSetGroup
import com.talvilia.cashpos.data.model.bean.orderMeal.MealSetInfo
import com.talvilia.cashpos.util.AmountUtil

class MealSetInfoProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_meal_setting_info

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as MealSetInfo
        var currentName = entity.dishName
        if (!TextUtils.isEmpty(entity.sizeName)) {
            currentName = entity.dishName + "(" + entity.sizeName + ")"
        }
        helper.setText(R.id.tvName, currentName)
        helper.setText(R.id.tvSetDishCount, entity.selectedCount.toString())
        // If the adapter is null, binding stops here, and the buttons, add-on price and required
        // flag keep their previous state.
        val parentPosition = adapter?.findParentNode(item) ?: return
        val parentNode = adapter?.getItem(parentPosition) as MealSetGroup
        // For example, validNumber 3 with selectedCount 1 leaves 2.
        val remainCount = parentNode.validNumber - parentNode.selectedCount
        setControlButton(helper, parentNode, entity, remainCount)
        // The price appears only when the flag is set and the amount is neither null nor zero. It
        // is shown with a ¥ sign after AmountUtil.changeF2Y.
        if (entity.addPriceFlag && entity.addPrice != null && entity.addPrice != 0) {
            helper.setGone(R.id.tvSetDishAddPrice, false)
            helper.setText(
                R.id.tvSetDishAddPrice,
                "¥" + AmountUtil.changeF2Y(entity.addPrice)
            )
        } else {
            helper.setGone(R.id.tvSetDishAddPrice, true)
        }
        helper.setGone(R.id.tvRequireFlag, !entity.mustChoose)
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        val entity = data as MealSetInfo
        val parentPosition = adapter?.findParentNode(data) ?: return
        val parentNode = adapter?.getItem(parentPosition) as MealSetGroup
        when (view.id) {
            R.id.btnMinus -> {
                // The two counters move in different units. With count 2, one plus tap takes the
                // dish from 0 to 2 but the group only from 0 to 1.
                entity.selectedCount -= entity.count
                parentNode.selectedCount -= 1
            }
            R.id.btnAdd -> {
                entity.selectedCount += entity.count
                parentNode.selectedCount += 1
            }
        }
        // A full refresh is needed because the change alters remainCount for every sibling row.
        adapter?.notifyDataSetChanged()
        (adapter as SelectMealSetAdapter).onRefreshCount()
        super.onChildClick(helper, view, data, position)
    }

    private fun setControlButton(
        helper: BaseViewHolder,
        parentNode: MealSetGroup,
        mealInfo: MealSetInfo,
        remainCount: Int
    ) {
        // In fixed groups both buttons stay disabled, so the count cannot be changed here.
        if (parentNode.fixedDishGroupFlag) {
            helper.setEnabled(R.id.btnMinus, false)
            helper.setEnabled(R.id.btnAdd, false)
            helper.setText(R.id.tvSetDishCount, mealInfo.selectedCount.toString())
        } else {
            setMealControlButtton(helper, parentNode, mealInfo, remainCount)
        }
    }

    private fun setMealControlButtton(
        helper: BaseViewHolder,
        parentNode: MealSetGroup,
        mealInfo: MealSetInfo,
        remainCount: Int
    ) {
        // The else branch leaves the count text as convert already set it.
        if (mealInfo.defaultChoose) {
            helper.setText(R.id.tvSetDishCount, mealInfo.selectedCount.toString())
            helper.setEnabled(R.id.btnMinus, mealInfo.selectedCount > 0)
        } else if (mealInfo.mustChoose) {
            helper.setText(R.id.tvSetDishCount, mealInfo.selectedCount.toString())
            // A required dish cannot go below one step. With count 1 and selectedCount 1, minus is
            // disabled.
            helper.setEnabled(R.id.btnMinus, mealInfo.selectedCount > mealInfo.count)
        } else {
            helper.setEnabled(R.id.btnMinus, mealInfo.selectedCount > 0)
        }
        // Repeatable groups are limited by the group's remaining count, others also allow one portion per dish
        if (parentNode.repeatChoose) {
            helper.setEnabled(R.id.btnAdd, if (remainCount <= 0) false else true)
        } else {
            // For example, with count 1 and remainCount 2, plus is enabled at selectedCount 0 and
            // disabled at 1.
            helper.setEnabled(R.id.btnAdd, mealInfo.selectedCount < mealInfo.count && remainCount > 0)
        }
    }
}
