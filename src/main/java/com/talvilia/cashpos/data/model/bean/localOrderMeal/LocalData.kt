package com.talvilia.cashpos.data.model.bean.localOrderMeal

/**
 * One page of a table the server hands out for local storage: the rows of the page and the total
 * row count over all pages.
 */
data class LocalData<T>(
    var total: Int = 0,
    var list: List<T>? = null,
)
