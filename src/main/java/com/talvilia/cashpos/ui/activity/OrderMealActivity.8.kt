package com.talvilia.cashpos.ui.activity

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.os.Handler
import com.example.fsandroiddemo.flutter.bridge.MineMethodCallHandler
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.flutter.base.FSFlutterManager
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.dialog.MemberPwdPopup
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.gone

class OrderMealActivity : BaseActivity<OrderMealViewModel, ActivityOrderMealBinding>() {

    protected var mPayBtnState = 0

    fun formalPayClick(startPay: (remainAmount: Int) -> Unit) {
        mViewModel.mOrderDetail.value?.let {
            // States other than 0, 1 and 2 do nothing. With no order detail loaded, no state gives
            // any feedback.
            when (mPayBtnState) {
                0 -> {
                    // A missing remainAmount is passed as 0.
                    startPay(it.remainAmount ?: 0)
                }
                1 -> {
                    Tip.toast(R.string.tip_pay_no_dish)
                }
                2 -> {
                    Tip.toast(R.string.tip_pay_full)
                }
            }
        }
    }

    private fun initPayView() {
        mDatabind.tvOriginPrice.paint.flags = STRIKE_THRU_TEXT_FLAG

        mDatabind.tvMemberSure.clickNoRepeat {
            val usePoints = mViewModel.mMemberRechargeAmount.value ?: 0
            val reconfirmPayMethod = mViewModel.mMemberUsePoints.value ?: 0.0
            val totalPrice = mViewModel.mShoppingCar.value?.amount ?: 0

            // Auto-settle only when the table or fast setting for this order type is on, or this
            // is a member quick pay, the payment was not cancelled, the amount passed as usePoints
            // equals the cart total, and the cart platformType is not "7". For example, a 5000
            // cart with 5000 entered qualifies, while 4999 does not.
            val mAutoSettle = (
                    (if (mViewModel.mIsFullOrder) Repository.getInstance().syjSettings.tableAutoSettle else Repository.getInstance().syjSettings.fastAutoSettle)
                            || mViewModel.mIsMemberQuickPay) && !mViewModel.mIsCancelPay &&
                    usePoints == totalPrice && mViewModel.mShoppingCar.value?.platformType != "7"


            // If both the entered amount and the points are zero or missing, nothing is paid. The
            // panel closes, the order detail is reloaded and the normal pay layout is shown.
            if (usePoints <= 0 && reconfirmPayMethod <= 0) {
                mDatabind.memberPayLayout.gone()
                // 关闭充值 更新金额
                mViewModel.getOrderDetail()
                mViewModel.showPayOrderLayout()
            } else {
                if (mViewModel.mMemberUsePwd) {
                    // The listener is set again on every confirm, so the popup always submits this
                    // click's amount and auto-settle flag.
                    mMemberPwdPopup.setOnMemberPwdListener(object : MemberPwdPopup.OnMemberPwdListener {
                        override fun onMemberPwd(password: String) {
                            mDatabind.memberPayLayout.gone()
                            // The order is created only after a password is entered. Closing the
                            // popup without one leaves the member panel open and creates no order.
                            mViewModel.createOrder(
                                4,
                                usePoints,
                                password,
                                mAutoSettle
                            )
                        }
                    })
                    mMemberPwdPopup.showPopupWindow()
                } else {
                    mDatabind.memberPayLayout.gone()
                    mViewModel.createOrder(4, usePoints, "", mAutoSettle)
                }
            }
        }

        mDatabind.tvRechargeAmout.clickNoRepeat {
            mViewModel.mMemberRechargeAmount.value?.let {
                mRechargePayPopup.setRemainAmount(mViewModel.mOrderDetail.value?.remainAmount, true)
                mRechargePayPopup.showPopupWindow()
            }
        }

        mDatabind.tvPointRechargeAmount.clickNoRepeat {
            mViewModel.mMemberPointsInfo.value?.let {
                mMemberPointsPayPopup.setMemberPointsInfo(it)
                mMemberPointsPayPopup.setCurrentInputPoints(mViewModel.mMemberUsePoints.value)
                mMemberPointsPayPopup.showPopupWindow()
            }
        }

        mDatabind.tvMemberCancel.clickNoRepeat {
            // 退出会员支付弹窗
            mDatabind.memberPayLayout.gone()
        }

        mDatabind.tvMemberLogout2.clickNoRepeat {
            // 退出会员登录
            mViewModel.memberLogout()
            mDatabind.memberPayLayout.gone()
        }

        mDatabind.tvMemberCouponCancel.clickNoRepeat {
            // 退回上级 Layout
            if (!mViewModel.mBackToMemberView) {
                mDatabind.memberPayLayout.gone()
            } else {
                // Coming from the coupon view opened over member pay returns to member pay, and
                // the flag is cleared so the next cancel closes the panel.
                showMemberPayLayout()
                mViewModel.mBackToMemberView = false
            }
            // The coupon list is reloaded on both paths.
            mViewModel.getMemberCouponList()
        }

        mDatabind.tvMemberCouponSure.clickNoRepeat {
            // The warning is only a notice, and the coupon is still applied.
            if (mViewModel.mIsSelectOverall) {
                Tip.toast("优惠活动变更，请重新进行“整单打折/减免”操作")
            }
            mViewModel.chooseMemberCoupon {
                mDatabind.memberPayLayout.gone()
            }
        }

        mDatabind.memberPointUseAll.clickNoRepeat {
            // 使用全部可用积分
            mViewModel.mMemberPointsInfo.value?.let {
                it.availablePoints?.let { availablePoints ->
                    mViewModel.mMemberUsePoints.value = availablePoints.toDouble()
                    mViewModel.getMemberPointsInfo()
                }
            }
        }
    }

    private fun initMemberView() {
        mDatabind.tvSaleMemberLogin.clickNoRepeat {
            mSearchMemberPopup.reset()
            mSearchMemberPopup.showPopupWindow()
        }

        mDatabind.btnUseCoupon.clickNoRepeat {
            mViewModel.getMemberCouponList()
            showMemberPayLayout(showCoupon = true, backToMemberView = true)
        }

        mDatabind.btnBackToMemberPay.clickNoRepeat { showMemberPayLayout(showCoupon = false) }

        mDatabind.memberInvest.clickNoRepeat {
            FSFlutterManager.instance().openFlutter(
                this@OrderMealActivity,
                "memberMain",
                MineMethodCallHandler()
            )
            mViewModel.mShoppingCar.value?.memberPhone
            // The recharge call is sent 300 ms after the Flutter page is opened, so it goes out
            // after the page has started. A slower start could lose the call.
            Handler().postDelayed({
                FSFlutterManager.instance().methodChannel.invokeMethod(
                    "goRecharge", mViewModel.mShoppingCar.value?.memberPhone
                )
            }, 300)
        }
    }

    private fun initActivityView() {
        mDatabind.activityLayout.setOnClickListener {
            mViewModel.mActivityList.value?.let {
                // The previous selection is kept only if that activity is still in the current
                // list. Otherwise an empty id clears it.
                if (it.map { activity ->
                        activity.activityId
                    }.contains(mViewModel.mSelectedActivityId)) {
                    saleActivityPopup.setMSelectedId(mViewModel.mSelectedActivityId)
                } else {
                    saleActivityPopup.setMSelectedId("")
                }
                saleActivityPopup.setData(it)
            }

            // The popup is shown even when the activity list is null, and then it keeps the data
            // it had before.
            saleActivityPopup.showPopupWindow()
        }
    }

}
