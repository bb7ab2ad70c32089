/*
 * Mutable record of one dish line, defaulting to a checked, whole dish with zero counts.
 */
package com.talvilia.cashpos.data.model.bean.deposit

data class DishInfo(
    var dishName: String? = null,
    var dishId: String = "",
    var count: Int = 0,
    var unitName: String? = null,
    var dishState: Int = DISH_STATE_WHOLE,
    var check: Boolean = true,
    var takeDishCount: Int = 0
)
{
    companion object{
        /**
         * dishState holds one of these two codes.
         */
        const val DISH_STATE_WHOLE = 1
        const val DISH_STATE_OPEN = 2
    }
}
