/*
 * Serializable pair identifying a ticket by its category and its type number within that category.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

data class TicketSyncObj(val ticketCategory: Int, val ticketType: Int) : Serializable {
}
