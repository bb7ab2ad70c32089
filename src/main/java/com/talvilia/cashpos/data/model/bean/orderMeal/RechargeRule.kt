/*
 * Holds one recharge rule, with immutable id, realAmount and givingAmount.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

data class RechargeRule(
        val givingAmount: Long,
        val id: String,
        val realAmount: Long
)
