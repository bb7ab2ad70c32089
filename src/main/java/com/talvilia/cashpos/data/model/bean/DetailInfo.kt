/*
 * Immutable value with integer amounts, discount, order type and state, plus the operator name and
 * pay time as strings.
 */
package com.talvilia.cashpos.data.model.bean

data class DetailInfo(
    val amount: Int,
    val incomeAmount: Int,
    val operatorName: String,
    val orderType: Int,
    val payDiscount: Int,
    val payTime: String,
    val state: Int
)
