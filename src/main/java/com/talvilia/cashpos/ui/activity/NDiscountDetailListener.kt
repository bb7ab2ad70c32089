/*
 * Applies the N-discount detail popup's result to the order by comparing the popup's activity id
 * with the id selected in the view model. Confirm either clears, updates or selects the activity
 * and then refreshes the activity list adapter. Do-not-use clears the activity only if it is the
 * selected one. Both handlers dismiss the popup.
 */
package com.talvilia.cashpos.ui.activity

import android.text.TextUtils

import com.talvilia.cashpos.data.model.bean.orderMeal.NDiscountActivityDish
import com.talvilia.cashpos.ui.dialog.NDiscountDetailPopup

/**
 * N折活动编辑
 */
class NDiscountDetailListener(private val activity: OrderMealActivity, private val popup: NDiscountDetailPopup) : NDiscountDetailPopup.OnNDiscountDetailListener {
    override fun onConfirm(dishList: ArrayList<NDiscountActivityDish>, activityId: String) {
        val selectActivityId =
            TextUtils.equals(activity.mViewModel.mSelectedActivityId, activityId)
        if (selectActivityId) {
            // An empty dish list for the selected activity drops that activity entirely.
            if (dishList.isEmpty()) {
                activity.mViewModel.clearActivity()
                activity.mViewModel.mSelectedActivityId = ""
            } else {
                //需要进行修改后点击了确定
                activity.mViewModel.updateNDiscountDish(dishList)
            }
        } else {
            //当前未使用活动,需要进行选择活动操作
            if (!dishList.isEmpty()) {
                // The id is stored before selectActivity runs; an empty list for an unselected
                // activity changes nothing.
                activity.mViewModel.mSelectedActivityId = activityId
                activity.mViewModel.selectActivity(activityId = activityId)
            }
        }
        activity.mActivityListAdapter.notifyDataSetChanged()
        popup.dismiss()
    }

    override fun onDoNotUseActivity(activityId: String) {
        val selectedActivityId =
            TextUtils.equals(activity.mViewModel.mSelectedActivityId, activityId)
        if (selectedActivityId) {
            //当前选择了活动,那就会取消下
            activity.mViewModel.clearActivity()
            activity.mViewModel.mSelectedActivityId = ""
        }
        popup.dismiss()
    }
}
