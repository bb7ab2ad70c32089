/*
 * Links one stall id to one dish id as an integer pair.
 */
package com.talvilia.cashpos.data.model.bean.ticket

data class StallRelDish(
    val stallId: Int,
    val dishId: Int,
)
