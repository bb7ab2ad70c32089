package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.enum_.CouponPlatformAuthStatus
import com.talvilia.cashpos.data.model.bean.orderMeal.DepositRefundReqBean
import com.talvilia.cashpos.data.model.bean.orderMeal.StockWarnBean
import com.ixdevo.fushi.base.appContext
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.ext.util.dp2px
import com.ixdevo.fushi.util.TraceUtil

class OrderMealViewModel : BaseViewModel() {
    // 正在支付的支付记录id
    var mPayingId: String? = null

    var mShopCarId = ""

    private var mDataStrategy: OrderMealDataStrategy = mOnlineStrategy

    // 查询正在支付的订单状态
    fun queryOrderStatus() {
        request({
            apiService.getOrderDetail(mShopCarId)
        }, success@{
            // 不在支付中，不更新订单状态
            if (!mPayingFlag.value) {
                // Poll results that arrive after paying has ended are dropped, so a late response
                // cannot reopen or overwrite the order state.
                return@success
            }
            mOrderDetail.value = it
            val payList = it.payInfoList
            when {
                // An empty or missing payment list means nothing is in progress; the cancel flag
                // is reset while mPayingFlag is left as it is.
                payList.isNullOrEmpty() -> {
                    mPayingId = null
                    mCancelPayingFlag.value = false
                    return@success
                }
                else ->
                    for (payInfo in payList) {
                        // ispaying 是否支付中，根据轮训结果设置订单PayingId和PayingFlag；
                        if (payInfo.isPaying) {
                            // The first entry marked isPaying wins and mPayingFlag stays on, so
                            // polling keeps running until no entry is paying.
                            mPayingId = payInfo.id
                            return@success
                        }
                    }
            }
            // Reached only when the list has entries but none is paying: the paying id is cleared
            // and the paying flag turned off.
            mPayingId = null
            mPayingFlag.value = false
        }, {
        }, false)
    }

    // 取消正在支付的订单
    fun cancelPayingOrder() {
        request({
            // A null mPayingId is sent as an empty paymentId rather than skipping the call.
            RequestBodyBuilder()
                    .put("paymentId", mPayingId ?: "")
                    .put("shopCarId", mShopCarId)
                    .build()
                    .let {
                        apiService.cancelOrderPayment(it)
                    }
        }, {
            mCancelPayingFlag.value = true
        }, {
            // On failure the paying flag is turned off, so the paying state ends and polling stops
            // even though the cancel did not go through.
            mPayingFlag.value = false
            Tip.toast(it.errorMsg)
        }, true)
    }

    // 撤销支付
    fun cancelOrderPayment(paymentId: String) {
        request({
            RequestBodyBuilder()
                    .put("paymentId", paymentId)
                    .put("shopCarId", mShopCarId)
                    .build()
                    .let {
                        apiService.cancelOrderPayment(it)
                    }
        }, {
            // 撤销支付后，请求订单详情，更新支付状态；
            getOrderDetail()
        }, {
            // 失败时刷新订单详情并提示错误
            getOrderDetail()
            // The detail is refreshed on both outcomes, because a failed revoke may still have
            // changed the payment state on the server.
            Tip.toast(it.errorMsg)
        }, true)
    }

    // 抹零交易
    fun wipeZero(zeroFlag: Boolean, zeroAmount: Int) =
            mDataStrategy.wipeZero(zeroFlag, zeroAmount)

    // 找零交易
    fun changePay(changeAmount: Int) =
            mDataStrategy.changePay(changeAmount)

    // 撤销
    fun revokePay(payType: String, payAmount: Int, id: String, ordId: String? = mShopCarId) {
        // A caller passing null for ordId is covered by revokePayOnline, which falls back to
        // mShopCarId.
        mDataStrategy.revokePay(payType, payAmount, id, ordId)
    }

    // 线上 撤销交易
    fun revokePayOnline(payType: String, payAmount: Int, id: String, ordId: String?) {
        // 撤销交易，性能打点
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_REVOKE_PAY)
        request({
            RequestBodyBuilder()
                    .put("payType", payType)
                    .put("payAmount", payAmount)
                    .put("id", id)
                    .put("shopCarId", ordId ?: mShopCarId)
                    .build()
                    .let {
                        apiService.revokePay(it)
                    }
        }, {
            // 撤销交易，性能打点
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_REVOKE_PAY)
            // The revoke response carries the updated order detail, so no extra detail request is
            // needed.
            mOrderDetail.value = it
            Tip.toastDarkRight(
                    appContext.getString(R.string.revoke_success),
                    dp2px(appContext, 137),
                    dp2px(appContext, 340))
        }, {
        }, true)
    }

    // 结单
    fun finishOrder(depositRefund: DepositRefundReqBean? = null) =
            mDataStrategy.finishOrder(depositRefund)

    // ============================  会员储值  ===========================
    var mShoppingMobile = MutableLiveData<String>()           // 用户输入的会员手机/卡号

    // 充值信息
    fun queryMemberInfo() {
        // 没有手机号，不用查询会员信息
        if (mShoppingMobile.value.isNullOrEmpty()) {
            // No request is sent without a mobile or card number, and the old member info is left
            // as it is.
            return
        }
        request({
            // The non-null assertion relies on the empty check above, which also rejects null.
            apiService.rechargeInfo(mShoppingMobile.value!!)
        }, success@{
            mMemberLeftAmountBean.value = it
            mMemberUsePwd = it.usePassword
        }, {
        }, false)
    }

    // 提示库存预警
    fun tipStockWarnText(stockWarnList: List<StockWarnBean>) {
        // An empty list shows no toast at all.
        if (stockWarnList.isEmpty()) {
            return
        }
        val warnText = StringBuilder()
        for (stockWarn in stockWarnList) {
            // Every warning ends with a newline, so two warnings give "a\nb\n" with a trailing
            // break.
            warnText.append("${stockWarn.warnText}\n")
        }
        Tip.toast(warnText.toString())
    }

    fun checkMeituanAuth() {
        request({
            apiService.checkMeituanAuth()
        }, {
            // Anything other than the GRANT status, including an unbound account, counts as not
            // authorised.
            mAuthMeituan.value =  it.meituanBindStatus == CouponPlatformAuthStatus.GRANT.typeInt
        }, {
        }, true)
    }

    fun checkTictokAuth() {
        request({
            apiService.checkTictokAuth()
        }, {
            mAuthTictok.value =  it.douyinBindStatus == CouponPlatformAuthStatus.GRANT.typeInt
        }, {
        }, true)
    }

    fun checkoutMethodlist() {
        request({
            apiService.checkoutMethodlist()
        }, {
        }, {
        }, false)
    }

    // 添加临时菜品
    fun addOrEditTempDish(id: String?, dishName: String, categoryId: Int, price: Int, count: Int,
                          stallIdList: List<Int>, unitId: Int) {
        mDataStrategy.addOrEditTempDish(id, dishName, categoryId, price, count, stallIdList, unitId)
    }

    // 查询选择赊账用户
    fun queryOnCreditCustomers(queryKey: String){
        request({
            apiService.queryOnCreditCustomers(queryKey)
        }, {
            mOnCreditCustomers.value = it
            // The empty list is still published so that earlier results are cleared before the
            // hint is shown.
            if(it.isEmpty()){
                Tip.toastDarkCenter("未查询到对应的手机号或姓名")
            }
        }, {
        }, true)
    }

    // 查询押金详情
    fun getDepositDetail(paymentId: String){
        request({
            apiService.getDepositDetail(paymentId)
        }, {
            mDepositDetail.value = it
        }, {
        }, true)
    }

}
