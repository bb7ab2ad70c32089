/*
 * Pairs a total count with one list of handover records.
 */
package com.talvilia.cashpos.data.model.bean.changeWork

import java.io.Serializable

data class TurnLog(
    // 总数量
    var totalCount: Int,
    // 交班记录列表
    var list: List<TurnLogItem>
):Serializable
