/*
 * Pairs a Long amount with its ready-made display string.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

data class QuickAmountInfo(val amount: Long, val amountStr: String)
