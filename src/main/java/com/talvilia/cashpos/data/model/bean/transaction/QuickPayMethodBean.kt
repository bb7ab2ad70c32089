/*
 * Holds one pay method entry whose quickState and quickSort decide if and where it shows.
 */
package com.talvilia.cashpos.data.model.bean.transaction

import java.io.Serializable

data class QuickPayMethodBean(
    val methodId: Int,
    val name: String,
    val quickState: Int,
    val quickSort: Int
) : Serializable
