package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.viewModelScope
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.globalEventViewModel
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.event.TableStateEvent
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.util.TraceUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class OrderMealViewModel : BaseViewModel() {

    /**
     * Every table request sends this id, so an empty value means requests go out with an empty
     * shopCarId.
     */
    private var mShopCarId = ""
    /**
     * The online strategy is the starting one; getOrderDetail, placePreOrder and both pay paths go
     * to whichever strategy is set here.
     */
    private var mDataStrategy: OrderMealDataStrategy = mOnlineStrategy
    private var mIsFullOrder = false



    /**
     * 取消餐台
     */
    fun cancelTable() {
        val body = RequestBodyBuilder()
                .put("shopCarId", mShopCarId)
                .build()
        request({
            apiService.cancelTable(body)
        }, {
            //发送餐台状态通知
            globalEventViewModel.sendTableStateEvent(TableStateEvent(shopCarId = getMShopCarId(), tableState = 0, customerNum = 0))
            getMExitFlag().value = true
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    /**
     * 取消已点餐台
     */
    fun cancelOrderedTable(printFlag: Boolean) {
        val body = RequestBodyBuilder()
                .put("shopCarId", mShopCarId)
                .put("printFlag", printFlag)
                .build()
        request({
            apiService.cancelOrderedTable(body)
        }, {
            //发送餐台状态通知
            globalEventViewModel.sendTableStateEvent(TableStateEvent(shopCarId = getMShopCarId(), tableState = 0, customerNum = 0))
            getMExitFlag().value = true
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    /**
     * 锁台
     */
    fun lockTable() {
        val body = RequestBodyBuilder()
                .put("shopCarId", mShopCarId)
                .build()
        request({
            apiService.lockTable(body)
        }, {
            Tip.toast("锁台成功")
            // State 4 is sent with the current customer count, unlike the cancel calls, which send
            // state 0 and a count of zero.
            globalEventViewModel.sendTableStateEvent(TableStateEvent(tableState = 4, shopCarId = getMShopCarId(),
                    customerNum = getMCustomerCount().value))
            getMExitFlag().value = true
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    /**
     * 打印预结单
     */
    fun printAdvanceStatement() {
        // The body is built inside the request block, so getMShopCarId() is read when the request
        // runs.
        request({
            val body = RequestBodyBuilder()
                    .put("shopCarId", getMShopCarId())
                    .build()
            apiService.printAdvanceStatement(body)
        }, {
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    /**
     * 修改台位就餐人数
     */
    fun modifyTableCustomerNum(customerNum: Int) {
        request({
            val body = RequestBodyBuilder()
                    .put("shopCarId", getMShopCarId())
                    .put("customerNum", customerNum)
                    .build()
            apiService.modifyTableCustomerNum(body)
        }, {
            // The local count changes only after the server accepts the new number, so a failed
            // request leaves the old value.
            getMCustomerCount().value = customerNum
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    /**
     * 查询订单详情
     */
    fun getOrderDetail() {
        mDataStrategy.getOrderDetail()
    }

    /**
     * The callback runs only after the detail has been stored, and never runs when the request
     * fails.
     */
    fun getOrderDetailForMember(callback: () -> Unit) {
        request({
            apiService.getOrderDetail(getMShopCarId())
        }, {
            getMOrderDetail().value = it
            callback()
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    /**
     * 查询当前班次是否已开启
     */
    fun isCurrentUserTurn() {
        request({
            apiService.isCurrentUserTurn()
        }, { turn ->
            if (!turn && !Repository.getInstance().isOpenTurnDialogShowed()) {
                getMIsTurnStarted().value = turn
                Repository.getInstance().savaOpenTurnDialogState(true)
            }
            // The app-wide value is set on every reply, whether the turn is open or not.
            appViewModel.isTurnStarted.value = turn

        }, {
            Tip.toast(it.errorMsg)
        }, false)
    }

    /**
     * 创建订单
     * @param couponList 优惠券列表
     * @param onCreditCustomerId 挂账客户Id
     * @param onCreditCustomerPwd 挂账客户密码
     */
    fun createOrder(payType: Int, payAmount: Int, authCode: String,
                    quickPayFlag: Boolean = false,
                    chargeAccountName: String = "",
                    pwd: String? = null,
                    couponList: MutableList<CouponInfo> = mutableListOf(),
                    onCreditCustomerId: String = "",
                    onCreditCustomerPwd: String = "",
                    deposit: Deposit? = null) {

        // The pay click trace starts before either path, so it is recorded even when the order
        // limit stops the payment.
        TraceUtil.clickStartRecord(TraceUtil.EVENT_CLICK_PAY)

        // mIsFullOrder picks the payment path; only the fast path checks the local order count
        // before paying.
        if (mIsFullOrder) {
            fullOrderPay(payType, payAmount, authCode, chargeAccountName, pwd, couponList, onCreditCustomerId, onCreditCustomerPwd, deposit)
        } else {
            fastOrderPay(payType, payAmount, authCode, quickPayFlag, chargeAccountName, pwd, couponList, onCreditCustomerId, onCreditCustomerPwd,deposit)
        }
    }

    /**
     * 本地订单达到2000条时提示上传，否则交给当前策略支付
     * @param couponList 优惠券列表
     * @param onCreditCustomerId 挂账客户Id
     * @param onCreditCustomerPwd 挂账客户密码
     */
    private fun fastOrderPay(payType: Int, payAmount: Int, authCode: String,
                             quickPayFlag: Boolean,
                             chargeAccountName: String,
                             pwd: String?,
                             couponList: MutableList<CouponInfo>,
                             onCreditCustomerId: String,
                             onCreditCustomerPwd: String,
                             deposit: Deposit?) {
        viewModelScope.launch {
            val shopId = Repository.getInstance().getLoginInfo().shopId
            // The local order fetch runs in GlobalScope and is awaited here, so it keeps running
            // if the view model is cleared, while the result is still delivered in viewModelScope.
            val allOrder = GlobalScope.async { Repository.getInstance().fetchAllOrder(shopId) }.await()
            // At 2000 or more locally stored orders for this shop, the list is handed to the
            // upload prompt and no payment is started; below that, the current strategy pays. An
            // empty list always goes on to payment.
            if (allOrder.size >= 2000) {
                getMTipOffsiteOrderUpload().value = allOrder
            } else {
                mDataStrategy.fastOrderPay(payType, payAmount, authCode, quickPayFlag, chargeAccountName, pwd, couponList, onCreditCustomerId, onCreditCustomerPwd,deposit)
            }
        }
    }

    fun placePreOrder(exitFlag: Boolean) {
        mDataStrategy.placePreOrder(exitFlag)
    }

    /**
     * 交给当前策略支付
     * @param couponList 优惠券列表
     * @param onCreditCustomerId 挂账客户Id
     * @param onCreditCustomerPwd 挂账客户密码
     */
    private fun fullOrderPay(payType: Int, payAmount: Int, authCode: String,
                             chargeAccountName: String,
                             pwd: String?,
                             couponList: MutableList<CouponInfo>,
                             onCreditCustomerId: String,
                             onCreditCustomerPwd: String,
                             deposit: Deposit?) {
        mDataStrategy.fullOrderPay(payType, payAmount, authCode, chargeAccountName, pwd, couponList, onCreditCustomerId, onCreditCustomerPwd, deposit)
    }
}
