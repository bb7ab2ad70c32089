/*
 * Bridges the member search popup to the view model. Typed text starts a search by last four
 * digits. A confirmed member updates the balance and recharge flag, then logs in by phone.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfo
import com.talvilia.cashpos.ui.dialog.SearchMemberPopup

/**
 * 查询会员点击监听
 */

class MemberSearchListener(private val activity: OrderMealActivity): SearchMemberPopup.OnMemberSearchListener {
    override fun onMemberSearch(text: String) {
        activity.mViewModel.findMembershipByLast4(text)
    }

    override fun onMemberConfirm(text: MemberInfo) {
        // The existing bean is changed and written back; if none is held yet, the amount is
        // dropped and value stays null.
        activity.mViewModel.mMemberLeftAmountBean.value =
            activity.mViewModel.mMemberLeftAmountBean.value?.apply {
                this.amount = text.rechargeCardAmount
            }
        activity.mViewModel.mMemberRechargeAvailable.value = text.rechargeCardAvailable
        activity.mViewModel.memberLogin(text.phone)
    }
}
