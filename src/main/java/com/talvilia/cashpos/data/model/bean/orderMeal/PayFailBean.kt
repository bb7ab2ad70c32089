/*
 * Immutable payment-failure result pairing a message with an authOssUrl string.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

data class PayFailBean(
    val msg: String,
    val authOssUrl: String
)
