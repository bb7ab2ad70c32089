/*
 * Pairs a flavor detail's display name with its integer id.
 */
package com.talvilia.cashpos.data.model.bean

data class FlavorDetail(
    val detailName: String,
    val id: Int
)
