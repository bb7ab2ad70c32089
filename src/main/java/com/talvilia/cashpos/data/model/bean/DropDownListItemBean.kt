/*
 * Contract for drop-down list items: a numeric id, display text and checked state.
 */
package com.talvilia.cashpos.data.model.bean

/**
 * 下拉列表使用的Item bean
 */
interface DropDownListItemBean {

    var itemId: Int

    var itemContent: String

    var itemChecked: Boolean
}
