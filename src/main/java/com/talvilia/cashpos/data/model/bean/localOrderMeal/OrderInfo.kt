/*
 * Serializable holder of an order's operator id and name, which SyncOrderBean parses from stored
 * JSON.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal

import java.io.Serializable

data class OrderInfo(
    var operator: String? = null,
    var operatorName: String? = null
) : Serializable
