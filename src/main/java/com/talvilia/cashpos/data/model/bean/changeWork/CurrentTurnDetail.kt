/*
 * Describes the current shift handover as one Serializable record of order counts, a time range
 * and flags.
 */
package com.talvilia.cashpos.data.model.bean.changeWork

import java.io.Serializable

/**
 * crossSettlementDateFlag is an Int code (0 or 1), not a Boolean; an unTurnCount above 0 means
 * submission must continue.
 */
data class CurrentTurnDetail(
    // 是否已经交班
    val isTurn: Boolean,
    // 未结单订单数量
    val notSettledOrderCount: Int,
    // 未结单已退款订单数量
    val notSettledBackOrderCount: Int,
    // 交班记录的ID
    val id: Int,
    // 上一交班时间
    val startTime: String,
    // 交班时间
    val endTime: String,
    // 当前班次已结单订单数量
    val settledOrderCount: Int,
    // 是否跨天结算(0:否，1:是)
    val crossSettlementDateFlag: Int,
    // 当前交班未提交的数量，如果大于0，那么表示需要继续提交
    val unTurnCount: Int,
    // 收银员姓名
    val userName: String?
):Serializable
