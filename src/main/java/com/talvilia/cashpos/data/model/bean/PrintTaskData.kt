/*
 * Describes a print job for a shop and ticket type; redo is the only mutable field.
 */
package com.talvilia.cashpos.data.model.bean

import java.io.Serializable

data class PrintTaskData(
    val id: String,
    val shopId: String,
    val ticketTypeName: String,
    val content: String,
    var redo: Boolean
) :  Serializable
