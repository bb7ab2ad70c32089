/*
 * Stores the order detail fetched after a member activity choice in mOrderDetail, replacing the
 * previous value.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail

/**
 * 选择会员活动后，获取订单详情成功处理
 */
class SelectMemberActivityOrderDetailHandler(private val strategy: OnlineOrderMealDataStrategy): (OrderDetail) -> Unit{
    override fun invoke(mOrderDetail: OrderDetail) {
        strategy.viewModel.mOrderDetail.value = mOrderDetail
    }

}
