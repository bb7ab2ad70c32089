/*
 * Runs when the give-away option is tapped. If the option is already selected, it cancels the
 * give-away for the current dish; otherwise it opens the give-away popup and hands confirmation to
 * GiveDishConfirmListener. In batch mode the popup gets the selected dish list, otherwise the
 * current dish.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptBean
import com.talvilia.cashpos.ui.dialog.GiveDishOptPopup

import kotlin.jvm.functions.Function0

/**
 * 赠送
 */
internal class GiveDishOptAction(private val clickOpt: MealOptBean, private val activity: OrderMealActivity) :
    Function0<Unit> {
    override fun invoke() {
        if (clickOpt.selected) { //需要取消赠送
            activity.mViewModel.mCurrentOrderDish.value?.apply {
                val weigh = this.weighDishFlag
                //若是秤重单品则传整单取消
                val num = this.count
                // Stored remarks and input text are cleared before giveDish is called with no
                // remarks.
                activity.mViewModel.mGiveDishRemark = arrayListOf()
                activity.mViewModel.mGiveDishInput = ""
                activity.mViewModel.giveDish(count = num, giveFlag = false, coverFlag = false, remarkList = null, inputRemark = "")
            }
        } else {
            val giveDishPopup = GiveDishOptPopup(activity)
            giveDishPopup.setOnGiveDishConfirmListener(GiveDishConfirmListener(activity))
            // Only an explicit true counts as batch mode; a null value falls back to the single
            // dish.
            if (activity.mViewModel.mBatchModel.value == true) {
                activity.mViewModel.mSelectedDishList.value?.let { giveDishPopup.setListData(it) }
            } else {
                activity.mViewModel.mCurrentOrderDish.value?.let { giveDishPopup.setData(it) }
            }
            giveDishPopup.showPopupWindow(activity.mDatabind.leftLayout)
        }
    }
}
