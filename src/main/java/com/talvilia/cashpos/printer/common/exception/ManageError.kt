/*
 * Enum type from which a PrinterManageException is built.
 */
package com.talvilia.cashpos.printer.common.exception

enum class  ManageError {
}
