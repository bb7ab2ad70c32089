/*
 * Serializable, read-only record of one charge account with its type, use status and delete flag.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class BookPayInfo(
    val chargeAccountName: String,
    val chargeAccountType: Int,
    val useStatus: Boolean,
    val id: String,
    val canDeleteFlag : Boolean
) : Serializable
