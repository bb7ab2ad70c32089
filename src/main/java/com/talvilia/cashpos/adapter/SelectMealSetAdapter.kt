/*
 * Shows meal-set groups and their info items as a node tree, registering one provider per node
 * kind. getItemType maps groups to 0, info nodes to 1 and anything else to -1. onRefreshCount
 * totals the groups' selectedCount and pushes it to the listener.
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.orderMeal.MealSetGroup
import com.talvilia.cashpos.data.model.bean.orderMeal.MealSetInfo

class SelectMealSetAdapter : BaseNodeAdapter() {

    private var mListener: OnSelectedCountListener? = null

    init {
        addNodeProvider(MealSetGroupProvider())
        val mealSetInfoProvider = MealSetInfoProvider()
        // The minus and add buttons are registered as child click views so their clicks reach the
        // adapter's child click handling.
        mealSetInfoProvider.addChildClickViewIds(R.id.btnMinus)
        mealSetInfoProvider.addChildClickViewIds(R.id.btnAdd)
        addNodeProvider(mealSetInfoProvider)
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is MealSetGroup -> {
                0
            }
            is MealSetInfo -> {
                1
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Only MealSetGroup nodes in the flat data list are summed, and MealSetInfo nodes are skipped.
     * For example, groups with 2 and 1 report 3. Nothing is reported without a listener, and
     * callers must invoke this after counts change.
     */
    fun onRefreshCount() {
        var count = 0
        data.forEach { item ->
            if (item is MealSetGroup) {
                count += item.selectedCount
            }
        }
        mListener?.onSelected(count)
    }

    fun setListener(listener: OnSelectedCountListener) {
        this.mListener = listener
    }

    interface OnSelectedCountListener {
        fun onSelected(selectedCount: Int)
    }

}
