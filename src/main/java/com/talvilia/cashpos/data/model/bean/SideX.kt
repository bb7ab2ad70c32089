/*
 * Holds a side item's count, name and total price as plain data.
 */
package com.talvilia.cashpos.data.model.bean

data class SideX(val count: Int, val sideName: String, val sideTotalPrice: Int)
