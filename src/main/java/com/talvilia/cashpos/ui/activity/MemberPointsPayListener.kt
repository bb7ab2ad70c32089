/*
 * Stores the number of points the member chose to spend in the view model's live data, then asks
 * the view model to fetch member points info.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.ui.dialog.MemberPointsPayPopup

/**
 * 会员卡消费（积分支付回调）
 */
class MemberPointsPayListener(private val activity: OrderMealActivity) :
    MemberPointsPayPopup.OnPointsPayListener {

    override fun onPointsPayConfirm(points: Double) {
        activity.mViewModel.mMemberUsePoints.value = points
        activity.mViewModel.getMemberPointsInfo()
    }
}
