package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.ChangePayDTO
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.FinishOrderDTO
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.WipeZeroDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponQueryType
import com.talvilia.cashpos.data.model.bean.orderMeal.DepositRefundReqBean
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberCoupon
import com.talvilia.cashpos.db.service.ShopCarService
import com.ixdevo.fushi.base.appContext
import com.ixdevo.fushi.ext.launchSync
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.ext.util.dp2px
import com.ixdevo.fushi.util.TraceUtil

// Part of the LocalOrderMealDataStrategy class. This excerpt handles the offline
// order operations (finish, change pay, wipe zero, revoke pay, coupons, temp dishes)
// and the syncing of the shopping car with the server. It uses these members declared
// elsewhere in the class:
//   fun getShoppingCar()
//   val copyShopCar: ShoppingCar
//   fun syncOfflineOrder(syncSuccess: () -> Unit)
//   fun handleException(throwable: Throwable)
class LocalOrderMealDataStrategy(
    private val onlineStrategy: OnlineOrderMealDataStrategy,
    private val shopCarService: ShopCarService
) : OrderMealDataStrategy {
    lateinit var viewModel: OrderMealViewModel
    private var marketingNeedSync = false
    private var needSyncShopCar = false
    override fun finishOrder(depositRefund: DepositRefundReqBean?) {
        // Full orders are handled entirely by the online strategy; the local path below applies
        // only otherwise.
        if (viewModel.mIsFullOrder) {
            onlineStrategy.finishOrder(depositRefund)
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_FINISH_ORDER)
        val dto = FinishOrderDTO().apply {
            // A shop car id that is not numeric becomes null rather than throwing.
            ordId = viewModel.mShopCarId.toLongOrNull()
            printFlag = viewModel.mPrintTicketFlag
            reverseFlag = viewModel.mIsCancelPay
        }
        viewModel.launchSync({
            shopCarService.finishOrder(viewModel.mShoppingCar.value, dto)
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_FINISH_ORDER)
            // The order was finished only in the local store, so it is pushed to the server
            // afterwards.
            syncOfflineOrder()
            // Reset so the next order runs automatic activity selection again.
            viewModel.mAutoSelectActivityFinished = false
            viewModel.mFastOrderFinish.value = true
        }, ::handleException)
    }

    override fun changePay(changeAmount: Int) {
        if (viewModel.mIsFullOrder) {
            onlineStrategy.changePay(changeAmount)
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_CHARGE_PAY)
        val dto = ChangePayDTO().apply {
            this.changeAmount = changeAmount
            // Same toLongOrNull rule as finishOrder: a non-numeric id is sent as null.
            this.shopCarId = viewModel.mShopCarId.toLongOrNull()
        }
        viewModel.launchSync({
            shopCarService.changePay(dto, viewModel.mShoppingCar.value)
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_CHARGE_PAY)
            viewModel.mOrderDetail.value = it
        }, ::handleException)
    }

    override fun wipeZero(zeroFlag: Boolean, zeroAmount: Int) {
        if (viewModel.mIsFullOrder) {
            onlineStrategy.wipeZero(zeroFlag, zeroAmount)
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_WIPE_ZERO)
        val dto = WipeZeroDTO().apply {
            this.zeroFlag = zeroFlag
            this.zeroAmount = zeroAmount
            // Same toLongOrNull rule as finishOrder: a non-numeric id is sent as null.
            this.shopCarId = viewModel.mShopCarId.toLongOrNull()
        }
        viewModel.launchSync({
            shopCarService.wipeZero(dto, viewModel.mShoppingCar.value)
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_WIPE_ZERO)
            viewModel.mOrderDetail.value = it
            // Reassigning the same object makes the LiveData notify its observers again, so views
            // bound to the shopping car redraw with the wiped-zero amounts even though the
            // reference is unchanged.
            viewModel.mShoppingCar.value = viewModel.mShoppingCar.value
        }, ::handleException)
    }

    override fun revokePay(payType: String, payAmount: Int, id: String, ordId: String?) {
        if (viewModel.mIsFullOrder) {
            onlineStrategy.revokePay(payType, payAmount, id, ordId)
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_REVOKE_PAY)
        viewModel.launchSync(requestBlock = {
            shopCarService.revokePay(payType, payAmount, id, ordId, viewModel.mShoppingCar.value)
        },
            successBlock = {
                TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_REVOKE_PAY)
                viewModel.mOrderDetail.value = it
                Tip.toastDarkRight(
                    appContext.getString(R.string.revoke_success),
                    appContext.dp2px(137),
                    appContext.dp2px(340)
                )
            },
            errorBlock = ::handleException)
    }

    override fun getMemberCouponList(
        chooseCouponList: ArrayList<MemberCoupon>,
        notifyItemPosition: Int?,
        queryType: CouponQueryType
    ) {
        // Coupons are priced by the server, so local temp-dish edits must reach it first; after
        // that the view model switches to the online strategy and marks marketing pay.
        if (marketingNeedSync) {
            syncShoppingCarIfNeed{
                onlineStrategy.getMemberCouponList(chooseCouponList, notifyItemPosition, queryType)
                // Cleared only after a successful sync path runs, so a failed sync leaves the flag
                // set and the next coupon query tries again.
                marketingNeedSync = false
                viewModel.setOnlineStrategy()
                viewModel.mIsMarketingPay = true
            }
        } else {
            onlineStrategy.getMemberCouponList(chooseCouponList, notifyItemPosition, queryType)
        }
    }

    override fun addOrEditTempDish(
        id: String?,
        dishName: String,
        categoryId: Int,
        price: Int,
        count: Int,
        stallIdList: List<Int>,
        unitId: Int
    ) {
        viewModel.launchSync(requestBlock = {
            shopCarService.addOrEditTempDish(id, dishName, categoryId, price, count, stallIdList, unitId, viewModel.mShoppingCar.value)
        },
            successBlock = {
                needSyncShopCar = true
                viewModel.mShoppingCar.value = it
                viewModel.mCloseTempDishPopup.value = true
                viewModel.setSelectedIndex(0)
            },
            errorBlock = ::handleException)
    }

    /**
     * Runs afterSync directly when nothing local is pending, so callers get the same callback
     * whether or not a network round trip happened.
     */
    private fun syncShoppingCarIfNeed(afterSync: () -> Unit = {}) {
        if (needSyncShopCar) {
            syncShoppingCar(afterSync)
        } else {
            afterSync()
        }
    }

    private fun syncShoppingCar(syncSuccess: () -> Unit = {}) {
        viewModel.request({
            val data = RequestBodyBuilder()
                .put("shopCarId", viewModel.mShopCarId)
                .put("syncShoppingCar", copyShopCar)
                .build()
            apiService.syncShoppingCar(data)
        }, {
            // Cleared before publishing the server copy, so a temp dish added later sets it again
            // and triggers another sync.
            needSyncShopCar = false
            viewModel.mShoppingCar.value = it
            syncSuccess()
            TraceUtil.reportSyncShopCarSuccess()
        }, {
            // On failure fall back to the online strategy and reload the shopping car
            viewModel.mIsSyncShoppingCarError = true
            // After a failed sync the local car may differ from the server, so further operations
            // go online and the car is reloaded from the server; syncSuccess is never called here.
            viewModel.setOnlineStrategy()
            getShoppingCar()
            Tip.toast(it.errorMsg)
            TraceUtil.reportSyncShopCarError(it.errCode, "msgId: ${it.msgId},msg: ${it.errorMsg}")
        },
            true)
    }
}
