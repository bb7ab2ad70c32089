/*
 * Holds a titled print option with a mutable checked state.
 */
package com.talvilia.cashpos.data.model.bean.print

class CashDishPrintOrder(val title: String, var isCheck: Boolean)
