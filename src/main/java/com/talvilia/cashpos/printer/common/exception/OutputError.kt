/*
 * Declares the OutputError enum; its body lists no constants.
 */
package com.talvilia.cashpos.printer.common.exception

enum class OutputError {
}
