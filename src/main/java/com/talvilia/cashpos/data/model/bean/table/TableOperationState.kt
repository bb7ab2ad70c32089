/*
 * Open serializable base for per-table selection state. Table extends it, and its isSelected,
 * canClick and operationStateText feed Table's equals and hashCode.
 */
package com.talvilia.cashpos.data.model.bean.table

import java.io.Serializable

open class TableOperationState(
    /**
     * 是否被选中
     */
    var isSelected: Boolean = false,

    /**
     * 是否可点击
     */
    var canClick: Boolean = true,

    /**
     * 选中后底部的文字
     */
    var operationStateText: String = "",

    /**
     * 选中后的颜色，不可编辑
     */
    var selectedUnEditable: Boolean = false
) : Serializable
