/*
 * Handles the sale activity popup's callbacks on the order meal screen. An empty confirmed id
 * clears the activity in both the view model and the popup; otherwise that id is selected.
 * N-discount edits either reload details for the selected activity or refresh the popup. Free
 * order and overall actions go to the view model or the activity.
 */
package com.talvilia.cashpos.ui.activity

import android.text.TextUtils

import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.SaleActivity
import com.talvilia.cashpos.ui.dialog.SaleActivityPopup

/**
 * 优惠活动点击操作
 */
class SaleActivityListener(private val activity: OrderMealActivity, private val popup: SaleActivityPopup) : SaleActivityPopup.OnSaleActivityPopupListener {
    override fun onSaleActivityConfirm(selectedId: String) {
        if (selectedId.isNullOrEmpty()) { //取消所有优惠
            activity.mViewModel.clearActivity()
            activity.mViewModel.mSelectedActivityId = ""
            activity.saleActivityPopup.mSelectedId = ""
            return
        }
        selectedId?.apply {
            // While an overall discount or reduction is active the user is warned to redo it, but
            // the selection still goes ahead.
            if (activity.mViewModel.mIsSelectOverall){
                Tip.toast("优惠活动变更，请重新进行“整单打折/减免”操作")
            }
            activity.mViewModel.selectActivity(this)
        }
    }


    override fun onNDiscountActivityModify(saleActivity: SaleActivity) {
        saleActivity.activityId?.apply {
            // Only a non-empty id equal to the selected one reloads details; a null id does
            // nothing.
            if (isNotEmpty() && TextUtils.equals(
                    activity.mViewModel.mSelectedActivityId,
                    this
                )
            ) { //表示已经选用了, 需要更新列表
                activity.mViewModel.getNDiscountDetail(
                    activityName = saleActivity.activityName,
                    activityId = this
                )
            } else {
                activity.saleActivityPopup.updateNDiscountData(saleActivity)
            }
        }
    }

    override fun onFreeOrderCancel() {
        activity.mViewModel.freeOrderCancel()
    }

    override fun onFreeOrderClick() {
        // The popup is closed before the free order pre-check starts.
        popup.dismiss()
        activity.preCheckFreeOrder()
    }

    override fun onOverallClick() {
        activity.mViewModel.trialSelectOverallActivity()
    }

    override fun onOverallCancel() {
        activity.mViewModel.overAllCancel()
    }
}
