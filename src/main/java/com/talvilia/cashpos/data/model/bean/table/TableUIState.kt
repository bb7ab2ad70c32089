package com.talvilia.cashpos.data.model.bean.table

/**
 * 桌位状态
 */
sealed class TableUIState {
    /**
     * 未知状态
     */
    object Unknown : TableUIState()

    /**
     * 空桌（空闲）
     */
    object EmptyTable : TableUIState()

    /**
     * 待点菜状态
     */
    object ToOrderTable : TableUIState()

    /**
     * 待结账
     */
    object ToSettleTable : TableUIState()

    /**
     * 待清理
     */
    object ToClearTable : TableUIState()

    /**
     * 分台
     */
    object ShareTable : TableUIState()

    /**
     * 联台
     */
    object UnionTable : TableUIState()
}
