package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.SaleActivity
import com.ixdevo.fushi.base.appContext
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.util.TraceUtil

/**
 * Online strategy: every cart operation goes through the server, and the returned cart replaces
 * mShoppingCar. viewModel must be assigned before any method is called, or lateinit access throws.
 */
class OnlineOrderMealDataStrategy : OrderMealDataStrategy {

    lateinit var viewModel: OrderMealViewModel

    override fun refundDish(
        isRefundDish: Boolean,
        printFlag: Boolean,
        count: Int?,
        tableDishCountList: ArrayList<DishAllocationInfo>?,
        remarkList: ArrayList<RemarkInfo>?,
        inputRemark: String
    ) {
        // Builds a comma-joined remark: selected remark contents first, typed text last. For "less
        // salt", "no ice" and input "rush" the result is "less salt,no ice,rush"; with no
        // selection and no input it stays empty.
        var selectedRemark = ""
        if (remarkList != null && remarkList.size > 0) {
            for (remarkInfo in remarkList) {
                if (selectedRemark.isNotEmpty()) {
                    selectedRemark += "," + remarkInfo.content
                } else {
                    selectedRemark += remarkInfo.content
                }
            }
        }
        if (inputRemark.isNotEmpty()) {
            if (selectedRemark.isNotEmpty()) {
                selectedRemark += ",$inputRemark"
            } else {
                selectedRemark = inputRemark
            }
        }
        viewModel.request(
            {
                val body = RequestBodyBuilder()
                    .put("shopCarId", viewModel.mShopCarId)
                    .put("isRefundDish", isRefundDish)
                    .put("count", count)
                    .put("printFlag", printFlag)
                    .put("remark", selectedRemark)
                    .put("tableDishCountList", tableDishCountList)
                    .build()
                apiService.refundDish(body)
            },
            {
                viewModel.mShoppingCar.value = it
                // Batch mode is switched off after a successful refund.
                if (viewModel.mBatchModel.value == true) {
                    viewModel.toggleBatchModel()
                }
                // Copies the current selection from the LiveData into the plain field after the
                // cart is replaced.
                viewModel.selectedIndex = viewModel.mSelectedIndex.value
                // The order detail is refreshed only while the pay-order layout is shown, since
                // the cart change alters the totals it displays.
                if (viewModel.isShowPayOrderLayout) {
                    viewModel.getOrderDetail()
                }
            },
            {},
            true
        )
    }

    override fun memberLogin(memberPhone: String) {
        viewModel.request(
            {
                val body = RequestBodyBuilder()
                    .put("shopCarId", viewModel.mShopCarId)
                    .put("memberPhone", memberPhone)
                    .build()
                apiService.memberLogin(body)
            },
            {
                viewModel.mShoppingCar.value = it
                // Unlike the other cart updates here, login always refreshes the order detail,
                // whether or not the pay-order layout is shown.
                viewModel.getOrderDetail()
                viewModel.mVipPriceFlag.value = it.vipPriceFlag
                viewModel.mShoppingMobile.value = it.memberPhone
                viewModel.queryMemberInfo()
                viewModel.getMemberActivityList()
                viewModel.getMemberCouponList()
                // The member pay layout is shown once after login when requested; the flag is
                // reset so a later login does not reopen it.
                if (viewModel.mShowMemberPayLayoutAfterLogin) {
                    viewModel.mShowMemberPayLayout.value = true
                    viewModel.mShowMemberPayLayoutAfterLogin = false
                }
            },
            {},
            true
        )
    }

    override fun memberLogout() {
        viewModel.request({
            val body = RequestBodyBuilder()
                .put("shopCarId", viewModel.mShopCarId)
                .build()
            apiService.memberLogout(body)
        }, {
            viewModel.mShoppingCar.value = it
            if (viewModel.isShowPayOrderLayout) {
                viewModel.getOrderDetail()
            }
            viewModel.mVipPriceFlag.value = it.vipPriceFlag
            // Logout clears the shared localized member info as well as this view model's member
            // and coupon state, so no member data outlives the session.
            appViewModel.mLocalizedMemberInfo = null
            viewModel.mLoginMemberInfo.value = null
            viewModel.mMemberCouponInfo.value = null
        }, {}, true)
    }

