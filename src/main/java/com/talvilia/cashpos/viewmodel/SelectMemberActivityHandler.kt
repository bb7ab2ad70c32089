/*
 * Runs after a member activity choice succeeds. It flips the activity's selected flag and posts
 * the change and the returned cart to the view model. It then starts the order-detail, coupon and
 * points loads.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.orderMeal.MemberActivity
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.ext.request

/**
 * 选择会员营销选项成功处理
 */
class SelectMemberActivityHandler(
        private val memberActivity: MemberActivity,
        private val position: Int,
        private val strategy: OnlineOrderMealDataStrategy
): (ShoppingCar) -> Unit{
    override fun invoke(it: ShoppingCar) {
        // The flag changes only here, after success, to match the negated value that the request
        // sent.
        memberActivity.selected = !memberActivity.selected
        val map = HashMap<Int, MemberActivity>()
        map[position] = memberActivity
        strategy.viewModel.mSelectMemberActivity.value = map
        strategy.viewModel.mShoppingCar.value = it
        // Reloads the order detail for the same cart through this package's handlers, passing true
        // through to request.
        strategy.viewModel.request({ selectMemberActivityOrderDetailRequest(strategy) }, SelectMemberActivityOrderDetailHandler(strategy), SelectMemberActivityOrderDetailErrorHandler, true)
        //选择会员营销选项后，获取优惠券列表、积分信息
        strategy.viewModel.getMemberCouponList()
        strategy.viewModel.getMemberPointsInfo()
    }

}
