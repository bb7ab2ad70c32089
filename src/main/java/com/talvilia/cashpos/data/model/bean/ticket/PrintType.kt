/*
 * type is fixed per constant; no lookup from a code back to a constant is defined here.
 */
package com.talvilia.cashpos.data.model.bean.ticket

/**
 * 档口/打印类型, with the codes of a stall's stallType: 1 收银, 2 后厨, 3 标签.
 */
enum class PrintType(val type: Int) {
    CASH(1),
    KITCHEN(2),
    TAG(3)
}