    override fun listAvailableActivity() {
        viewModel.request({
            val body = RequestBodyBuilder()
                .put("shopCarId", viewModel.mShopCarId)
                .build()
            apiService.listAvailableActivity(body)
        }, {
            val dishList = viewModel.mShoppingCar.value?.dishList
            // With an empty or missing cart the server list is published without the two local
            // entries.
            if (!dishList.isNullOrEmpty()) {
                val mutableList = ArrayList<String>(it.size)
                it.forEach { mutableList.add(it.activityName) }
                // With dishes in the cart, put the whole-order discount and the free-charge entries first
                if (!mutableList.contains(appContext.getString(R.string.free_charge))) {
                    val discountReductionActivity = SaleActivity(
                        appContext.getString(R.string.discount_reduction_order),
                        "ACTIVITY_ID_OVERALL",
                        102,
                        appContext.getString(R.string.discount_reduction_order),
                        "",
                        "",
                        1,
                        0
                    )
                    val freeActivity = SaleActivity(
                        appContext.getString(R.string.free_charge),
                        "ACTIVITY_ID_FREE",
                        101,
                        appContext.getString(R.string.free_charge),
                        "",
                        "",
                        1,
                        0
                    )
                    if (it.isEmpty()) {
                        it.add(discountReductionActivity)
                        it.add(freeActivity)
                    } else {
                        // A non-empty server list gets the discount entry at index 0 and
                        // free-charge at index 1, ahead of every server activity; an empty list
                        // gets the same two in the same order.
                        it.add(0, discountReductionActivity)
                        it.add(1, freeActivity)
                    }
                }
            }
            viewModel.mActivityList.value = it
        }, {}, false)
    }

    override fun clearActivity() {
        // Start and end trace records pair on the same message; the end is written only on
        // success, so a failed request leaves a start with no end.
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_CLEAR_ACTIVITY)
        viewModel.request({
            val body = RequestBodyBuilder()
                .put("shopCarId", viewModel.mShopCarId)
                .build()
            apiService.clearActivity(body)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_CLEAR_ACTIVITY)
            viewModel.mShoppingCar.value = it
            if (viewModel.isShowPayOrderLayout) {
                viewModel.getOrderDetail()
            }
        }, {}, true)
    }

    override fun selectActivity(activityId: String) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_SELECT_ACTIVITY)
        viewModel.request(
            {
                val body = RequestBodyBuilder()
                    .put("shopCarId", viewModel.mShopCarId)
                    .put("activityId", activityId)
                    .build()
                apiService.selectActivity(body)
            },
            {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_SELECT_ACTIVITY)
                // The chosen activity id is recorded only after the server accepts it; a failed
                // request keeps the previous selection.
                viewModel.mSelectedActivityId = activityId
                viewModel.mShoppingCar.value = it
                if (viewModel.isShowPayOrderLayout) {
                    viewModel.getOrderDetail()
                }
            },
            {},
            true
        )
    }

    override fun saveTempOrder() {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_SAVE_TEMP_ORDER)
        viewModel.request(
            { apiService.saveTempOrder() },
            {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_SAVE_TEMP_ORDER)
                // After saving, the cart is reloaded and the temp-order count is refreshed, so the
                // badge matches the saved list.
                getShoppingCar()
                viewModel.getTempOrderNum()
            },
            {},
            true
        )
    }

    /**
     * Count comes from the full temp-order list size; the last boolean passed as false differs
     * from the user actions here, which pass true.
     */
    override fun getTempOrderNum() {
        viewModel.request(
            { apiService.getTempOrderList() },
            { viewModel.mTempOrderNum.value = it.size },
            {},
            false
        )
    }

    override fun getTempOrderList() {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_TEMP_ORDER_LIST)
        viewModel.request(
            { apiService.getTempOrderList() },
            {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_TEMP_ORDER_LIST)
                viewModel.mTempOrderList.value = it
            },
            {},
            true
        )
    }

}
