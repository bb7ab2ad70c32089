/*
 * Pairs a total count with a list of UnTurnLogItem entries.
 */
package com.talvilia.cashpos.data.model.bean.changeWork

import java.io.Serializable

data class UnTurnLog(
    // 总数量
    var totalCount: Int,
    // 交班记录列表
    var list: List<UnTurnLogItem>
):Serializable
