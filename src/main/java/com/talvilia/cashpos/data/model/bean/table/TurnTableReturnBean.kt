/*
 * Result of turning a table: the new shop car id and the printer task ids.
 */
package com.talvilia.cashpos.data.model.bean.table

data class TurnTableReturnBean(
    var shopCarId: String,
    var printerTaskIds: ArrayList<String>
)
