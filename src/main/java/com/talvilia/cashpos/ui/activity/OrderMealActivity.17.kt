package com.talvilia.cashpos.ui.activity

import android.text.TextUtils
import androidx.databinding.ViewDataBinding

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberPointsInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.NDiscountDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.RefundInfo
import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.ui.dialog.CommonChoosePopUp
import com.talvilia.cashpos.ui.dialog.DepositDetailPopup
import com.talvilia.cashpos.ui.dialog.LoginAuthorizePopup
import com.talvilia.cashpos.ui.dialog.OffsiteOrderUploadPopup
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import com.ixdevo.fushi.ext.view.visibleOrGone

class OrderMealActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseActivity<OrderMealViewModel, ActivityOrderMealBinding>() {

    private fun observeDeposit(deposit: Deposit) {
        DepositDetailPopup(this).apply {
            showPopupWindow()
            setDepositInfo(deposit)
        }
    }

    private fun observeRefundDepositDismissed(dismissed: Boolean) {
        // Only a true value closes the refund deposit popup. A false value leaves it as it is.
        if (dismissed) {
            mRefundDepositPopup.dismiss()
        }
    }

    private fun observeOffsiteUpload(list: List<*>) {
        OffsiteOrderUploadPopup(this).apply {
            setTitle(-1)
            setUploadListener(OrderUploadListener(list, this@OrderMealActivity))
            showPopupWindow()
        }
    }

    private fun observeSyncProgress(progress: Float?) {
        // Null, zero or negative progress values are ignored, so the loading popup only receives
        // positive updates.
        progress?.takeIf { it > 0 }?.let {
            LogUtils.e("更新进度-->$it")
            mDataSyncLoadingPopup.updateProgress(it)
        }
    }

    private fun observeMemberInfo(memberInfo: MemberInfo?) {
        // A member with a null or empty vipName is handled as having no name, so both name labels
        // are hidden.
        if (memberInfo == null || memberInfo.vipName.isNullOrEmpty()) {
            mDatabind.tvMemberName.gone()
            mDatabind.tvMemberName2.gone()
        } else {
            mDatabind.tvMemberLogin.text =
                memberInfo.vipName + (mViewModel.mShoppingCar.value?.let { " " + it.memberClass } ?: "")
            mDatabind.tvMemberName.visible()
            mDatabind.tvMemberName2.visible()
            mDatabind.tvMemberName.text = memberInfo.vipName
            mDatabind.tvMemberName2.text = memberInfo.vipName
        }
        // The card number line has its own visibility rule, which depends only on encryptCardNo
        // being non-empty.
        mDatabind.tvMemberCardNo.visibleOrGone(!TextUtils.isEmpty(memberInfo?.encryptCardNo))
        // The detail fields are filled in only for a non-null member. With null, the old texts
        // remain behind the hidden views.
        memberInfo?.let {
            mMemberInfoPopup.setMemberDetailInfo(it, mViewModel.mMemberLeftAmountBean.value)
            mDatabind.tvMemberCardNo.text =
                String.format(getString(R.string.member_card_no_format), it.encryptCardNo)
            mDatabind.tvMemberCouponCount.text = it.couponNum.toString()
            mDatabind.tvMemberPointsValue.text = it.points.toString()
            mDatabind.tvMemberBalanceValue.text = AmountUtil.changeF2Y(it.rechargeCardAmount)
        }
    }

    private fun observeRefundInfo(it: RefundInfo) {
        // Without authorization the user gets a plain yes/no confirmation to cancel. With
        // authorizeStatus set, a login authorization popup is shown instead.
        if (!it.authorizeStatus) {
            CommonChoosePopUp(
                this,
                "是否撤销该笔订单",
                leftButText = "否",
                rightButText = "是"
            ).apply {
                setListener(CancelOrderChooseListener(this@OrderMealActivity, it))
                showPopupWindow()
            }
        } else {
            LoginAuthorizePopup(this@OrderMealActivity, callback = LoginAuthorizeCallback(this, it))
                .showPopupWindow()
        }
    }

    private fun observeNDiscountDetail(discountDetail: NDiscountDetail?) {
        // A null detail is ignored, and the popup opens only when there is data to show.
        discountDetail?.let {
            nDisCountDetailPopup.setData(it)
            nDisCountDetailPopup.showPopupWindow()
        }
    }

