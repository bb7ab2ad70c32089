/*
 * Exception with no constructor arguments and no members of its own.
 */
package com.talvilia.cashpos.printer.common.exception

class PrinterOutputException : Exception() {
}
