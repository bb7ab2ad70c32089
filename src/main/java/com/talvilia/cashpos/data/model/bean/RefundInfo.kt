package com.talvilia.cashpos.data.model.bean

/**
 * 退款记录 Bean
 */
data class RefundInfo(
    val createTime: String,
    val operator: String,
    val operatorName: String,
    val paymentType: Int,
    val refundAmount: Int,
    val refundFlowNo: String,
    val refundState: Int,
    val refundTime: String,
)
