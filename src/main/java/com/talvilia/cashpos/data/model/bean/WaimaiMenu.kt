/*
 * Groups dishes under one category id, with a mutable name and dish list.
 */
package com.talvilia.cashpos.data.model.bean

import java.io.Serializable

data class WaimaiMenu(
    val categoryId: String,
    var categoryName: String,
    var cateDishList: ArrayList<WaimaiMenuDish>,
) : Serializable
