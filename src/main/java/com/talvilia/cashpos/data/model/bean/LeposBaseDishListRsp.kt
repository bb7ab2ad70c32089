/*
 * Generic menu response whose dish payload type is chosen by the caller.
 */
package com.talvilia.cashpos.data.model.bean

/**
 * The menu answer: ver is the menu version, len the number of dishes; dishList is null when the
 * menu did not change since the version sent.
 */
data class LeposBaseDishListRsp<T>(
    val ver: String = "",
    val len: String = "0",
    val dishList: T? = null,
    val allSellOutCount: Int = 0
) {
    /**
     * A null payload or an empty collection gives true; a payload that is not a collection counts
     * as non-empty.
     */
    fun isEmpty(): Boolean = dishList == null || (dishList as? Collection<*>)?.isEmpty() == true
}
