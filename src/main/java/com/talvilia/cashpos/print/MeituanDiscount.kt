/*
 * Pairs a discount remark with its reduction fee as a Double.
 */
package com.talvilia.cashpos.print

data class MeituanDiscount(var remark: String,var reduceFee: Double)
