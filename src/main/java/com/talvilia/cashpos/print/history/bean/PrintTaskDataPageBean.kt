/*
 * Pairs an item list with a count; serializing it needs serializable items.
 */
package com.talvilia.cashpos.print.history.bean

import java.io.Serializable

data class PrintTaskDataPageBean<T>(
    val list: ArrayList<T>,
    val totalCount: Int
) : Serializable
