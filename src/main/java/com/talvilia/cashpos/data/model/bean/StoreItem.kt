/*
 * Holds a store's name and number with a mutable checked flag.
 */
package com.talvilia.cashpos.data.model.bean

data class StoreItem(
    val storeName: String,
    val storeNum: String,
    var checked: Boolean
)
