package com.talvilia.cashpos.data.model.bean

/**
 * One label of a choice list (flavour, size, remark ...): its id and text, and optionally a price
 * and a struck-out original price, both already formatted for display.
 */
data class LabelViewData(
    val id: String?,
    val content: String?,
    var price: String? = null,
    var originPrice: String? = null
)
