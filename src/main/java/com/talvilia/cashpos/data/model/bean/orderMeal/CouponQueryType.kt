package com.talvilia.cashpos.data.model.bean.orderMeal

//0:查询优惠券  1：添加使用优惠券  2：取消使用优惠券
enum class CouponQueryType {
    /**
     * Ordinals follow the existing comment: query is 0, add is 1, reduce is 2.
     */
    query, add, reduce
}
