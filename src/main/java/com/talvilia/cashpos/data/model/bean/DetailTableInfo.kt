/*
 * Immutable pair of region and table number strings, held in DetailSubOrder's tableInfo list.
 */
package com.talvilia.cashpos.data.model.bean

data class DetailTableInfo(
    val region: String,
    val tableNo: String
)
