package com.talvilia.cashpos.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberActivity
import com.talvilia.cashpos.data.model.bean.orderMeal.PayInfo
import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import com.ixdevo.fushi.ext.view.visibleOrGone
import androidx.databinding.ViewDataBinding

@Suppress("UNCHECKED_CAST")
open class OrderMealActivity<VM : BaseViewModel?, DB : ViewDataBinding?> :
    BaseActivity<OrderMealViewModel, ActivityOrderMealBinding>() {
    private lateinit var mPayInfoListAdapter: BaseQuickAdapter<PayInfo, BaseViewHolder>
    private lateinit var mMemberActivityListAdapter: BaseQuickAdapter<MemberActivity, BaseViewHolder>

    // 支付按钮状态：0=可支付，1=未点菜，2=已付满
    protected var mPayBtnState: Int = 0
    private fun initOrderDetailItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Position indexes the pay-info adapter's current data, so it must match what the list
        // shows.
        val data = mPayInfoListAdapter.data[position]
        when (view.id) {
            R.id.tvItemCancel ->
                if (data.isPaying) {
                    mViewModel.cancelOrderPayment(data.id)
                } else {
                    mViewModel.revokePay(data.payType, data.payAmount, data.id, data.ordId)
                }
            R.id.tvItemDetail -> mViewModel.getDepositDetail(data.id)
            else -> {}
        }
    }

    private fun initOrderDetailSaleToggle(view: View) {
        // The label text is the only toggle state: "收起" means the list is open, so a click hides
        // it and the label switches to "展开".
        if (mDatabind.tvHideSaleList.text == "收起") {
            mDatabind.rvSalePriceList.gone()
            mDatabind.tvHideSaleList.text = "展开"
        } else {
            mDatabind.rvSalePriceList.visible()
            mDatabind.tvHideSaleList.text = "收起"
        }
    }

    private fun initOrderDetailPrintToggle(view: View) {
        mDatabind.tvPrintTicket.let {
            // The selected flag of the view and mPrintTicketFlag are kept equal; the flag is set
            // only after the flip.
            it.isSelected = !it.isSelected
            mViewModel.mPrintTicketFlag = it.isSelected
        }
    }

    private fun initQuickPayView() {
        // For a full order the quick-pay list is hidden and tvAddDish gets no click handler here.
        mDatabind.rvQuickPayList.visibleOrGone(!mViewModel.mIsFullOrder)
        if (!mViewModel.mIsFullOrder) {
            mDatabind.tvAddDish.clickNoRepeat {
                mViewModel.hidePayOrderLayout()
            }
        }
    }

    /**
     * 会员余额支付layout
     * @param show 是否需要显示该layout
     */
    private fun showMemberBalancePayLayout(show: Boolean = true) {
        //会员活动
        val memberActivityList =
            mViewModel.mMemberActivityList.value as ArrayList<MemberActivity>?
        if (memberActivityList != null) {
            // A null activity list leaves rvMemberActivityList as it was; an empty one always
            // hides it.
            if (memberActivityList.isEmpty()) {
                mDatabind.rvMemberActivityList.gone()
            } else {
                if (show) {
                    mDatabind.rvMemberActivityList.visible()
                    mMemberActivityListAdapter.setList(memberActivityList)
                    mMemberActivityListAdapter.notifyDataSetChanged()
                } else {
                    mDatabind.rvMemberActivityList.gone()
                }
            }
        }
        //会员余额
        mDatabind.layoutMemberBalance.visibleOrGone(show)
        //会员积分
        mDatabind.layoutMemberPoint.visibleOrGone(show)
        //会员支付金额
        mDatabind.tvMemberPayAmount.visibleOrGone(show)
        //会员提示
        mDatabind.tvMemberTip.visibleOrGone(show)
        //确定,取消
        mDatabind.tvMemberSure.visibleOrGone(show)
        mDatabind.tvMemberCancel.visibleOrGone(show)
        //促销活动
        mDatabind.btnUseCoupon.visibleOrGone(
            show && (appViewModel.marketingActivateState.value?.isActivated == true)
        )
        // 获取会员积分
        if (show) {
            // A missing detail or a zero remainAmount triggers a refetch instead of the points
            // query, so the popup and the amount label are only filled from a non-zero
            // remainAmount here.
            if (mViewModel.mOrderDetail.value == null || mViewModel.mOrderDetail.value?.remainAmount == 0) {
                mViewModel.getOrderDetail()
            } else {
                mMemberPointsPayPopup.remainAmount =
                    mViewModel.mOrderDetail.value!!.remainAmount
                // remainAmount is passed through AmountUtil.changeF2Y before display; the label
                // always carries the ¥ prefix.
                mDatabind.tvMemberPayAmount.text =
                    "¥" + AmountUtil.changeF2Y(mViewModel.mOrderDetail.value!!.remainAmount)
                mViewModel.getMemberPointsInfo()
            }
        }
    }

    /**
     * 会员支付view
     * @param showCoupon 是否需要显示优惠券列表 true-需要，false-不需要
     * @param backToMemberView 返回会员view true-需要，false-不需要
     */
    private fun showMemberPayLayout(
        showCoupon: Boolean = false,
        backToMemberView: Boolean = false
    ) {
        //显示会员支付layout
        mDatabind.memberPayLayout.visible()
        var memberPhone = mViewModel.mShoppingCar.value?.memberPhone
        if (!memberPhone.isNullOrEmpty() && memberPhone.length >= 8) {
            // Masks four characters starting at the fourth; e.g. 13812345678 shows as 138****5678.
            // Numbers shorter than eight characters, null or empty are shown unmasked.
            memberPhone = memberPhone.replaceRange(3..6, "****")
        }
        mDatabind.tvMemberPhone2.text = memberPhone
        mDatabind.tvMemberLevel2.text = mViewModel.mShoppingCar.value?.memberClass
        if (showCoupon) {
            mDatabind.memberCouponLayout.visible()
            if (mViewModel.mMemberCouponInfo.value != null) {
                mDatabind.rvMemberCoupon.visible()
                mDatabind.tvCouponCount.text =
                    String.format(
                        getString(R.string.coupon_count_format),
                        mViewModel.mMemberCouponInfo.value?.couponTotalSize.toString()
                    )
            } else {
                mDatabind.rvMemberCoupon.gone()
            }
            // The coupon view and the balance view are exclusive: showing coupons hides the
            // balance part.
            showMemberBalancePayLayout(false)
        } else {
            mDatabind.memberCouponLayout.gone()
            showMemberBalancePayLayout(true)
        }
        mViewModel.mBackToMemberView = backToMemberView
    }

    /**
     * 快捷支付点击
     */
    fun quickPayClick(
        startPay: Function1<Int, Unit> = {},
    ) {
        // With no shopping car nothing happens. An existing orderPriKey skips the button-state
        // checks and opens payment directly.
        mViewModel.mShoppingCar.value?.let { shoppingCar ->
            if (shoppingCar.orderPriKey != null) {
                //直接展示支付方式
                mViewModel.getOrderDetail()
                mViewModel.showPayOrderLayout()
            } else {
                when (mPayBtnState) {
                    1 -> Tip.toast(R.string.tip_pay_no_dish)
                    2 -> Tip.toast(R.string.tip_pay_full)
                    0 -> {
                        // A null amount counts as zero. A zero amount opens the pay layout without
                        // the member part instead of starting a pay.
                        if ((shoppingCar.amount ?: 0) > 0) {
                            // 未开始时先弹窗提示，不进入支付
                            if (appViewModel.isTurnStarted.value == false) {
                                showTurnPopup(true)
                            } else {
                                startPay((shoppingCar.amount ?: 0))
                            }
                        } else {
                            mViewModel.getOrderDetail()
                            mViewModel.showPayOrderLayout()
                            mDatabind.memberPayLayout.gone()
                        }
                    }
                }
            }
        }
    }
}
