/*
 * Once a member enters a password in the popup, hides the member-pay panel and creates an order
 * with that password and the amount given at construction.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.ui.dialog.MemberPwdPopup
import com.ixdevo.fushi.ext.view.gone

internal class MemberPwdVerifyListener(
    private val activity: OrderMealActivity,
    private val memberRechargeAmount: Int,
    private val autoFinishAfterRequest: Boolean,
) :
    MemberPwdPopup.OnMemberPwdListener {
    override fun onPwdVerify(pwd: String) {
        // The panel is hidden before the request is started.
        activity.mDatabind.memberPayLayout.gone()
        /**
         * 调用创建订单接口(支付方式 这里传会员支付 即为 4)
         */
        activity.mViewModel.createOrder(
            4,
            memberRechargeAmount,
            "",
            autoFinishAfterRequest,
            memberPwd = pwd,
        )
    }
}
