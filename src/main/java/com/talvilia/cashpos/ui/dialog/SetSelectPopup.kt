/*
 * Lets the user pick dishes for a meal set. setData loads the groups into SelectMealSetAdapter and
 * preselects the default, required or fixed-group dishes. It also shows the required total next to
 * the selected count, and the adapter's count callback keeps that text current. Confirm collects
 * every MealSetInfo node with a positive selectedCount and passes the list to the listener. The id
 * sent is the meal set id in update mode and the size id otherwise. Confirm does not dismiss, so
 * closing after a successful pick is left to the caller.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.SelectMealSetAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.data.model.bean.orderMeal.MealSetGroup
import com.talvilia.cashpos.data.model.bean.orderMeal.MealSetInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.SelectedMealSet
import com.talvilia.cashpos.databinding.PopupSetSelectBinding
import razerdp.basepopup.BasePopupWindow

class SetSelectPopup(context: Context) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupSetSelectBinding

    private lateinit var mAdapter: SelectMealSetAdapter

    private var mMealSetId = ""
    /**
     * Both ids stay empty strings until their setters are called, and whichever one confirm reads
     * is sent as is.
     */
    private var mSizeId = ""

    /**
     * 套餐所有菜品数量
     */
    private var mAllCount = 0

    private var mListener: OnMealSetSelectedListener? = null

    /**
     * 更新模式，如果是更新模式，提交按钮就变成 “保存”
     */
    private var mUpdateMode = false

    init {
        setContentView(R.layout.popup_set_select)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR, GravityMode.ALIGN_TO_ANCHOR_SIDE)
        setPopupGravity(Gravity.TOP or Gravity.RIGHT)
        setBackgroundColor(Color.TRANSPARENT)

        mBinding = PopupSetSelectBinding.bind(contentView)

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        mBinding.tvConfirm.setOnClickListener {
            val dishes = ArrayList<SelectedMealSet>()
            // The adapter's data is a list of BaseNode, and only MealSetInfo nodes are gathered
            // from it. Any other node type is skipped.
            mAdapter.data.forEach { node: BaseNode ->
                if (node is MealSetInfo) {
                    if (node.selectedCount > 0) {
                        dishes.add(SelectedMealSet(node.id, node.selectedCount))
                    }
                }
            }

            // The listener's parameter is called sizeId, but in update mode it receives mMealSetId
            // instead.
            mListener?.onMealSetSelected(if (mUpdateMode) mMealSetId else mSizeId, dishes)
        }

        mAdapter = SelectMealSetAdapter()
        mAdapter.setListener(object : SelectMealSetAdapter.OnSelectedCountListener {
            override fun onSelected(selectedCount: Int) {
                // The required total shown here is whatever the latest setData computed, so the
                // text reads 0 until setData runs.
                mBinding.tvCount.text = "套餐需包含" + mAllCount + "份菜品，已选 " + selectedCount + " 份"
            }
        })
        mBinding.rvSetList.init(LinearLayoutManager(context), mAdapter)
    }

    /**
     * @param updateMode 更新模式，如果是更新模式，提交按钮就变成 “保存”
     */
    fun setUpdateMode(updateMode: Boolean) {
        mUpdateMode = updateMode
        if (updateMode) {
            mBinding.tvConfirm.text = "保存"
        } else {
            mBinding.tvConfirm.text = "加入点菜列表"
        }
    }

    fun setMealSetId(mealSetId: String) {
        mMealSetId = mealSetId
    }

    fun setSizeId(sizeId: String) {
        mSizeId = sizeId
    }

    fun setData(data: ArrayList<MealSetGroup>) {
        mAdapter.setList(data)
        var count = 0
        var selectedCount = 0
        data.forEach { group ->
            count += group.validNumber
            // The count is recomputed from the group's items, so calling setData again with the
            // same objects gives the same value.
            group.selectedCount = initGroupMealCount(group)
            // The summary adds up the number of preselected dishes per group, not their portion
            // counts. For example, a group with one default dish of count 2 adds 1.
            selectedCount += group.selectedCount
        }

        mAllCount = count
        mBinding.tvCount.text = "套餐需包含" + mAllCount + "份菜品，已选 " + selectedCount + " 份"
    }

    fun setTitle(title: String) {
        mBinding.tvTitle.text = title
    }

    fun setOnMealSetSelectedListener(listener: OnMealSetSelectedListener) {
        mListener = listener
    }

    /**
     * 初始化指定组别下已选菜品数量
     */
    private fun initGroupMealCount(group: MealSetGroup): Int {
        var selectedCount = 0
        group.detailList.forEach { item ->
            if (item.defaultChoose || item.mustChoose || group.fixedDishGroupFlag) {
                selectedCount++
                item.selectedCount = item.count
            }
        }
        return selectedCount
    }

    interface OnMealSetSelectedListener {
        fun onMealSetSelected(sizeId: String, data: ArrayList<SelectedMealSet>)
    }
}
