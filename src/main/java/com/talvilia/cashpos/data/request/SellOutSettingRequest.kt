/*
 * Pairs a dish id with a size id for one sell-out setting entry.
 */
package com.talvilia.cashpos.data.request

data class SellOutSettingRequest(
    var dishId: String,
    var sizeId: String
)
