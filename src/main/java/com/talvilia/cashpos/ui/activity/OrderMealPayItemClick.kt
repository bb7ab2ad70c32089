/*
 * Dispatches a click on the full payment-method list to the matching payment flow. Most methods go
 * through activity.formalPayClick with an action object or a lambda. Member pay opens member
 * search when the cart has no member phone, or else loads the order detail for member payment.
 * On-account and deposit pay first check that the app settings enable them and that the order does
 * not already hold that kind of payment. Types not listed are ignored.
 */
package com.talvilia.cashpos.ui.activity

import android.text.TextUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.PayMethodType
import java.util.ArrayList

internal class OrderMealPayItemClick(
    private val payList: ArrayList<PayMethodType>,
    private val position: Int,
    private val activity: OrderMealActivity,
) : () -> Unit {
    override fun invoke() {
        // position must be a valid index into payList, or this lookup throws.
        when (payList[position]) {
            PayMethodType.CASH_PAY -> activity.formalPayClick(CashPayAction(activity))
            PayMethodType.SCAN_PAY -> activity.formalPayClick(ScanPayAction(activity))
            PayMethodType.TICKET_TIKTOK -> activity.formalPayClick(TictokAuthAction(activity))
            PayMethodType.TICKET_MEITUAN -> activity.formalPayClick(MeituanAuthAction(activity))
            PayMethodType.MEMBER_PAY -> {
                val shoppingCar = activity.mViewModel.mShoppingCar.value
                // isEmpty is true for a null cart, a null phone and an empty phone, so each of
                // these starts member search.
                if (TextUtils.isEmpty(shoppingCar?.memberPhone)) {
                    activity.mSearchMemberPopup.reset()
                    activity.mSearchMemberPopup.showPopupWindow()
                } else {
                    activity.mViewModel.getOrderDetailForMember(
                        MemberPayAction(
                            activity
                        )
                    )
                }
                // Marks this member payment as not quick pay; the quick-pay click sets the same
                // flag to true.
                activity.mViewModel.mIsMemberQuickPay = false
            }
            PayMethodType.BOOK_PAY -> activity.formalPayClick(BookPayAction(activity))
            PayMethodType.ON_ACCOUNT_PAY -> {
                activity.formalPayClick {
                    val settings = appViewModel.syjSettings.value
                    // Settings that have not loaded yet count as disabled.
                    if (settings == null || !settings.checkBookAccount) {
                        Tip.toast(activity.getString(R.string.on_credit_open_tips))
                        return@formalPayClick
                    }
                    val orderDetail = activity.mViewModel.mOrderDetail.value
                    // An order that already has an on-credit payment is refused with a tip.
                    if (orderDetail != null && orderDetail.hasOnCreditPay()) {
                        Tip.toast(activity.getString(R.string.on_credit_one_limit_tips))
                        return@formalPayClick
                    }
                    activity.mOnCreditSearchPopup.showPopupWindow()
                }
            }
            PayMethodType.DEPOSIT_PAY -> {
                activity.formalPayClick {
                    val settings = appViewModel.syjSettings.value
                    if (settings == null || !settings.checkDeposit) {
                        Tip.toast(activity.getString(R.string.deposit_open_tips))
                        return@formalPayClick
                    }
                    val orderDetail = activity.mViewModel.mOrderDetail.value
                    if (orderDetail != null && orderDetail.hasDepositPay()) {
                        Tip.toast(activity.getString(R.string.deposit_one_limit_tips))
                        return@formalPayClick
                    }
                    // The consume amount is preset only when both the order detail and its
                    // remaining amount are non-null; otherwise it is not set here.
                    activity.mViewModel.mOrderDetail.value?.remainAmount?.let { it ->
                        activity.mDepositPopup.setConsumeAmount(
                            it
                        )
                    }
                    activity.mDepositPopup.showPopupWindow()
                }
            }
            else -> {
            }
        }
    }
}
