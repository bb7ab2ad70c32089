/*
 * Links one stall id to one printer id as an integer pair.
 */
package com.talvilia.cashpos.data.model.bean.ticket

data class StallRelPrinter(
    val stallId: Int,
    val syjPrinterId: Int,
)
