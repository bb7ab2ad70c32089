/*
 * Describes one handover or settlement record for display.
 */
package com.talvilia.cashpos.data.model.bean.changeWork

import java.io.Serializable

/**
 * turnType and settledAmount are plain strings: the type is 'SWITCH' or 'SETTLEMENT', and the
 * amount is in yuan.
 */
data class TurnLogItem(
    // 交班记录的ID
    val id: String,
    // 交班人
    val userName: String,
    // 交班类型('SWITCH':交班，'SETTLEMENT':结账)
    val turnType: String,
    // 上一交班时间
    val startTime: String,
    // 交班时间
    val endTime: String,
    // 已结单金额(元)
    val settledAmount: String,
    // 交班异常文本提醒
    val turnException: String,
    // 是否跨天结算(0:否，1:是)
    val crossSettlementDateFlag: Int
):Serializable
