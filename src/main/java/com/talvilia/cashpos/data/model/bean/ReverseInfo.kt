package com.talvilia.cashpos.data.model.bean

/**
 * 撤销记录Bean
 */
data class ReverseInfo(
    val createTime: String,
    val operator: String,
    val operatorName: String,
    val reason: String
)