    private fun observeMemberCouponRefresh(callRefresh: String?) {
        if (callRefresh != null && callRefresh.isNotEmpty()) {
            // Online data only refreshes while the coupon layout is visible
            if (!mViewModel.mIsLocalData && !mDatabind.memberCouponLayout.isShown) return
            mViewModel.getMemberCouponList()
            mViewModel.getMemberActivityList()
        }
    }

    private fun observeMemberPoints(memberPointsInfo: MemberPointsInfo?) {
        memberPointsInfo?.let {
            //积分
            mDatabind.tvMemberPointsValue.text = it.totalPoints
            mDatabind.memberPointBalance.text =
                String.format(getString(R.string.member_points_balance_tip_format1), it.totalPoints)
            mDatabind.memberPointBalanceAvailable.text =
                String.format(
                    getString(R.string.member_points_balance_tip_format2),
                    it.availablePoints
                )
            mDatabind.memberPointTip.text =
                getString(if (it.availablePoints!! > "0") R.string.member_points_use else R.string.member_points_empty)
            mMemberPointsPayPopup.setMemberPointsInfo(it)

            // A null pointsAmount counts as 0, so the deduction line is shown only for a positive
            // amount.
            mDatabind.tvPointsDeduction.visibleOrGone((it.pointsAmount ?: 0) > 0)
            it.pointsAmount?.takeIf { amount -> amount > 0 }?.let { _ ->
                mDatabind.tvPointsDeduction.text =
                    String.format(
                        getString(R.string.member_points_deduction_format),
                        AmountUtil.changeF2Y(it.pointsAmount)
                    )
            }
        }
    }

    private fun observePointRechargeAmount(amount: Double?) {
        mDatabind.tvPointRechargeAmount.text = "$amount"
        mMemberPointsPayPopup.setCurrentInputPoints(amount)
    }

    private fun observeRemainAfterPoints(it: MemberPointsInfo) {
        if (null == mViewModel.mOrderDetail.value) return
        // The remaining amount is recomputed only while the order still has a positive
        // remainAmount. Otherwise the previous value of mRemainAmountAfterMemberDiscount is left
        // unchanged.
        if (null == mViewModel.mOrderDetail.value!!.remainAmount || mViewModel.mOrderDetail.value!!.remainAmount!! <= 0)
            return

        // Without a points deduction there is nothing new to subtract, so the last result is kept.
        if (null == it.pointsAmount) return
        if (null == mViewModel.mOrderDetail.value!!.remainAmount) return
        // Remaining is the order's remainAmount minus the recharge amount and the points
        // deduction, with a missing one counted as 0. For example, 1000 - 300 - 200 = 500.
        mViewModel.mRemainAmountAfterMemberDiscount.value = mViewModel.mOrderDetail.value!!.remainAmount!! - (mViewModel.mMemberRechargeAmount.value
            ?: 0) - it.pointsAmount!!
    }

    /**
     * This mirrors observeRemainAfterPoints. Here the new recharge amount is taken from the
     * argument, and the points deduction is read from the view model.
     */
    private fun observeRemainAfterRecharge(it: Int?) {
        if (null == mViewModel.mOrderDetail.value) return
        if (null == mViewModel.mOrderDetail.value!!.remainAmount || mViewModel.mOrderDetail.value!!.remainAmount!! <= 0)
            return

        if (null == it) return
        if (null == mViewModel.mOrderDetail.value!!.remainAmount) return
        // This uses the same formula as the points path, so either input changing gives the same
        // total. For example, 1000 - 300 - 200 = 500.
        mViewModel.mRemainAmountAfterMemberDiscount.value =
            mViewModel.mOrderDetail.value!!.remainAmount!! - it - (mViewModel.mMemberPointsInfo.value?.pointsAmount
                ?: 0)
    }

    /**
     * When the order itself changes, both member deductions are re-applied to its new
     * remainAmount. Unlike the other two paths, a zero or negative remainAmount is still written
     * here.
     */
    private fun observeOrderDetailRemain(it: OrderDetail) {
        it.remainAmount?.let {
            mViewModel.mRemainAmountAfterMemberDiscount.value =
                it - (mViewModel.mMemberRechargeAmount.value ?: 0) - (mViewModel.mMemberPointsInfo.value?.pointsAmount
                    ?: 0)
        }
    }

    /**
     * The same remaining value drives the label and both payment popups, so they always show one
     * figure.
     */
    private fun observePayAmountRemain(it: Int?) {
        mDatabind.tvMemberPayAmount.text = AmountUtil.changeF2Y(it)
        mRechargePayPopup.setRemainAmount(it)
        mMemberPointsPayPopup.setRemainAmount(it)
    }
}
