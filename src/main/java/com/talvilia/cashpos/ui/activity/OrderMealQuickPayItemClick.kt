/*
 * Dispatches a tap on a quick-pay tile. Each supported method is wrapped in
 * activity.quickPayClick, whose lambda gets the remaining amount and then opens the matching popup
 * preset with it, starts a Tiktok or Meituan coupon check, or starts member pay. Deposit and
 * on-account pay also pass through quickPayClick but only show an unsupported tip. Other types
 * show that tip directly.
 */
package com.talvilia.cashpos.ui.activity

import android.text.TextUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.PayMethodType
import java.util.ArrayList

internal class OrderMealQuickPayItemClick(
    private val quickPayList: ArrayList<PayMethodType>,
    private val position: Int,
    private val activity: OrderMealActivity,
) : () -> Unit {
    override fun invoke() {
        // position must be a valid index into quickPayList, or this lookup throws.
        when (quickPayList[position]) {
            PayMethodType.CASH_PAY -> {
                activity.quickPayClick { remainAmount ->
                    activity.mCashPayPopup.setRemainAmount(
                        remainAmount,
                        true
                    )
                    activity.mCashPayPopup.showPopupWindow()
                }
            }
            PayMethodType.SCAN_PAY -> {
                activity.quickPayClick { remainAmount ->
                    activity.mScanPayPopup.setRemainAmount(
                        remainAmount.toLong(),
                        true
                    )
                    activity.mScanPayPopup.showPopupWindow()
                }
            }
            PayMethodType.TICKET_TIKTOK -> {
                activity.quickPayClick {
                    activity.mViewModel.checkTictokAuth()
                }
            }
            PayMethodType.TICKET_MEITUAN -> {
                activity.quickPayClick {
                    activity.mViewModel.checkMeituanAuth()
                }
            }
            PayMethodType.MEMBER_PAY -> {
                activity.quickPayClick {
                    val shoppingCar = activity.mViewModel.mShoppingCar.value
                    if (TextUtils.isEmpty(shoppingCar?.memberPhone)) {
                        activity.mSearchMemberPopup.reset()
                        activity.mSearchMemberPopup.showPopupWindow()
                        // Set only on the search path; when a member phone is already present, the
                        // panel opens at once instead.
                        activity.mViewModel.mShowMemberPayLayoutAfterLogin =
                            true
                    } else {
                        activity.showMemberPayLayout()
                    }
                    // Marks this as quick pay, the opposite of the value set by the full-list
                    // member path.
                    activity.mViewModel.mIsMemberQuickPay = true
                }
            }
            PayMethodType.BOOK_PAY -> {
                activity.quickPayClick { remainAmount ->
                    activity.mBookPayPopup.setRemainAmount(remainAmount, true)
                    activity.mBookPayPopup.setPayInfo()
                    activity.mBookPayPopup.showPopupWindow()
                }
            }
            // Unlike the else branch, these show the tip only when quickPayClick invokes its
            // lambda.
            PayMethodType.DEPOSIT_PAY, PayMethodType.ON_ACCOUNT_PAY ->
                activity.quickPayClick {
                    Tip.toast(R.string.tip_pay_type_no_support)
                }
            else ->
                Tip.toast(R.string.tip_pay_type_no_support)
        }
    }
}
