/*
 * Links one stall id to one table number, held as Int.
 */
package com.talvilia.cashpos.data.model.bean.ticket

data class StallRelTable(
    val stallId: Int,
    val tableNo: Int
)
