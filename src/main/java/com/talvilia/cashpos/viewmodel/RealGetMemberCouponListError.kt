/*
 * Error callback for a member-coupon query: it toasts, logs and prints the error. When an item
 * position is given, it marks that item in the view model's coupon info for a targeted refresh and
 * zeroes its count; if that info or its list is null, nothing is changed. The self-assignment
 * afterwards runs whether or not a position was given.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponQueryType
import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.LogUtils

/**
 * 获取优惠券错误
 */
class RealGetMemberCouponListError(
    private val notifyItemPosition: Int?,
    private val viewModel: OrderMealViewModel,
    private val queryType: CouponQueryType
): (AppException) -> Unit {
    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)

        notifyItemPosition?.let {
            viewModel.mMemberCouponInfo.value?.notifyItemPosition = notifyItemPosition
            viewModel.mMemberCouponInfo.value?.notifyItem = true

            // 重置数量
            when (queryType) {
                CouponQueryType.add -> {
                    viewModel.mMemberCouponInfo.value?.list?.let { lists ->
                        if (lists[notifyItemPosition].num > 0) {
                            // Subtracting num from itself zeroes it, so 3 becomes 0; the add
                            // branch leaves counts at or below zero as they are, while reduce
                            // zeroes any count.
                            lists[notifyItemPosition].num -= lists[notifyItemPosition].num
                        }
                    }
                }
                CouponQueryType.reduce -> {
                    viewModel.mMemberCouponInfo.value?.list?.let { lists ->
                        lists[notifyItemPosition].num -= lists[notifyItemPosition].num
                    }
                }
                else -> {
                }
            }
        }
        viewModel.mMemberCouponInfo.value = viewModel.mMemberCouponInfo.value // 触发一个ui更新

        LogUtils.warnInfo(it.errorMsg)
        it.printStackTrace()
    }
}
