/*
 * Serializable recharge card rule record: an id with its real and giving amounts.
 */
package com.talvilia.cashpos.data.model.bean.table

import java.io.Serializable

data class RechargeCardRule(
    val givingAmount: Long,
    val id: Int,
    val realAmount: Long
) : Serializable
