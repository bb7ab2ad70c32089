/*
 * Adapts a stall's id and name to the DropDownListItemBean interface so a stall can appear as a
 * checkable drop-down entry.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import com.talvilia.cashpos.data.model.bean.DropDownListItemBean

data class StallList(
    var id: Int,
    var stallName: String,
    override var itemChecked: Boolean
) : DropDownListItemBean {
    /**
     * itemId and itemContent keep no separate state, so writing either one overwrites id or
     * stallName.
     */
    override var itemId: Int
        get() = id
        set(value) {
            id = value
        }
    override var itemContent: String
        get() = stallName
        set(value) {
            stallName = value
        }
}
