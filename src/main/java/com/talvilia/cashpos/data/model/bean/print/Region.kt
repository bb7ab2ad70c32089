/*
 * A serializable region record that pairs an integer id with its display name.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

data class Region(
    val id: Int,
    val regionalName: String
) : Serializable
