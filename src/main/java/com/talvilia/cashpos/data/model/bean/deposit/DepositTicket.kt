/*
 * Holds one deposit ticket's customer details, ids, times and status; only the select flag can
 * change.
 */
package com.talvilia.cashpos.data.model.bean.deposit

data class DepositTicket (
    val customerName: String? = null,
    val infoId: Long = 0,
    val customerPhone: String? = null,
    val depositId: Long = 0,
    val depositTime: String? = null,
    val expireTime: String? = null,
    val depositStatus: Int = 0,
    var select: Boolean = false
)
