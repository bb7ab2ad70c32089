/*
 * Exception built from a ManageError, passed as a plain constructor parameter rather than a
 * property.
 */
package com.talvilia.cashpos.printer.common.exception

class PrinterManageException(error: ManageError) : Exception()
