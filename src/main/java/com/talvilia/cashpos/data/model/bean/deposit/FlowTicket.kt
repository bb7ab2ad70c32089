/*
 * Read-only record of one deposit operation on a dish, with customer, staff, remark and time
 * fields; most are nullable strings, and numeric fields default to zero.
 */
package com.talvilia.cashpos.data.model.bean.deposit

data class FlowTicket(
    val depositId: Long = 0L,
    val operateId: Long = 0L,
    val infoId: String? = null,
    val customerName: String? = null,
    val customerPhone: String? = null,
    val operatorType: Int = 0,
    val dishName: String? = null,
    val operateDishCount: String? = null,
    val dishState: Int = 0,
    val businessTime: String? = null,
    val operateTime: String? = null,
    val depositEndTime: String? = null,
    val operatorName: String? = null,
    val waiterName: String? = null,
    val operatorRemark: String? = null
)
{
    companion object{
        /**
         * Same values as the state codes in DishInfo.
         */
        const val DISH_STATE_WHOLE = 1
        const val DISH_STATE_OPEN = 2
    }
}
