package com.talvilia.cashpos.data.model.bean.table

/**
 * 餐桌运营类型，默认、切台、归并、联合、转菜
 */
enum class TableOperationType {
    /**
     * Default, meaning no special table operation is active.
     */
    DEFAULT,
    // 切台
    TURN,
    // 归并
    MERGE,
    // 联台
    UNION,
    //转菜
    TURN_DISH
}
