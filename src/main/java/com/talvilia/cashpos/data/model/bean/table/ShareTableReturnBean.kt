/*
 * Result holding the shop car id that comes back after sharing a table.
 */
package com.talvilia.cashpos.data.model.bean.table

data class ShareTableReturnBean(
    var shopCarId: String,
)
