/*
 * Carries the result of opening a table: the cart id, head count, member number and table number.
 * All four are kept as text and default to empty strings.
 */
package com.talvilia.cashpos.data.model.bean.table

import java.io.Serializable

data class OpenTableReturnBean(
        var shopCarId: String = "",
        var humanCount: String = "",
        var memberNum: String = "",
        var tableNo: String = ""
) : Serializable {
    /**
     * Compares all four strings by value, so two freshly built beans with default values are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenTableReturnBean) return false

        if (shopCarId != other.shopCarId) return false
        if (humanCount != other.humanCount) return false
        if (memberNum != other.memberNum) return false
        if (tableNo != other.tableNo) return false

        return true
    }

    /**
     * Builds a 31-multiplier hash over the same four fields in declaration order, which keeps it
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = shopCarId.hashCode()
        result = 31 * result + humanCount.hashCode()
        result = 31 * result + memberNum.hashCode()
        result = 31 * result + tableNo.hashCode()
        return result
    }
}
