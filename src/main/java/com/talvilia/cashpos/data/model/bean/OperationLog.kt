/*
 * Holds one operation log record: content, terminal, time and operator fields.
 */
package com.talvilia.cashpos.data.model.bean

data class OperationLog(
    val operationContent: String,
    val operationTerminal: String,
    val operationTime: String,
    val operator: String,
    val operatorName: String
)
