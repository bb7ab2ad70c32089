/*
 * Records one operation on a deposited dish: dish name, counts, state, time, operator, waiter and
 * remark.
 */
package com.talvilia.cashpos.data.model.bean.deposit

data class DishDetail(
    var dishName: String? = null,
    var operateDishCount: Int = 0,
    var remainingDishCount: Int = 0,
    var dishState: Int = DISH_STATE_WHOLE,
    var operateTime: String? = null,
    var operatorType: Int = 0,
    var operatorName: String? = null,
    var waiterName: String? = null,
    var operatorRemark: String? = null,
    var unitName: String? = null
) {
    /**
     * Values for dishState; a new DishDetail defaults to DISH_STATE_WHOLE.
     */
    companion object {
        //整个菜品
        const val DISH_STATE_WHOLE = 1
        //可以开餐的菜品
        const val DISH_STATE_OPEN = 2
    }
}
