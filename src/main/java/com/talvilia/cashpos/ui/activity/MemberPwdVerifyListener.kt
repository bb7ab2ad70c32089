package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.ui.dialog.MemberPwdPopup
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.ixdevo.fushi.ext.view.gone

/**
 * Runs once the member password popup reports a password, and places the order as a member
 * payment.
 */
internal class MemberPwdVerifyListener(
    private val activity: OrderMealActivity,
    private val memberRechargeAmount: Int,
    private val autoFinishAfterRequest: Boolean,
) :
    MemberPwdPopup.OnMemberPwdListener {
    override fun onPwdVerify(pwd: String) {
        (activity.mDatabind as ActivityOrderMealBinding).memberPayLayout.gone()
        /**
         * 调用创建订单接口(支付方式 这里传会员支付 即为 4)
         */
        (activity.mViewModel as OrderMealViewModel).createOrder(
            4,
            memberRechargeAmount,
            "",
            autoFinishAfterRequest,
            memberPwd = pwd,
        )
    }
}
