package com.talvilia.cashpos.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail
import com.talvilia.cashpos.util.DateUtil
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.util.TraceUtil

class OnlineOrderMealDataStrategy : OrderMealDataStrategy {

    /**
     * This must be assigned before any method runs; every call reads it, and an uninitialized
     * access throws.
     */
    lateinit var viewModel: OrderMealViewModel

    /**
     * 删除存单
     */
    override fun deleteTempOrder(id: String) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_DELETE_TEMP_ORDER)
        viewModel.request({
            deleteTempOrderRequest(id)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_DELETE_TEMP_ORDER)
            Tip.toast("删除存单成功")
            // The saved-order count is refreshed after a delete or a pop, because both change how
            // many saved orders remain.
            getTempOrderNum()
        }, {
            deleteTempOrderError(it)
        }, true)
    }

    /**
     * 取出存单到购物车
     */
    override fun popOrderToCar(id: String) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_POP_TEMP_ORDER)
        viewModel.request({
            popOrderToCarRequest(id)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_POP_TEMP_ORDER)
            viewModel.mShoppingCar.value = it
            getTempOrderNum()
        }, {
            popOrderToCarError(it)
        }, true)
    }

    /**
     * 获取必点菜列表
     */
    override fun getMustDishList() {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_MUST_DISH_LIST)
        viewModel.request({
            apiService.getNeedDishList(viewModel.mShopCarId)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_MUST_DISH_LIST)
            viewModel.mMustDishListRsp.value = it
            // The cart is reloaded only when the must-dish selection has not been added yet;
            // otherwise the current cart is kept.
            if (!it.alreadSelectFixedDishAddFlag) {
                viewModel.getShoppingCar()
            }
        }, {
            getMustDishListError(it)
        }, true)
    }

    /**
     * 确认必点菜
     */
    override fun confirmMustDish() {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_CONFIRM_MUST_DISH)
        viewModel.request({
            apiService.confirmMustDish(viewModel.mShopCarId)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_CONFIRM_MUST_DISH)
            viewModel.mAlreadySelectedMustDish.value = true
        }, {
            confirmMustDishError(it)
        }, true)
    }

    /**
     * 设置菜品等叫
     */
    override fun waitForCall(waitFlag: Boolean) {
        viewModel.request({
            val body = RequestBodyBuilder()
                .put("shopCarId", viewModel.mShopCarId)
                .put("waitFlag", waitFlag)
                .apply {
                    // In batch mode every selected dish id is sent, and an empty list when nothing
                    // is selected. Otherwise the single current dish is sent, with an empty id if
                    // none is current.
                    if (viewModel.mBatchModel.value == true) {
                        put(
                            "dishList",
                            viewModel.mSelectedDishList.value?.map { it.id } ?: ArrayList<String>())
                    } else {
                        put("dishList", arrayListOf(viewModel.mCurrentOrderDish.value?.id ?: ""))
                    }
                }
                .build()
            apiService.waitForCall(body)
        }, {
            viewModel.mShoppingCar.value = it

            // Batch mode is left after a successful call, so later dish actions go back to the
            // single-dish path.
            if (viewModel.mBatchModel.value == true) {
                viewModel.toggleBatchModel()
            }
            // Re-applying the current index refreshes the selection against the cart that was just
            // replaced.
            viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
        }, {
            waitForCallError(it)
        }, true)
    }

    /**
     * 服务费开关
     */
    override fun openOrCloseServiceFee(useServiceFeeFlag: Boolean) {
        // The body is built before the request, so it captures the shop car id and flag at call
        // time.
        val body = RequestBodyBuilder()
            .put("shopCarId", viewModel.mShopCarId)
            .put("useServiceFeeFlag", useServiceFeeFlag)
            .build()
        viewModel.request({
            openOrCloseServiceFeeRequest(body)
        }, {
            viewModel.mShoppingCar.value = it
            // 支付界面显示时重新查询订单详情
            if (viewModel.isShowPayOrderLayout()) getOrderDetail()
        }, {
            openOrCloseServiceFeeError(it)
        }, true)
    }

    /**
     * 查询订单详情
     */
    override fun getOrderDetail() {
        viewModel.request({
            apiService.getOrderDetail(viewModel.mShopCarId)
        }, {
            viewModel.mOrderDetail.value = it
            // The cart is reloaded after each detail query so the two stay consistent.
            getShoppingCar()
        }, {
            getOrderDetailError(it)
        }, true)
    }

    /**
     * 快捷下单支付
     */
    override fun fastOrderPay(
        payType: Int,
        payAmount: Int,
        authCode: String,
        quickPayFlag: Boolean,
        chargeAccountName: String,
        pwd: String?,
        couponList: MutableList<CouponInfo>,
        onCreditCustomerId: String,
        onCreditCustomerPwd: String,
        deposit: Deposit?
    ) {

        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_FAST_ORDER_PAY)

        LogUtils.i("printCostTime 执行下单" + DateUtil.getStringDate())
        LogUtils.i("printCostTime 执行下单" + System.currentTimeMillis())

        viewModel.request({
            fastOrderPayRequest(
                payType,
                payAmount,
                authCode,
                couponList,
                quickPayFlag,
                this,
                chargeAccountName,
                onCreditCustomerId,
                onCreditCustomerPwd,
                deposit, pwd
            )
        }, {
            fastOrderPaySuccess(
                quickPayFlag,
                this,
                payType,
                couponList,
                onCreditCustomerId,
                it
            )
        }, {
            // An errCode of 1 is not shown as an error; it only sets the paying flag, so the UI
            // can treat the payment as still in progress. Code 406 carries an OrderDetail in data
            // and starts a follow-up query; any other code just shows the message.
            if (it.errCode == 1) {
                viewModel.mPayingFlag.value = true
            } else if (it.errCode == 406) {
                // This cast assumes a 406 response always carries an OrderDetail; any other data
                // type throws ClassCastException inside the error callback.
                var orderMerchantOrderInfo = (it.data as OrderDetail)
                //查询失败
                queryFailInfo(
                    orderMerchantOrderInfo.merchantId, orderMerchantOrderInfo.subMerchantId,
                    orderMerchantOrderInfo.payWay
                )
            } else {
                Tip.toast(it.errorMsg)
            }

            // The pay-click trace is closed on every failure branch, so it never stays open after
            // an error.
            TraceUtil.clickEndRecord(TraceUtil.EVENT_CLICK_PAY)
        }, true)
    }

    private fun queryFailInfo(merchantId: String, subMerchantId: String, payWay: Int) {
        viewModel.request({
            queryFailInfoRequest(merchantId, subMerchantId, payWay)
        }, {
            queryFailInfoSuccess(payWay, this, it)
        }, {
            queryFailInfoError(payWay, this, it)
        }, true)
    }
}
