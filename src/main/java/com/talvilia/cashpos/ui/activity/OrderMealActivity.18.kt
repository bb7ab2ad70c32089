package com.talvilia.cashpos.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.MessageQueue
import android.text.TextUtils
import android.view.Gravity
import androidx.databinding.ViewDataBinding
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.db.service.OverallActivityEnum
import com.talvilia.cashpos.flutter.base.FSFlutterManager
import com.talvilia.cashpos.ui.dialog.BeginTurnPopup
import com.talvilia.cashpos.util.ElectricScaleManager
import com.talvilia.cashpos.util.ShopCarUtil
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

open class OrderMealActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseActivity<OrderMealViewModel, ActivityOrderMealBinding>() {

    private lateinit var delayInitHandler: MessageQueue.IdleHandler

    fun showTurnPopup(showTips: Boolean = false) {
        BeginTurnPopup(this, showTips).run {
            setBeginTurnClickListener(ShowTurnPopupClickListener())
            showPopupWindow()
        }
    }
    fun preCheckFreeOrder(){
        //免单的入口，需要先判断是否有资格使用免单活动
        mViewModel.mShoppingCar.value?.run {
            // 只有折扣和满减不适用全单免单
            if (!TextUtils.isEmpty(activityId)
                || overallActivityType == OverallActivityEnum.REDUCTION.type
                || overallActivityType == OverallActivityEnum.DISCOUNT.type
                || manualDiscountSalePriceSum != null
                || manualReduceSalePriceSum != null
                || giveSalePriceSum != null
                || zeroFlag) {

                mViewModel.freeActivityConflictCheck()
            } else {
                getMFreeOrderConfirmPopUp().showPopupWindow()
            }
        }
    }

    fun finishOrder() {
        //检查当前的订单是否有押金支付，如果有，则需要做退款的相关检测
        val needShowRefunPopup = mViewModel.mOrderDetail.value?.hasDepositPay() == true
                && mViewModel.mOrderDetail.value?.cashierCustomerDeposit != null
                && mViewModel.mOrderDetail.value?.cashierCustomerDeposit?.amount!! > 0

        // When a deposit with a positive amount was paid, the refund popup is shown instead of
        // finishing the order directly.
        if (needShowRefunPopup) {

            mViewModel.mOrderDetail.value?.run {
                val depositConsumeAmount = depositConsumeAmount

                getMRefundDepositPopup().setDeposit(
                    mViewModel.mOrderDetail.value?.cashierCustomerDeposit,
                    depositConsumeAmount
                )
                getMRefundDepositPopup().showPopupWindow()
            }
        } else {
            mViewModel.finishOrder()
        }
    }

    override fun onBackPressed() {
        // mIsCancelPay 时点击返回键，先弹出确认弹框
        if (mViewModel.mIsCancelPay) {
            QuickPopupBuilder.with(this@OrderMealActivity)
                .contentView(R.layout.popup_revoke_checkout_confirm)
                .config(QuickPopupConfig()
                    .gravity(Gravity.CENTER)
                    .withClick(R.id.tvExit, {
                        // Only tvExit closes the screen; tvContinue just dismisses the popup, and
                        // the early return below means the cart-saving steps never run on this
                        // path.
                        finish()
                    }, true)
                    .withClick(R.id.tvContinue, {
                    }, true)
                )
                .show()
            return
        }

        super.onBackPressed()

        // These saves run after super.onBackPressed() has already started finishing the activity,
        // so they rely on the view model still being readable here.
        if (mViewModel.mIsLocalData) {  // 是本地单来的
            // 如果当前是离线单，保存当前shopCar
            if (mViewModel.mIsFullOrder) {
                mViewModel.syncLocalShopCar()
            } else {
                if (!mViewModel.mOfflineFlag) {   // 是快捷点单
                    mViewModel.mShoppingCar.value?.let { shopCar ->
                        ShopCarUtil.saveCurrentFastShopCar(shopCar)
                    }
                }
            }
        } else {        // 不是本地单来的，但是符合保存的条件。保存shopCar
            // A cart that did not come from local data is saved as the fast-order cart only when
            // it is not a full order, local data mode is on, a marketing pay or overall activity
            // was selected, and it is not offline.
            if (!mViewModel.mIsFullOrder
                && ShopCarUtil.checkLocalDataMode()
                && (mViewModel.mIsMarketingPay || mViewModel.mIsSelectOverall)
                && !mViewModel.mOfflineFlag
            ) {
                mViewModel.mShoppingCar.value?.let { shopCar ->
                    ShopCarUtil.saveCurrentFastShopCar(shopCar)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing it here stops the idle handler from running after the activity is gone.
        Looper.myQueue().removeIdleHandler(delayInitHandler)

        if (mViewModel.mIsFromOrder) {
            val arguments: MutableMap<String, Any?> = HashMap()
            arguments["orderId"] = mViewModel.mShopCarId
            // When this screen was opened from an order, Flutter is told to refresh that order,
            // keyed by the cart id passed in through start().
            FSFlutterManager.instance().methodChannel.invokeMethod("refreshOrder", arguments)
        }
        if (ElectricScaleManager.isAddElectricScale()) {
            ElectricScaleManager.stopGetScaleData()
        }
        appViewModel.run {
            // 移除待办任务和异地单同步进度的监听
            todoTask.removeObservers(this@OrderMealActivity)
            offsiteOrderSyncProgress.removeObservers(this@OrderMealActivity)
        }

    }

    override fun layoutId() = R.layout.activity_order_meal

    companion object {
        fun start(
            activity: Activity,
            shopCarId: String,
            isCancelPay: Boolean = false,
            isFromOrder: Boolean = false,
            offlineFlag: Boolean = false
        ) {
            // The extra keys must match the ones the view model reads; the boolean flags default
            // to false when they are not given.
            val intent = Intent(activity, OrderMealActivity::class.java)
            intent.putExtra("intent_shopping_car_id", shopCarId)
            intent.putExtra("intent_is_cancel_pay", isCancelPay)
            intent.putExtra("intent_is_from_order", isFromOrder)
            intent.putExtra("intent_offline_flag", offlineFlag)
            activity.startActivity(intent)
        }
    }

}
