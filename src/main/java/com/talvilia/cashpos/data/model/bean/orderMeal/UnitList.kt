/*
 * Holds a unit's ID, name and checked state so that a unit can fill a drop-down list.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import com.talvilia.cashpos.data.model.bean.DropDownListItemBean

/**
 * @Description : 单位信息实体
 */
data class UnitList(

    /**
     * 单位ID
     */
    var id: Int,

    /**
     * 单位名称
     */
    var unitName: String,

    override var itemChecked: Boolean

) : DropDownListItemBean {

    /**
     * Aliases id, so setting itemId changes id and the reverse.
     */
    override var itemId: Int
        get() = id
        set(value) {
            id = value
        }
    override var itemContent: String
        get() = unitName
        set(value) {
            unitName = value
        }
}
