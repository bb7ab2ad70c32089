/*
 * Holds one task type as a name and key pair, compared by value.
 */
package com.talvilia.cashpos.print.history.bean

data class PrintTaskTypeBean(val name: String, val key: String)
