/*
 * Pairs a dish id with its name, both reassignable.
 */
package com.talvilia.cashpos.data.model.bean

import java.io.Serializable

data class WaimaiMenuDish(
    var dishId: String,
    var dishName: String,
) : Serializable
